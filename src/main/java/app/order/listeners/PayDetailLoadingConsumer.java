/*
 * Runs when a pay-detail request is subscribed and shows the fragment's loading dialog with the
 * text "正在加载". The Disposable argument is not kept.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.PayDetailFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class PayDetailLoadingConsumer implements Consumer<Disposable> {
    public final PayDetailFragment fragment;
    
    public PayDetailLoadingConsumer(PayDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(Disposable disposable) {
        fragment.showDialog("正在加载");
    }
}
