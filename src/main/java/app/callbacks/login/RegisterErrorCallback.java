/*
 * Error callback bound to a RegisterViewModel: it closes the view model's loading dialog, then
 * shows the raw failure message as a short toast and ignores the code.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.RegisterViewModel;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class RegisterErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public final RegisterViewModel viewModel;

    public RegisterErrorCallback(RegisterViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailed(int i, String msg) {
        this.viewModel.dismissDialog();
        ToastUtils.showShort(msg);
    }
}
