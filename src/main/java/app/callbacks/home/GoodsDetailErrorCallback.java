package app.callbacks.home;

import com.galvonex.custom.business.home.GoodsDetailFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

/**
 * Swallows failures: the user sees neither the code nor the message.
 */
public final class GoodsDetailErrorCallback implements DefaultErrorConsumer.ErrorCallBack  {
    public static final GoodsDetailErrorCallback INSTANCE = new GoodsDetailErrorCallback();

    @Override
    public final void onFailed(int code, String msg) {
        // Only reads the fragment's static field; the value is not used.
        int zero = GoodsDetailFragment.DEFAULT_VALUE;
    }
}
