/*
 * Subscribe-time hook that shows the fragment's loading dialog as soon as a cart request starts.
 * The Disposable itself is not used.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.ShoppingCartFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CartLoadingConsumer implements Consumer<Disposable> {
    public final ShoppingCartFragment fragment;
    
    public CartLoadingConsumer(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void accept(Disposable disposable) throws Exception {
        // Something else must dismiss this dialog on success and on failure, or it stays open.
        fragment.showDialog("加载中");
    }
}
