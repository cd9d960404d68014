/*
 * Error callback for the password reset step: it closes the activity's loading dialog, then shows
 * "重置失败：" and the message as a long toast.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.ForgetPwdActivity;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class ForgetPwdResetErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public final ForgetPwdActivity activity;

    public ForgetPwdResetErrorCallback(ForgetPwdActivity forgetPwdActivity) {
        super();
        this.activity = forgetPwdActivity;
    }

    @Override
    public final void onFailed(int code, String msg) {
        ForgetPwdActivity activity = this.activity;
        activity.dismissDialog();
        // String concatenation turns a null msg into the text "null", giving "重置失败：null".
        ToastUtils.showLong(("重置失败" + '：' + msg));
    }
}
