/*
 * Handles a network response by reading a cart count from a successful ResponseData and passing it
 * to the activity's badge on the UI thread. Unsuccessful responses are dropped with no effect.
 */
package app.callback;

import com.galvonex.custom.ui.MainTabActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import me.goldze.mvvmhabit.http.ResponseData;

public final class ResponseConsumer implements Consumer {
    public final MainTabActivity activity;

    public ResponseConsumer(MainTabActivity mainTabActivity) {
        this.activity = mainTabActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        final MainTabActivity activity = this.activity;
        ResponseData responseData = (ResponseData) obj;
        Objects.requireNonNull(activity);
        if (responseData.isSuceess()) {
            // Unboxing assumes data is a non-null Integer; any other payload throws here before
            // anything reaches the UI.
            final int intValue = ((Integer) responseData.data).intValue();
            // Posting through runOnUiThread lets accept run on any thread while the badge is still
            // updated only from the main thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    activity.setCartBadgeCount(intValue);
                }
            });
        }
    }
}
