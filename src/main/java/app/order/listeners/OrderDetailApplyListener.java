/*
 * Does the same as OrderDetailApplyClickListener: on click it converts the detail bean with
 * toOrderItemData and passes it to OrderActivityApplyFragment in a container activity.
 */
package app.order.listeners;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.order.OrderActivityApplyFragment;
import com.galvonex.custom.business.order.OrderDetailBean;
import com.galvonex.custom.business.order.OrderDetailFragment;

public final class OrderDetailApplyListener implements View.OnClickListener {

    public final OrderDetailBean bean;
    public final OrderDetailFragment fragment;

    public OrderDetailApplyListener(OrderDetailFragment fragment, OrderDetailBean orderDetailBean) {
        this.fragment = fragment;
        this.bean = orderDetailBean;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // The conversion runs on each click rather than at construction, so later changes to the
        // bean are picked up.
        bundle.putSerializable("orderItemData", bean.toOrderItemData());
        fragment.startContainerActivity(OrderActivityApplyFragment.class.getCanonicalName(), bundle);
    }
}
