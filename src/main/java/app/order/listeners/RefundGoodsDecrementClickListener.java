/*
 * On click, lowers one refund row's quantity by one and redraws that row, without going below
 * zero.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.order.RefundGoodsFragment;
import com.galvonex.custom.business.order.RefundGoodsItem;

public final class RefundGoodsDecrementClickListener implements View.OnClickListener {

    public final RefundGoodsFragment.RefundGoodsAdapter adapter;
    public final int position;
    public final RefundGoodsItem refundItem;

    public RefundGoodsDecrementClickListener(RefundGoodsFragment.RefundGoodsAdapter adapter, RefundGoodsItem refundGoodsItem, int position) {
        this.adapter = adapter;
        this.refundItem = refundGoodsItem;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // For example, a quantity of 1 becomes 0 and the row is redrawn; at 0 the click changes
        // nothing and no row update is sent.
        if (refundItem.getRefundQuantity().intValue() > 0) {
            refundItem.setRefundQuantity(refundItem.getRefundQuantity().intValue() - 1);
            // Only the row at the captured position is rebound, using the index fixed at
            // construction.
            adapter.notifyItemChanged(position);
        }
    }
}
