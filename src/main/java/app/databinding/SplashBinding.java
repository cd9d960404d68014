/*
 * Holds a splash screen's image and start label, plus a bindable click listener and BaseViewModel.
 * The constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then stores both views. Setters are abstract for a subclass, and the getters return fields that
 * are null until assigned.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class SplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStartpage;

  @NonNull
  public final TextView launchStart;

  @Bindable
  public OnClickListener mClickListener;

  /**
   * Declared as BaseViewModel, so any subtype of it may be stored.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStartpage, TextView launchStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStartpage = ivStartpage;
    this.launchStart = launchStart;
  }

  /**
   * Abstract; the annotation allows null, and getClickListener returns the field as stored.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }
}
