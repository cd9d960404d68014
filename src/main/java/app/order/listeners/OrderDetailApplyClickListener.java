/*
 * On click, converts the held OrderDetailBean to order item data and opens
 * OrderActivityApplyFragment in a container activity with that data as its argument.
 */
package app.order.listeners;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.order.OrderActivityApplyFragment;
import com.galvonex.custom.business.order.OrderDetailBean;
import com.galvonex.custom.business.order.OrderDetailFragment;

public final class OrderDetailApplyClickListener implements View.OnClickListener {

    public final OrderDetailBean bean;
    public final OrderDetailFragment fragment;

    public OrderDetailApplyClickListener(OrderDetailFragment fragment, OrderDetailBean orderDetailBean) {
        this.fragment = fragment;
        this.bean = orderDetailBean;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // This is the same "orderItemData" key that OrderSubListApplyClickListener uses, so the
        // apply fragment receives its data under one key from either screen.
        bundle.putSerializable("orderItemData", bean.toOrderItemData());
        fragment.startContainerActivity(OrderActivityApplyFragment.class.getCanonicalName(), bundle);
    }
}
