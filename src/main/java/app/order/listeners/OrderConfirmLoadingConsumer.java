/*
 * RxJava subscribe hook for order-confirm requests. When a request is subscribed, it shows the
 * fragment's loading dialog with the text "加载中". The Disposable argument is ignored.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderConfirmFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class OrderConfirmLoadingConsumer implements Consumer<Disposable> {
    public final OrderConfirmFragment fragment;

    public OrderConfirmLoadingConsumer(OrderConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Disposable disposable) {
        fragment.showDialog("加载中");
    }
}
