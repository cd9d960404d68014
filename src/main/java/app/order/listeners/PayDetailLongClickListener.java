/*
 * Long-press handler that passes the pressed view to the pay-detail fragment's QR code handling.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.order.PayDetailFragment;

public final class PayDetailLongClickListener implements View.OnLongClickListener {
    public final PayDetailFragment fragment;
    
    public PayDetailLongClickListener(PayDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean onLongClick(View v) {
        fragment.handleQrCodeLongPress(v);
        // Returning true marks the long press as consumed, so no ordinary click fires after it.
        return true;
    }
}
