/*
 * Click handler for an order's pay button in SubListAdapter that branches on the button's current
 * text. One label opens PayDetailFragment with the order id. Another label collects the order's
 * goods whose refundable quantity is above zero, then either toasts a fixed message when there are
 * none or opens RefundGoodsFragment with the order id and that list. Any other label makes the
 * click do nothing.
 */
package app.order.listeners;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.order.OrderItemData;
import com.galvonex.custom.business.order.OrderSubListFragment;
import com.galvonex.custom.business.order.PayDetailFragment;
import com.galvonex.custom.business.order.RefundGoodsFragment;

import app.databinding.OrderDetailBinding;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class OrderItemPayRefundClickListener implements View.OnClickListener {

    public final OrderSubListFragment.SubListAdapter adapter;
    /**
     * The button label is the only state checked, so the literal texts compared below decide which
     * screen opens.
     */
    public final OrderDetailBinding binding;
    public final OrderItemData item;

    public OrderItemPayRefundClickListener(OrderSubListFragment.SubListAdapter adapter, OrderDetailBinding orderDetailBinding, OrderItemData orderItemData) {
        this.adapter = adapter;
        this.binding = orderDetailBinding;
        this.item = orderItemData;
    }

    @Override
    public final void onClick(View v) {
        if (binding.btnPay.getText().equals("\u53bb\u652f\u4ed8")) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", item.getId());
            adapter.fragment.startContainerActivity(PayDetailFragment.class.getCanonicalName(), bundle);
        } else if (binding.btnPay.getText().equals("\u9000\u8d27\u7533\u8bf7")) {
            // Only goods that still have a refundable quantity can be returned
            ArrayList<OrderItemData.MemberOrderDetailDTOS> refundableGoods = new ArrayList<>();
            // A null detail list is treated like an empty one, so the click ends in the no-goods
            // toast.
            if (item.getMemberOrderDetailDTOS() != null) {
                for (OrderItemData.MemberOrderDetailDTOS dtos : item.getMemberOrderDetailDTOS()) {
                    // Null quantities are skipped. For example, with quantities 2, 0 and null,
                    // only the first item is kept.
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
                // A fresh ArrayList copy is stored, so later changes to refundableGoods do not
                // reach the bundle.
                bundle.putSerializable("goodsList", new ArrayList<>(refundableGoods));
                adapter.fragment.startContainerActivity(RefundGoodsFragment.class.getCanonicalName(), bundle);
            }
        }
    }
}
