/*
 * Reacts to each change of the registration phone text by showing the clear-phone icon when there
 * is text and hiding it when the text is null or empty.
 */
package app.callbacks.login;

import android.text.TextUtils;

import com.galvonex.custom.business.login.RegisterActivity;

import app.databinding.RegisterBinding;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseActivity;

public final class RegisterClearPhoneConsumer implements Consumer {
    public final RegisterActivity activity;

    public RegisterClearPhoneConsumer(RegisterActivity registerActivity) {
        super();
        this.activity = registerActivity;
    }

    @Override
    public final void accept(Object value) {
        BaseActivity activity = this.activity;
        // Values must be CharSequence; the binding is cast to RegisterBinding. Visibility 8 is
        // View.GONE and 0 is View.VISIBLE.
        CharSequence charSequence = (CharSequence) value;
        ((RegisterBinding) activity.binding).ivClearPhone.setVisibility(TextUtils.isEmpty(charSequence) ? 8 : 0);
    }
}
