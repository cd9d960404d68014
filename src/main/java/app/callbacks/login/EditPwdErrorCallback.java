/*
 * Error path of the password change request: it closes the fragment's loading dialog, then shows a
 * long toast of "修改失败：" followed by the server message.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.EditPwdFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class EditPwdErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public final EditPwdFragment fragment;

    public EditPwdErrorCallback(EditPwdFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFailed(int code, String msg) {
        // Closes the dialog that EditPwdLoadingConsumer opens, so a failure does not leave it on
        // screen.
        this.fragment.dismissDialog();
        ToastUtils.showLong("修改失败：" + msg);
    }
}
