/*
 * Shows the failure message of the final order confirmation as a long toast.
 */
package app.order.listeners;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 订单最终确认：接口失败（ErrorCallBack）
 */
public final class ConfirmErrorCallback implements com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer.ErrorCallBack {
    /**
     * The class holds no state, so this one shared instance serves every caller.
     */
    public static final ConfirmErrorCallback INSTANCE = new ConfirmErrorCallback();

    @Override
    public final void onFailed(int code, String message) {
        ToastUtils.showLong(message);
    }
}
