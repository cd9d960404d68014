/*
 * On click, opens OrderActivityApplyFragment in a container activity from OrderSubListFragment and
 * passes the row's OrderItemData unchanged under the key "orderItemData".
 */
package app.order.listeners;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.order.OrderActivityApplyFragment;
import com.galvonex.custom.business.order.OrderItemData;
import com.galvonex.custom.business.order.OrderSubListFragment;

public final class OrderSubListApplyClickListener implements View.OnClickListener {

    public final OrderSubListFragment fragment;
    public final OrderItemData item;

    public OrderSubListApplyClickListener(OrderSubListFragment orderSubListFragment, OrderItemData orderItemData) {
        this.fragment = orderSubListFragment;
        this.item = orderItemData;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // No conversion is needed here because the item is already OrderItemData, whereas the
        // detail-screen listeners have to call toOrderItemData first.
        bundle.putSerializable("orderItemData", item);
        fragment.startContainerActivity(OrderActivityApplyFragment.class.getCanonicalName(), bundle);
    }
}
