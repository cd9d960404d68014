/*
 * Stateless error callback for shopping cart requests that shows the failure message as a long
 * toast; the single INSTANCE can be shared across subscribers.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.ShoppingCartFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class ShoppingCartErrorToast implements DefaultErrorConsumer.ErrorCallBack {
    public static final ShoppingCartErrorToast INSTANCE = new ShoppingCartErrorToast();

    @Override
    public final void onFailed(int code, String msg) {
        // Only reads the fragment's static field; the value is not used.
        int defaultValue = ShoppingCartFragment.DEFAULT_VALUE;
        // Only msg is shown, with no prefix; the numeric code is dropped.
        ToastUtils.showLong(msg);
    }
}
