/*
 * Handles a failed clear action on the final order confirmation screen. It closes the screen's
 * dialog and shows a fixed clear-failed toast.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderFinalConfirmFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 清空：接口失败
 */
public final class OrderFinalClearFailConsumer implements Consumer {
    public final OrderFinalConfirmFragment orderFinalConfirmFragment;

    public OrderFinalClearFailConsumer(OrderFinalConfirmFragment orderFinalConfirmFragment) {
        this.orderFinalConfirmFragment = orderFinalConfirmFragment;
    }

    /**
     * The incoming value is never read, so any value passed in leads to the same toast.
     */
    @Override
    public final void accept(Object o) {
        this.orderFinalConfirmFragment.dismissDialog();
        ToastUtils.showShort("清空失败");
    }
}
