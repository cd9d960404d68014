package app.callbacks.home;

import com.galvonex.custom.business.home.HomeFragment;

import io.reactivex.functions.Consumer;

/**
 * Opens the fragment's loading dialog whenever a value arrives. The value itself is ignored.
 */
public final class HomeLoadingConsumer implements Consumer {
    public final HomeFragment fragment;

    public HomeLoadingConsumer(HomeFragment homeFragment) {
        super();
        this.fragment = homeFragment;
    }

    @Override
    public final void accept(Object value) {
        this.fragment.showDialog("加载中");
    }
}
