/*
 * Binds the main screen: a FrameLayout, two ImageViews and a PageBottomTabLayout from the
 * pagerbottomtabstrip library, plus one BaseViewModel variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

public abstract class MainActivityBinding extends ViewDataBinding {
  @Nullable
  public final FrameLayout frameLayout;

  @Nullable
  public final ImageView ivAd;

  @Nullable
  public final ImageView ivCustomerservice;

  @Nullable
  public final PageBottomTabLayout pagerBottomTab;

  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView ivAd, ImageView ivCustomerservice,
      PageBottomTabLayout pagerBottomTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivAd = ivAd;
    this.ivCustomerservice = ivCustomerservice;
    this.pagerBottomTab = pagerBottomTab;
  }

  /**
   * Abstract, so how the view model reaches the layout is up to the subclass; getViewModel() only
   * returns mViewModel, which stays null until something writes it.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  public BaseViewModel mViewModel;
}
