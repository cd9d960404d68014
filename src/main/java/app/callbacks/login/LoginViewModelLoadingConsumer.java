/*
 * Opens the login view model's loading dialog with no custom text on each value received;
 * LoginSmsResultConsumer and LoginViewModelErrorCallback close it.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.LoginViewModel;

import io.reactivex.functions.Consumer;

public final class LoginViewModelLoadingConsumer implements Consumer {
    public final LoginViewModel viewModel;

    public LoginViewModelLoadingConsumer(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        this.viewModel.showDialog();
    }
}
