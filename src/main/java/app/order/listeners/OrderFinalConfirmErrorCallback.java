/*
 * Failure callback for requests made during final order confirmation. It closes the fragment's
 * dialog and shows a short toast: a load-failed prefix followed by the server message. The error
 * code is not used.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderFinalConfirmFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class OrderFinalConfirmErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public final OrderFinalConfirmFragment fragment;
    
    public OrderFinalConfirmErrorCallback(OrderFinalConfirmFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFailed(int code, String msg) {
        fragment.dismissDialog();
        ToastUtils.showShort("加载失败：" + msg);
    }
}
