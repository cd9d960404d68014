/*
 * On each event, opens the user agreement page in BasicWebViewActivity, passing the page address
 * and the title "用户协议" in a Bundle under the keys url and title.
 */
package app.callbacks.login;

import android.os.Bundle;

import com.galvonex.custom.business.login.RegisterActivity;
import com.galvonex.custom.common.base.BasicWebViewActivity;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.Objects;

public final class RegisterAgreementClickConsumer implements Consumer {
    public final RegisterActivity activity;

    public RegisterAgreementClickConsumer(RegisterActivity registerActivity) {
        super();
        this.activity = registerActivity;
    }

    @Override
    public final void accept(Object value) {
        RegisterActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The current time in milliseconds is appended as the t query parameter, so two opens made
        // a moment apart request different addresses.
        String url = "https://m.merchant.example/rules/merchant/agreement.html?t=" + new Date().getTime();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "用户协议");
        activity.startActivity(BasicWebViewActivity.class, bundle);
    }
}
