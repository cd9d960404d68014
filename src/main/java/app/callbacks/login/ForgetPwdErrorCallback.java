/*
 * Error callback for the forgot-password send step: it closes the activity's loading dialog and
 * shows a long toast of "发送失败" joined to the message by a full-width colon.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.ForgetPwdActivity;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class ForgetPwdErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public final ForgetPwdActivity activity;

    public ForgetPwdErrorCallback(ForgetPwdActivity forgetPwdActivity) {
        super();
        this.activity = forgetPwdActivity;
    }

    @Override
    public final void onFailed(int code, String msg) {
        ForgetPwdActivity activity = this.activity;
        activity.dismissDialog();
        // The char '：' concatenates as a character, so msg "timeout" gives "发送失败：timeout".
        ToastUtils.showLong(("发送失败" + '：' + msg));
    }
}
