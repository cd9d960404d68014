/*
 * Shows the fragment's "修改中..." loading dialog whenever it receives a value, whatever the value
 * is; EditPwdResultConsumer and EditPwdErrorCallback dismiss it.
 */
package app.callbacks.login;

import com.galvonex.custom.business.login.EditPwdFragment;

import io.reactivex.functions.Consumer;

public final class EditPwdLoadingConsumer implements Consumer {
    public final EditPwdFragment fragment;

    public EditPwdLoadingConsumer(EditPwdFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        this.fragment.showDialog("修改中...");
    }
}
