/*
 * When handed the Disposable of an order submit request, this shows the order detail fragment's
 * progress dialog with a submitting label.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderDetailFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 订单提交：开始加载
 */
public final class OrderSubmitLoadingConsumer implements Consumer<Disposable> {
    public final OrderDetailFragment orderDetailFragment;

    public OrderSubmitLoadingConsumer(OrderDetailFragment orderDetailFragment) {
        this.orderDetailFragment = orderDetailFragment;
    }

    @Override
    public final void accept(Disposable o) {
        // The Disposable is not used. The call only signals that the request has begun.
        orderDetailFragment.showDialog("提交中...");
    }
}
