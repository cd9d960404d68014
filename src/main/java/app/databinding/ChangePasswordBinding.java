/*
 * Binds a password-change screen made of phone, old password and new password inputs, an eye icon
 * for each password field, a confirm button, a container layout and an included toolbar. Two
 * variables, a click listener and a ToolbarViewModel, are set through abstract setters implemented
 * by a concrete subclass. Each getter returns the matching field, which stays null until its
 * setter stores a value.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds a ToolbarBinding rather than a View, so the toolbar's own views and variables are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ImageView ivNewPwdEye;

  @NonNull
  public final ImageView ivOldPwdEye;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * One listener shared across the layout; it is null until setClickListener stores one.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public ToolbarViewModel mViewModel;

  public ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText etNewPwd, EditText etOldPwd, EditText etPhone,
      ToolbarBinding include, ImageView ivNewPwdEye, ImageView ivOldPwdEye, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.etPhone = etPhone;
    this.include = include;
    this.ivNewPwdEye = ivNewPwdEye;
    this.ivOldPwdEye = ivOldPwdEye;
    this.llContainer = llContainer;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
