/*
 * Click handler that asks the order-confirm fragment to open a container activity hosting
 * AddressListOrderFragment. The fragment is named by its canonical class name, and no extra
 * arguments are passed.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.address.AddressListOrderFragment;
import com.galvonex.custom.business.order.OrderConfirmFragment;

public final class AddressListClickListener implements View.OnClickListener {
    public final OrderConfirmFragment fragment;
    
    public AddressListClickListener(OrderConfirmFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        fragment.startContainerActivity(AddressListOrderFragment.class.getCanonicalName());
    }
}
