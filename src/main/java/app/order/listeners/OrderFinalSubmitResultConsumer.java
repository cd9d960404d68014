/*
 * Receives the submit response on the final order confirmation screen. It always closes the
 * dialog, and shows the server message only when the response is not a success or carries no data.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderFinalConfirmFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 提交结果
 */
public final class OrderFinalSubmitResultConsumer implements Consumer {
    public final OrderFinalConfirmFragment orderFinalConfirmFragment;

    public OrderFinalSubmitResultConsumer(OrderFinalConfirmFragment orderFinalConfirmFragment) {
        this.orderFinalConfirmFragment = orderFinalConfirmFragment;
    }

    @Override
    public final void accept(Object o) {
        // The cast is unchecked, so any value that is not a ResponseData throws
        // ClassCastException.
        ResponseData responseData = (ResponseData) o;
        orderFinalConfirmFragment.dismissDialog();
        // For example, a response marked as success but with null data still takes this branch and
        // shows msg.
        if (!responseData.isSuceess() || responseData.data == null) {
            ToastUtils.showShort(responseData.msg);
        }
    }
}
