/*
 * Error callback for OrderSubListFragment that closes the dialog, calls the fragment's loadFailed,
 * then toasts the message.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderSubListFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class OrderSubListErrorCallback implements DefaultErrorConsumer.ErrorCallBack {

    public final OrderSubListFragment fragment;

    public OrderSubListErrorCallback(OrderSubListFragment orderSubListFragment) {
        this.fragment = orderSubListFragment;
    }

    @Override
    public final void onFailed(int code, String message) {
        fragment.dismissDialog();
        // The code parameter is not used; only the message reaches the user.
        fragment.loadFailed();
        ToastUtils.showShort(message);
    }
}
