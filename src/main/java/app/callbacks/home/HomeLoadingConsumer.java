package app.callbacks.home;

import com.galvonex.custom.business.home.HomeFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Opens the fragment's loading dialog on subscribe. The Disposable itself is ignored.
 */
public final class HomeLoadingConsumer implements Consumer<Disposable> {
    public final HomeFragment fragment;

    public HomeLoadingConsumer(HomeFragment homeFragment) {
        super();
        this.fragment = homeFragment;
    }

    @Override
    public final void accept(Disposable disposable) {
        this.fragment.showDialog("加载中");
    }
}
