/*
 * Reacts to each change of the phone input text by showing the clear-phone icon when there is text
 * and hiding it when the text is null or empty.
 */
package app.callbacks.login;

import android.text.TextUtils;

import com.galvonex.custom.business.login.ForgetPwdActivity;

import app.databinding.ForgetPwdBinding;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseActivity;

public final class ForgetPwdClearPhoneConsumer implements Consumer {
    public final ForgetPwdActivity activity;

    public ForgetPwdClearPhoneConsumer(ForgetPwdActivity forgetPwdActivity) {
        super();
        this.activity = forgetPwdActivity;
    }

    @Override
    public final void accept(Object value) {
        BaseActivity activity = this.activity;
        // Values must be CharSequence; the binding comes from the activity's binding field and is
        // cast to ForgetPwdBinding. Visibility 8 is View.GONE and 0 is View.VISIBLE.
        CharSequence charSequence = (CharSequence) value;
        ((ForgetPwdBinding) activity.binding).ivClearPhone.setVisibility(TextUtils.isEmpty(charSequence) ? 8 : 0);
    }
}
