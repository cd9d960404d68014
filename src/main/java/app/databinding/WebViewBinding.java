/*
 * Binds a web page screen made of an included toolbar, a ProgressBar, an ImageView and a
 * BridgeWebView from the jsbridge library. Its two layout variables are a click listener and a
 * BasicWebViewViewModel. Each is set through an abstract setter that a concrete subclass
 * implements and read back by a getter returning the field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.common.base.adapter.BasicWebViewViewModel;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView viewImage;

  /**
   * Typed as BridgeWebView rather than WebView, so JavaScript bridge handlers can be registered
   * directly on this field.
   */
  @NonNull
  public final BridgeWebView webView;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public BasicWebViewViewModel mViewModel;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding include, ProgressBar progress, ImageView viewImage, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.progress = progress;
    this.viewImage = viewImage;
    this.webView = webView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable BasicWebViewViewModel viewModel);

  @Nullable
  public BasicWebViewViewModel getViewModel() {
    return mViewModel;
  }
}
