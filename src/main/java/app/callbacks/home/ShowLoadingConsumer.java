package app.callbacks.home;

import com.galvonex.custom.business.home.CartGoodsListFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The Disposable is ignored; every call shows the loading dialog on the cart goods list.
 */
public final class ShowLoadingConsumer implements Consumer<Disposable> {
    public final CartGoodsListFragment fragment;

    public ShowLoadingConsumer(CartGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        fragment.showDialog("加载中");
    }
}
