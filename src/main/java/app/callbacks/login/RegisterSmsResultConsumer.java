/*
 * Handles the SMS send response during registration: it closes the dialog, and on success sets
 * sendSmsFiled to true and shows "发送成功！"; otherwise it shows the server message as a short toast.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.RegisterViewModel;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

public final class RegisterSmsResultConsumer implements Consumer {
    public final RegisterViewModel viewModel;

    public RegisterSmsResultConsumer(RegisterViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        RegisterViewModel viewModel = this.viewModel;
        ResponseData responseData = (ResponseData) value;
        viewModel.dismissDialog();
        // Only isSuceess() is checked; a code of 200 is not accepted on its own here.
        if (responseData.isSuceess()) {
            viewModel.sendSmsFiled.set(true);
            ToastUtils.showShort("发送成功！");
        } else {
            ToastUtils.showShort(responseData.msg);
        }
    }
}
