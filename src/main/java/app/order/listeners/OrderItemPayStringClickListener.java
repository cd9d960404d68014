/*
 * Click handler for the pay button of an order row bound by OrderItemBinding in SubListAdapter. It
 * reads the button text once as a String and compares it with two fixed labels. One label opens
 * PayDetailFragment with the order id. The other keeps the order's goods with a refundable
 * quantity above zero and opens RefundGoodsFragment with them, or toasts when none qualify. The
 * checks are separate ifs, but one string cannot equal both labels, so at most one branch runs.
 */
package app.order.listeners;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.order.OrderItemData;
import com.galvonex.custom.business.order.OrderSubListFragment;
import com.galvonex.custom.business.order.PayDetailFragment;
import com.galvonex.custom.business.order.RefundGoodsFragment;

import app.databinding.OrderItemBinding;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class OrderItemPayStringClickListener implements View.OnClickListener {

    public final OrderSubListFragment.SubListAdapter adapter;
    public final OrderItemBinding binding;
    public final OrderItemData item;

    public OrderItemPayStringClickListener(OrderSubListFragment.SubListAdapter adapter, OrderItemBinding orderItemBinding, OrderItemData orderItemData) {
        this.adapter = adapter;
        this.binding = orderItemBinding;
        this.item = orderItemData;
    }

    @Override
    public final void onClick(View v) {
        // toString turns the label into a plain String, so equals compares its characters against
        // the literals.
        String buttonText = binding.btnPay.getText().toString();
        if (buttonText.equals("\u53bb\u652f\u4ed8")) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", item.getId());
            adapter.fragment.startContainerActivity(PayDetailFragment.class.getCanonicalName(), bundle);
        }
        if (buttonText.equals("\u9000\u8d27\u7533\u8bf7")) {
            // Only goods that still have a refundable quantity can be returned
            ArrayList<OrderItemData.MemberOrderDetailDTOS> refundableGoods = new ArrayList<>();
            // A null detail list leaves refundableGoods empty, which leads to the toast below.
            if (item.getMemberOrderDetailDTOS() != null) {
                for (OrderItemData.MemberOrderDetailDTOS dtos : item.getMemberOrderDetailDTOS()) {
                    // For example, with quantities 3, null and 0, only the first item is kept.
                    if (dtos.getRefundableQuantity() != null && dtos.getRefundableQuantity().intValue() > 0) {
                        refundableGoods.add(dtos);
                    }
                }
            }
            if (refundableGoods.isEmpty()) {
                ToastUtils.showShort("\u6ca1\u6709\u53ef\u9000\u6b3e\u7684\u5546\u54c1");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", item.getId());
                // The bundle holds a new ArrayList copy rather than the local list itself.
                bundle.putSerializable("goodsList", new ArrayList<>(refundableGoods));
                adapter.fragment.startContainerActivity(RefundGoodsFragment.class.getCanonicalName(), bundle);
            }
        }
    }
}
