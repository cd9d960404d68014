/*
 * Shows the activity's "重置中..." loading dialog on each value received and ignores the value;
 * ForgetPwdResultConsumer and ForgetPwdResetErrorCallback dismiss the same activity's dialog.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.ForgetPwdActivity;

import io.reactivex.functions.Consumer;

public final class ForgetPwdResettingConsumer implements Consumer {
    public final ForgetPwdActivity activity;

    public ForgetPwdResettingConsumer(ForgetPwdActivity forgetPwdActivity) {
        super();
        this.activity = forgetPwdActivity;
    }

    @Override
    public final void accept(Object value) {
        this.activity.showDialog("重置中...");
    }
}
