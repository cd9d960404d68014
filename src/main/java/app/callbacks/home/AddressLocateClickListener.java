package app.callbacks.home;

import android.view.View;

import com.galvonex.custom.business.address.AddressListOrderFragment;
import com.galvonex.custom.business.home.EditOrderConfirmFragment;

/**
 * Address field of the cart's order form: opens the address list, whose pick comes back on the
 * event bus.
 */
public final class AddressLocateClickListener implements View.OnClickListener {
    public final EditOrderConfirmFragment fragment;

    public AddressLocateClickListener(EditOrderConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startContainerActivity(AddressListOrderFragment.class.getCanonicalName());
    }
}
