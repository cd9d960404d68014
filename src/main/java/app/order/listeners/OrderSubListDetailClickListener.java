/*
 * Opens OrderDetailFragment in a container activity through the adapter's fragment, passing only
 * the row's order id under "orderId".
 */
package app.order.listeners;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.order.OrderDetailFragment;
import com.galvonex.custom.business.order.OrderItemData;
import com.galvonex.custom.business.order.OrderSubListFragment;

public final class OrderSubListDetailClickListener implements View.OnClickListener {

    public final OrderSubListFragment.SubListAdapter adapter;
    public final OrderItemData item;

    public OrderSubListDetailClickListener(OrderSubListFragment.SubListAdapter adapter, OrderItemData orderItemData) {
        this.adapter = adapter;
        this.item = orderItemData;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // Only the id is passed, not the whole item; "orderId" is the same key the pay and refund
        // listeners send.
        bundle.putString("orderId", item.getId());
        adapter.fragment.startContainerActivity(OrderDetailFragment.class.getCanonicalName(), bundle);
    }
}
