package app.callbacks.home;

import com.galvonex.custom.business.home.HomeFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

/**
 * Stateless. Failures are swallowed: no dialog is dismissed and no message is shown.
 */
public final class HomeErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public static final HomeErrorCallback INSTANCE = new HomeErrorCallback();

    @Override
    public final void onFailed(int code, String msg) {
        // Only reads the fragment's static field; the value is not used.
        int defaultValue = HomeFragment.DEFAULT_VALUE;
    }
}
