/*
 * Subscribe-time hook for product list requests that shows the fragment's loading dialog. It
 * ignores the Disposable it is given.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.ProductListFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ProductListLoadingConsumer implements Consumer<Disposable> {
    public final ProductListFragment fragment;
    
    public ProductListLoadingConsumer(ProductListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void accept(Disposable disposable) throws Exception {
        fragment.showDialog("加载中");
    }
}
