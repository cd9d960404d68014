/*
 * Holds the views of a profile screen together with a bindable click listener and a BaseViewModel.
 * These are a header image, nickname and phone labels, a logout button, a refresh layout, and ten
 * tappable LinearLayout rows plus one container. The constructor passes the binding component,
 * root view and local field count to ViewDataBinding, then copies every view argument into the
 * field of the same name. Setters are abstract for a subclass. The getters only return the fields,
 * so they give null until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class MineBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView ivHeader;

  /**
   * This field and the nine layout fields after it, up to layoutUserInfo, are all LinearLayouts,
   * so mixing up their order in the constructor still compiles.
   */
  @NonNull
  public final LinearLayout layoutAboutUs;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutAuth;

  @NonNull
  public final LinearLayout layoutFeedBack;

  @NonNull
  public final LinearLayout layoutInvite;

  @NonNull
  public final LinearLayout layoutMyWallet;

  @NonNull
  public final LinearLayout layoutPwd;

  @NonNull
  public final LinearLayout layoutRecommendList;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * The refresh container around the content; it is held here so code outside the layout can drive
   * or listen to refreshes.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView stuts;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @Bindable
  public OnClickListener mClickListener;

  /**
   * Declared as the base BaseViewModel, so any subtype of it can be stored. Nothing narrower is
   * required by setViewModel.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Eleven LinearLayouts in a row and three TextViews follow one another in this parameter list. A
   * shift by one position would bind, for instance, layoutAddress to the about-us row without any
   * compile error, so the call order must match exactly.
   */
  public MineBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogout,
      ImageView ivHeader, LinearLayout layoutAboutUs, LinearLayout layoutAddress,
      LinearLayout layoutAuth, LinearLayout layoutFeedBack, LinearLayout layoutInvite,
      LinearLayout layoutMyWallet, LinearLayout layoutPwd, LinearLayout layoutRecommendList,
      LinearLayout layoutService, LinearLayout layoutUserInfo, LinearLayout llContainer,
      SmartRefreshLayout smartRefreshLayout, TextView stuts, TextView tvNickname,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.ivHeader = ivHeader;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutAddress = layoutAddress;
    this.layoutAuth = layoutAuth;
    this.layoutFeedBack = layoutFeedBack;
    this.layoutInvite = layoutInvite;
    this.layoutMyWallet = layoutMyWallet;
    this.layoutPwd = layoutPwd;
    this.layoutRecommendList = layoutRecommendList;
    this.layoutService = layoutService;
    this.layoutUserInfo = layoutUserInfo;
    this.llContainer = llContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stuts = stuts;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  /**
   * Abstract, so how one listener is spread across the many rows is decided by the subclass.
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
