/*
 * On click, raises one refund row's quantity by one, capped at that item's refundable quantity,
 * and redraws the row; at the cap it toasts a fixed message instead.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.order.RefundGoodsFragment;
import com.galvonex.custom.business.order.RefundGoodsItem;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class RefundGoodsIncrementClickListener implements View.OnClickListener {

    public final RefundGoodsFragment.RefundGoodsAdapter adapter;
    public final int position;
    public final RefundGoodsItem refundItem;

    public RefundGoodsIncrementClickListener(RefundGoodsFragment.RefundGoodsAdapter adapter, RefundGoodsItem refundGoodsItem, int position) {
        this.adapter = adapter;
        this.refundItem = refundGoodsItem;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // For example, with refundable 3 and quantity 2, the quantity becomes 3; the next click
        // finds 3 < 3 false and shows the toast. A null quantity throws on intValue.
        if (refundItem.getRefundQuantity().intValue() < refundItem.getRefundableQuantity().intValue()) {
            refundItem.setRefundQuantity(refundItem.getRefundQuantity().intValue() + 1);
            adapter.notifyItemChanged(position);
        } else {
            ToastUtils.showShort("\u4e0d\u80fd\u8d85\u8fc7\u53ef\u9000\u6570\u91cf");
        }
    }
}
