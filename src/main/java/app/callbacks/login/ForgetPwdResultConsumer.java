/*
 * Handles the password reset response: it closes the loading dialog; on success it shows a short
 * toast, opens LoginActivity and finishes this activity; otherwise it shows the server message in
 * a long toast.
 */
package app.callbacks.login;

import android.content.Intent;

import com.galvonex.custom.business.login.ForgetPwdActivity;
import com.galvonex.custom.business.login.LoginActivity;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

public final class ForgetPwdResultConsumer implements Consumer {
    public final ForgetPwdActivity activity;

    public ForgetPwdResultConsumer(ForgetPwdActivity forgetPwdActivity) {
        super();
        this.activity = forgetPwdActivity;
    }

    @Override
    public final void accept(Object value) {
        ForgetPwdActivity activity = this.activity;
        ResponseData responseData = (ResponseData) value;
        activity.dismissDialog();
        // A code of 200 alone counts as success even when isSuceess() is false.
        if (responseData.code == 200 || responseData.isSuceess()) {
            ToastUtils.showShort("密码重置成功");
            Intent intent = new Intent(this.activity, LoginActivity.class);
            // The flags are set before the intent is started; finishing afterwards takes the reset
            // screen off the back stack.
            intent.setFlags(268468224);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            ToastUtils.showLong(responseData.msg);
        }
    }

}
