/*
 * Error callback for OrderDetailFragment that closes its loading dialog and toasts the failure
 * message.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderDetailFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class OrderDetailErrorCallback2 implements DefaultErrorConsumer.ErrorCallBack {

    public final OrderDetailFragment fragment;

    public OrderDetailErrorCallback2(OrderDetailFragment orderDetailFragment) {
        this.fragment = orderDetailFragment;
    }

    @Override
    public final void onFailed(int code, String message) {
        // Closing the dialog first keeps it from staying up after a failed request; the code
        // argument is ignored.
        fragment.dismissDialog();
        ToastUtils.showShort(message);
    }
}
