/*
 * Handles the SMS send response on the login view model: it closes the dialog, and on success sets
 * sendSmsFiled to true and shows a short success toast; otherwise it shows the server message.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.LoginViewModel;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

public final class LoginSmsResultConsumer implements Consumer {
    public final LoginViewModel viewModel;

    public LoginSmsResultConsumer(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        LoginViewModel viewModel = this.viewModel;
        ResponseData responseData = (ResponseData) value;
        viewModel.dismissDialog();
        // Unlike the password flows, only isSuceess() decides here; a code of 200 is not checked
        // separately.
        if (responseData.isSuceess()) {
            viewModel.sendSmsFiled.set(true);
            ToastUtils.showShort("发送成功！");
        } else {
            ToastUtils.showShort(responseData.msg);
        }
    }
}
