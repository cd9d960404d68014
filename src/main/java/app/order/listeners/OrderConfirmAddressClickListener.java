/*
 * Click handler that opens AddressListOrderFragment in a container activity from
 * OrderConfirmFragment, passing no arguments.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.address.AddressListOrderFragment;
import com.galvonex.custom.business.order.OrderConfirmFragment;

public final class OrderConfirmAddressClickListener implements View.OnClickListener {

    public final OrderConfirmFragment fragment;

    public OrderConfirmAddressClickListener(OrderConfirmFragment orderConfirmFragment) {
        this.fragment = orderConfirmFragment;
    }

    @Override
    public final void onClick(View v) {
        // The target is named by its canonical class name, so renaming or moving that class
        // changes the string passed here.
        fragment.startContainerActivity(AddressListOrderFragment.class.getCanonicalName());
    }
}
