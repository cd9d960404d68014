/*
 * Consumer that shows the product list fragment's loading dialog for any item it receives,
 * whatever that item's type.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.ProductListFragment;

import io.reactivex.functions.Consumer;

public final class ProductListDialogConsumer implements Consumer<Object>{
public final ProductListFragment fragment;
public ProductListDialogConsumer(ProductListFragment fragment) {
        this.fragment = fragment;
    }



@Override
public void accept(Object obj) throws Exception {
fragment.showDialog("加载中");
}
}
