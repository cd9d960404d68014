/*
 * Supplies a shared error callback for DefaultErrorConsumer whose onFailed takes no action on a
 * failure; the code and message arguments are never read.
 */
package app.callback;

import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.MainTabActivity;

public final class IgnoreErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public static final IgnoreErrorCallback INSTANCE = new IgnoreErrorCallback();

    @Override // com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer.ErrorCallBack
    public final void onFailed(int code, String message) {
        int requestCode = MainTabActivity.REQUEST_CODE_APP_INSTALL;
    }
}
