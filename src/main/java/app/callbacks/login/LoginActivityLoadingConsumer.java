/*
 * Takes the Disposable of a login subscription and opens the login activity's "正在登录..." loading
 * dialog; the Disposable is ignored, and LoginErrorCallback dismisses the dialog on failure.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.LoginActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LoginActivityLoadingConsumer implements Consumer<Disposable> {
    public final LoginActivity activity;

    public LoginActivityLoadingConsumer(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }

    @Override
    public final void accept(Disposable value) {
        this.activity.showDialog("正在登录...");
    }
}
