/*
 * Holds a registration form with its bindable click listener and RegisterViewModel. The form has
 * phone, code, password, confirm and invite-code fields, plus an agreement check box, eye and
 * clear icons, a get-code label, a register button and an included toolbar. The constructor passes
 * the binding component, root view and local field count to ViewDataBinding first, then stores
 * every view. Setters are abstract for a subclass. The getters only read fields that start as
 * null.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.login.RegisterViewModel;

public abstract class RegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  /**
   * The agreement check box; its checked state is read from this view, not held in a field of this
   * class.
   */
  @NonNull
  public final CheckBox ckAgree;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  /**
   * A nested ToolbarBinding, reached through this field for the toolbar's own views.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivConfirmPwdEye;

  @NonNull
  public final ImageView ivPwdEye;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvUserAgreement;

  @Bindable
  public OnClickListener mClickListener;

  @Bindable
  public RegisterViewModel mViewModel;

  /**
   * Five EditTexts come in a row, from etCode to etPwd. The three ImageViews and two TextViews
   * also share types, so none of these can be caught by the compiler if swapped. Passing etPwd
   * before etPhone, for example, would make etPhone refer to the password box.
   */
  public RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, CheckBox ckAgree, EditText etCode, EditText etConfirmPwd,
      EditText etInviteCode, EditText etPhone, EditText etPwd, ToolbarBinding include,
      ImageView ivClearPhone, ImageView ivConfirmPwdEye, ImageView ivPwdEye,
      LinearLayout llContainer, TextView tvGetCode, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.ckAgree = ckAgree;
    this.etCode = etCode;
    this.etConfirmPwd = etConfirmPwd;
    this.etInviteCode = etInviteCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.include = include;
    this.ivClearPhone = ivClearPhone;
    this.ivConfirmPwdEye = ivConfirmPwdEye;
    this.ivPwdEye = ivPwdEye;
    this.llContainer = llContainer;
    this.tvGetCode = tvGetCode;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Abstract; the annotation lets null through, and getClickListener returns the field unchanged.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }
}
