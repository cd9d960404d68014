/*
 * Keeps a banner and an included toolbar binding for a home screen, plus two bindable variables: a
 * click listener and a ToolbarViewModel. The constructor forwards the binding component, root view
 * and local field count to ViewDataBinding before storing the two views. Each variable has an
 * abstract setter and a getter that only reads the matching field.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.youth.banner.Banner;

public abstract class HomeBinding2 extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ToolbarBinding include;

  /**
   * Null after construction; getClickListener returns it unchanged, so callers must handle null.
   */
  @Bindable
  public OnClickListener mClickListener;

  @Bindable
  public ToolbarViewModel mViewModel;

  public HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount, Banner banner,
      ToolbarBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.include = include;
  }

  /**
   * The subclass owns how the listener is applied to views; passing null is permitted by the
   * annotation.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
