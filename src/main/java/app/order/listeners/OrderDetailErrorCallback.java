/*
 * On a failed order detail request, this dismisses the fragment's dialog and shows the server
 * message in a short toast. The numeric code is ignored.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderDetailFragment;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 订单详情：接口失败（ErrorCallBack）
 */
public final class OrderDetailErrorCallback implements com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer.ErrorCallBack {
    public final OrderDetailFragment orderDetailFragment;

    public OrderDetailErrorCallback(OrderDetailFragment orderDetailFragment) {
        this.orderDetailFragment = orderDetailFragment;
    }

    @Override
    public final void onFailed(int code, String message) {
        // The dialog is closed first so it does not remain after the error.
        orderDetailFragment.dismissDialog();
        ToastUtils.showShort(message);
    }
}
