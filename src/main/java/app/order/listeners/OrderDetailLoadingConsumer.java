/*
 * Shows a loading dialog with a fixed message on OrderDetailFragment when it accepts a Disposable,
 * which it ignores.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderDetailFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class OrderDetailLoadingConsumer implements Consumer<Disposable> {

    public final OrderDetailFragment fragment;

    public OrderDetailLoadingConsumer(OrderDetailFragment orderDetailFragment) {
        this.fragment = orderDetailFragment;
    }

    @Override
    public final void accept(Disposable obj) {
        // OrderDetailErrorCallback2 and OrderCancelConsumer call dismissDialog on the same
        // fragment.
        fragment.showDialog("\u6b63\u5728\u52a0\u8f7d");
    }
}
