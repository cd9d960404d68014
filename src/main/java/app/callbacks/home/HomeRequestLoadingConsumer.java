/*
 * Subscribe-time hook that shows the home fragment's loading dialog when a request starts. The
 * Disposable is ignored, so closing the dialog happens elsewhere.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.HomeFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class HomeRequestLoadingConsumer implements Consumer<Disposable> {
 public final HomeFragment fragment;
    
    public HomeRequestLoadingConsumer(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        fragment.showDialog("加载中");
    }
}
