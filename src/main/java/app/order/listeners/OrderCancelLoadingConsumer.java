/*
 * When given the Disposable of an order cancel request, this shows the order detail fragment's
 * progress dialog with a cancelling label.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderDetailFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 订单取消：开始加载
 */
public final class OrderCancelLoadingConsumer implements Consumer<Disposable> {
    public final OrderDetailFragment orderDetailFragment;

    public OrderCancelLoadingConsumer(OrderDetailFragment orderDetailFragment) {
        this.orderDetailFragment = orderDetailFragment;
    }

    @Override
    public final void accept(Disposable o) {
        // The Disposable is ignored. Only the call itself triggers the dialog.
        orderDetailFragment.showDialog("正在取消");
    }
}
