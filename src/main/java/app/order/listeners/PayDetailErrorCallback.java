/*
 * Failure callback for pay-detail requests. It closes the fragment's dialog and shows the server
 * message alone in a short toast. The numeric code is not used.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.PayDetailFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class PayDetailErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public final PayDetailFragment fragment;
    
    public PayDetailErrorCallback(PayDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFailed(int code, String msg) {
        fragment.dismissDialog();
        ToastUtils.showShort(msg);
    }
}
