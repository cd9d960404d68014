/*
 * Holds a login form: account and password fields, a clear icon, an eye icon, a login button,
 * forgot-password and register links, and two containers. It also holds a bindable click listener
 * and LoginViewModel. The constructor passes the binding component, root view and local field
 * count to ViewDataBinding first, then stores each view. Setters are abstract, so a subclass
 * decides how the listener and model reach the views. The getters only return the stored fields,
 * which are null until assigned.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView ivLoginEyes;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final Button loginBut;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final TextView register;

  @Bindable
  public OnClickListener mClickListener;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Several parameters share a type, namely two EditTexts, two ImageViews, two LinearLayouts and
   * two TextViews. The compiler cannot catch a swap among them; for example, passing the password
   * field first would make account refer to it, so callers must keep this order.
   */
  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, ImageView clean, TextView forgotPassword, ImageView ivLoginEyes,
      LinearLayout llContainer, LinearLayout llInputContainer, Button loginBut, EditText pwd,
      TextView register) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.clean = clean;
    this.forgotPassword = forgotPassword;
    this.ivLoginEyes = ivLoginEyes;
    this.llContainer = llContainer;
    this.llInputContainer = llInputContainer;
    this.loginBut = loginBut;
    this.pwd = pwd;
    this.register = register;
  }

  /**
   * Abstract; a null listener is allowed by the annotation, and mClickListener is what
   * getClickListener reports.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
