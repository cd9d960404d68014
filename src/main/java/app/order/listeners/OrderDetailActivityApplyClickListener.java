/*
 * Opens the activity application screen from the order detail page. On click it converts the order
 * detail into order item data, puts that in a bundle, and asks the fragment to start a container
 * activity hosting OrderActivityApplyFragment.
 */
package app.order.listeners;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.order.OrderActivityApplyFragment;
import com.galvonex.custom.business.order.OrderDetailBean;
import com.galvonex.custom.business.order.OrderDetailFragment;

/**
 * 订单详情：活动申请
 */
public final class OrderDetailActivityApplyClickListener implements View.OnClickListener {
    public final OrderDetailFragment orderDetailFragment;
    /**
     * The bean is converted only when clicked, so any later changes to this same object are
     * reflected in what is sent.
     */
    public final OrderDetailBean orderDetailBean;

    public OrderDetailActivityApplyClickListener(OrderDetailFragment orderDetailFragment, OrderDetailBean orderDetailBean) {
        this.orderDetailFragment = orderDetailFragment;
        this.orderDetailBean = orderDetailBean;
    }

    @Override
    public final void onClick(View v) {
        // 打开活动申请页面
        Bundle bundle = new Bundle();
        // The data is stored under the orderItemData key. Because putSerializable is used,
        // toOrderItemData must return a Serializable value.
        bundle.putSerializable("orderItemData", orderDetailBean.toOrderItemData());
        // The canonical class name tells the container activity which fragment to show.
        orderDetailFragment.startContainerActivity(OrderActivityApplyFragment.class.getCanonicalName(), bundle);
    }
}
