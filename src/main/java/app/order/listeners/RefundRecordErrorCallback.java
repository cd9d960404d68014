/*
 * Error callback for RefundRecordListFragment that closes the dialog, calls the fragment's
 * loadFailed, then toasts the message; the code is unused.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.RefundRecordListFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class RefundRecordErrorCallback implements DefaultErrorConsumer.ErrorCallBack {

    public final RefundRecordListFragment fragment;

    public RefundRecordErrorCallback(RefundRecordListFragment refundRecordListFragment) {
        this.fragment = refundRecordListFragment;
    }

    @Override
    public final void onFailed(int code, String message) {
        fragment.dismissDialog();
        // Same steps in the same order as OrderSubListErrorCallback, so both list screens react to
        // a failed request in the same way.
        fragment.loadFailed();
        ToastUtils.showShort(message);
    }
}
