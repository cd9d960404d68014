/*
 * Handles the password change response: it closes the loading dialog, and on success logs out
 * through AppData and restarts at LoginActivity; otherwise it shows the server message in a long
 * toast.
 */
package app.callbacks.login;

import android.content.Intent;

import com.galvonex.custom.business.login.EditPwdFragment;
import com.galvonex.custom.business.login.LoginActivity;
import com.galvonex.custom.common.AppData;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

public final class EditPwdResultConsumer implements Consumer {
    public final EditPwdFragment fragment;

    public EditPwdResultConsumer(EditPwdFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        EditPwdFragment fragment = this.fragment;
        // Any value that is not a ResponseData throws ClassCastException here, before the dialog
        // is dismissed.
        ResponseData responseData = (ResponseData) value;
        fragment.dismissDialog();
        // Either check is enough, so a response with code 200 takes this branch even if
        // isSuceess() returns false.
        if (responseData.code == 200 || responseData.isSuceess()) {
            ToastUtils.showShort("密码修改成功");
            AppData.instance().logout();
            Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
            intent.setFlags(268468224);
            this.fragment.startActivity(intent);
            // Finishing the fragment's host activity after the login intent is started removes the
            // password screen from the back stack.
            this.fragment.getActivity().finish();
        } else {
            ToastUtils.showLong(responseData.msg);
        }

    }
}
