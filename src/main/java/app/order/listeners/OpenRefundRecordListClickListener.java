/*
 * Click handler that opens the refund record list for one order. It puts the order's id into a
 * Bundle under "orderId" and has the sub-list adapter's fragment start a container activity
 * hosting RefundApplyRecordListFragment.
 */
package app.order.listeners;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.order.OrderItemData;
import com.galvonex.custom.business.order.OrderSubListFragment;
import com.galvonex.custom.business.order.RefundApplyRecordListFragment;

 public class OpenRefundRecordListClickListener implements View.OnClickListener {
        public final OrderItemData orderData;
        public final OrderSubListFragment.SubListAdapter owner;

        public OpenRefundRecordListClickListener(OrderSubListFragment.SubListAdapter owner, OrderItemData orderData) {
            this.owner = owner;
            this.orderData = orderData;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The id is read from the order data when the click happens.
            bundle.putString("orderId", orderData.getId());
            owner.fragment.startContainerActivity(RefundApplyRecordListFragment.class.getCanonicalName(), bundle);
        }
    }
