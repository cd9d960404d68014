/*
 * Handles a failed submit on the final order confirmation screen. It dismisses the screen's dialog
 * and shows a fixed submit-failed toast.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderFinalConfirmFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 提交失败
 */
public final class OrderFinalSubmitFailConsumer implements Consumer {
    public final OrderFinalConfirmFragment orderFinalConfirmFragment;

    public OrderFinalSubmitFailConsumer(OrderFinalConfirmFragment orderFinalConfirmFragment) {
        this.orderFinalConfirmFragment = orderFinalConfirmFragment;
    }

    /**
     * The class is declared on the raw Consumer type. The received object is ignored and the
     * message is always the same.
     */
    @Override
    public final void accept(Object o) {
        this.orderFinalConfirmFragment.dismissDialog();
        ToastUtils.showShort("提交失败");
    }
}
