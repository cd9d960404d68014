/*
 * Handles the registration response: it closes the loading dialog, and on success shows a short
 * toast and calls finish() on the view model; otherwise it shows the server message.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.RegisterViewModel;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

public final class RegisterResultConsumer implements Consumer {
    public final RegisterViewModel viewModel;

    public RegisterResultConsumer(RegisterViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        BaseViewModel viewModel = this.viewModel;
        ResponseData responseData = (ResponseData) value;
        viewModel.dismissDialog();
        // Success is decided by isSuceess() alone; on any other response finish() is not called,
        // so the user stays on the form with msg shown.
        if (responseData.isSuceess()) {
            ToastUtils.showShort("注册成功！");
            viewModel.finish();
        } else {
            ToastUtils.showShort(responseData.msg);
        }
    }
}
