/*
 * Consumer that shows the home fragment's loading dialog for any item it receives. Because it
 * accepts Object, it fits any stream position, not just subscription.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.HomeFragment;

import io.reactivex.functions.Consumer;

public final class HomeDialogConsumer implements Consumer<Object>{
public final HomeFragment fragment;
    
    public HomeDialogConsumer(HomeFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public void accept(Object obj) throws Exception {
        fragment.showDialog("加载中");
    }
    
}
