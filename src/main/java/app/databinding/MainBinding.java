/*
 * Holds an included toolbar binding and a button, plus a bindable click listener and
 * MainViewModel. The constructor sends the binding component, root view and local field count to
 * ViewDataBinding before storing both views. Setters are abstract, and the getters only read their
 * fields, which start as null.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.MainViewModel;

public abstract class MainBinding extends ViewDataBinding {
  /**
   * A ToolbarBinding, so the toolbar's views sit inside this nested binding.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final Button userPhone;

  @Bindable
  public OnClickListener mClickListener;

  @Bindable
  public MainViewModel mViewModel;

  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding include, Button userPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.userPhone = userPhone;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Typed to MainViewModel; the subclass decides how the model reaches mViewModel and the layout.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }
}
