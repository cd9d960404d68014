/*
 * On a failed activity application request, this closes the fragment's progress dialog and shows
 * the server message in a short toast. The code is ignored.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderActivityApplyFragment;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 活动申请：接口失败（ErrorCallBack）
 */
public final class OrderActivityApplyErrorCallback implements com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer.ErrorCallBack {
    public final OrderActivityApplyFragment orderActivityApplyFragment;

    public OrderActivityApplyErrorCallback(OrderActivityApplyFragment orderActivityApplyFragment) {
        this.orderActivityApplyFragment = orderActivityApplyFragment;
    }

    @Override
    public final void onFailed(int code, String message) {
        // The dialog is dismissed before the toast so it does not stay up after the failed call.
        orderActivityApplyFragment.dismissDialog();
        ToastUtils.showShort(message);
    }
}
