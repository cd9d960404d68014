/*
 * Error callback for RefundDetailFragment that closes its dialog and toasts the message, ignoring
 * the code.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.RefundDetailFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class RefundDetailErrorCallback implements DefaultErrorConsumer.ErrorCallBack {

    public final RefundDetailFragment fragment;

    public RefundDetailErrorCallback(RefundDetailFragment refundDetailFragment) {
        this.fragment = refundDetailFragment;
    }

    @Override
    public final void onFailed(int code, String message) {
        // RefundDetailLoadingConsumer2 shows a dialog on this same fragment, and this call can
        // close it.
        fragment.dismissDialog();
        ToastUtils.showShort(message);
    }
}
