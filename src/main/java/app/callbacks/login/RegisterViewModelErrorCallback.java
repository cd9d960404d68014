/*
 * Failure handler for registration requests: it closes the view model's loading dialog and shows
 * the message as a short toast, and it behaves like RegisterErrorCallback.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.RegisterViewModel;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class RegisterViewModelErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public final RegisterViewModel viewModel;

    public RegisterViewModelErrorCallback(RegisterViewModel registerViewModel) {
        super();
        this.viewModel = registerViewModel;
    }

    @Override
    public final void onFailed(int i, String msg) {
        this.viewModel.dismissDialog();
        ToastUtils.showShort(msg);
    }
}
