/*
 * Holds typed references to a password-reset form. The form has phone, verification code, new
 * password and confirm password inputs, a get-code text, a clear-phone icon, two eye icons, a
 * reset button, a container and an included toolbar. Two bindable slots sit beside the views: a
 * click listener and a ForgetPwdViewModel. Each slot has an abstract setter and a getter that
 * returns the stored field, and the two are independent, so setting one leaves the other
 * untouched.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.login.ForgetPwdViewModel;

public abstract class ForgetPwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnResetPwd;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etConfirmNewPwd;

    @NonNull
    public final EditText etNewPwd;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ToolbarBinding include;

    @NonNull
    public final ImageView ivClearPhone;

    @NonNull
    public final ImageView ivConfirmPwdEye;

    @NonNull
    public final ImageView ivNewPwdEye;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvGetCode;

    /**
     * Click handler for the form's views; it is null until assigned, and in that case
     * getClickListener returns null.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public ForgetPwdViewModel mViewModel;

    public ForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnResetPwd, EditText etCode, EditText etConfirmNewPwd, EditText etNewPwd,
            EditText etPhone, ToolbarBinding include, ImageView ivClearPhone,
            ImageView ivConfirmPwdEye, ImageView ivNewPwdEye, LinearLayout llContainer,
            TextView tvGetCode) {
        // Passes the root view and local field count to ViewDataBinding, then stores the eleven
        // view references, which stay final for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetPwd = btnResetPwd;
        this.etCode = etCode;
        this.etConfirmNewPwd = etConfirmNewPwd;
        this.etNewPwd = etNewPwd;
        this.etPhone = etPhone;
        this.include = include;
        this.ivClearPhone = ivClearPhone;
        this.ivConfirmPwdEye = ivConfirmPwdEye;
        this.ivNewPwdEye = ivNewPwdEye;
        this.llContainer = llContainer;
        this.tvGetCode = tvGetCode;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setViewModel(@Nullable ForgetPwdViewModel viewModel);

    @Nullable
    public ForgetPwdViewModel getViewModel() {
        return mViewModel;
    }
}
