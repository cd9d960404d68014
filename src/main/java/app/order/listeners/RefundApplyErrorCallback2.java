/*
 * Failure callback for refund-apply requests. It closes the fragment's dialog and shows the server
 * message in a long toast, which stays up longer than the short toasts the other callbacks use.
 * The code is ignored.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.RefundApplyFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class RefundApplyErrorCallback2 implements DefaultErrorConsumer.ErrorCallBack {
    public final RefundApplyFragment fragment;
    
    public RefundApplyErrorCallback2(RefundApplyFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFailed(int code, String msg) {
        fragment.dismissDialog();
        ToastUtils.showLong(msg);
    }
}
