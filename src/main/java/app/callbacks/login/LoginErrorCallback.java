/*
 * Login failure handler: it closes the activity's loading dialog and shows a long toast of "登录失败",
 * a full-width colon and the message.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.LoginActivity;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class LoginErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public final LoginActivity activity;

    public LoginErrorCallback(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }

    @Override
    public final void onFailed(int code, String msg) {
        LoginActivity activity = this.activity;
        activity.dismissDialog();
        // The error code is not shown; for msg "bad password" the toast reads "登录失败：bad password".
        ToastUtils.showLong(("登录失败" + '：' + msg));
    }
}
