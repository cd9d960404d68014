/*
 * Takes the Disposable of a send subscription and opens the activity's "发送中..." loading dialog,
 * ignoring the Disposable itself; ForgetPwdErrorCallback closes that dialog on failure.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.ForgetPwdActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ForgetPwdSendingConsumer implements Consumer<Disposable> {
    public final ForgetPwdActivity activity;

    public ForgetPwdSendingConsumer(ForgetPwdActivity forgetPwdActivity) {
        super();
        this.activity = forgetPwdActivity;
    }

    @Override
    public final void accept(Disposable value) {
        this.activity.showDialog("发送中...");
    }
}
