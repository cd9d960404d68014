/*
 * Opens the registration view model's loading dialog with no custom text on each value received;
 * RegisterResultConsumer, RegisterSmsResultConsumer and the error callbacks close it.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.RegisterViewModel;

import io.reactivex.functions.Consumer;

public final class RegisterLoadingConsumer implements Consumer {
    public final RegisterViewModel viewModel;

    public RegisterLoadingConsumer(RegisterViewModel registerViewModel) {
        super();
        this.viewModel = registerViewModel;
    }

    @Override
    public final void accept(Object value) {
        this.viewModel.showDialog();
    }
}
