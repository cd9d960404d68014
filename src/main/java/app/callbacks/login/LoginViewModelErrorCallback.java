/*
 * Error callback bound to a LoginViewModel that closes its dialog and shows the raw message as a
 * short toast; the numeric code is ignored.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.LoginViewModel;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class LoginViewModelErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public final LoginViewModel viewModel;

    public LoginViewModelErrorCallback(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailed(int i, String msg) {
        // Dismissing before the toast keeps the dialog opened by LoginViewModelLoadingConsumer
        // from staying up after a failure.
        this.viewModel.dismissDialog();
        ToastUtils.showShort(msg);
    }
}
