/*
 * Holds a shop page screen made of a WebView, an enter-shop Button and a nested ToolbarBinding. It
 * binds a ToolbarViewModel and a click listener through abstract setters, and its getters read the
 * public fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class ShopWebBinding extends ViewDataBinding {
  @Nullable
  public final Button btnEnterShop;

  /**
   * Named include but typed as ToolbarBinding, so it is another binding object whose own views are
   * reached through it rather than a View.
   */
  @Nullable
  public final ToolbarBinding include;

  @Nullable
  public final WebView wvWeb;

  public ShopWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnterShop, ToolbarBinding include, WebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterShop = btnEnterShop;
    this.include = include;
    this.wvWeb = wvWeb;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public ToolbarViewModel mViewModel;

  public View.OnClickListener mClickListener;
}
