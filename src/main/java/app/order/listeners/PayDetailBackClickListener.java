/*
 * Back button handler for the pay-detail screen: it passes the click on to the host activity's
 * back handling.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.order.PayDetailFragment;

public final class PayDetailBackClickListener implements View.OnClickListener {
    public final PayDetailFragment fragment;
    
    public PayDetailBackClickListener(PayDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        // getActivity() returns null once the fragment is detached, and the click is then ignored.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
