/*
 * Shows the all-shops fragment's loading dialog when handed a request's Disposable.
 * AllShopErrorCallback later dismisses the same dialog on failure.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.AllShopListFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 全部门店：开始加载
 */
public final class AllShopLoadingConsumer implements Consumer<Disposable> {
    public final AllShopListFragment allShopListFragment;

    public AllShopLoadingConsumer(AllShopListFragment allShopListFragment) {
        this.allShopListFragment = allShopListFragment;
    }

    @Override
    public final void accept(Disposable o) {
        // The Disposable itself is neither kept nor used.
        allShopListFragment.showDialog("加载中");
    }
}
