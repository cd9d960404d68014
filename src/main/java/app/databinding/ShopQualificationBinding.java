/*
 * Holds a shop qualification page with one bindable ToolbarViewModel. It shows the same name,
 * address, phone and content labels as the shop info layout. Here the business license is a single
 * ImageView, while agent authorization stays a RecyclerView list. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding, then stores each view.
 * setViewModel is abstract, and getViewModel only reads mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class ShopQualificationBinding extends ViewDataBinding {
  /**
   * A single image for the business license, in place of a list.
   */
  @NonNull
  public final ImageView ivBusinessLicense;

  @NonNull
  public final LinearLayout llAgentAuthorization;

  @NonNull
  public final LinearLayout llBusinessLicense;

  @NonNull
  public final RecyclerView rvAgentAuthorization;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShopName;

  @Bindable
  public ToolbarViewModel mViewModel;

  /**
   * The two LinearLayouts and four TextViews share types. Passing tvPhone where tvAddress belongs
   * would compile and show each value in the other label, so the argument order must follow this
   * list.
   */
  public ShopQualificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBusinessLicense, LinearLayout llAgentAuthorization,
      LinearLayout llBusinessLicense, RecyclerView rvAgentAuthorization,
      ToolbarBinding toolbarLayout, TextView tvAddress, TextView tvContent, TextView tvPhone,
      TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBusinessLicense = ivBusinessLicense;
    this.llAgentAuthorization = llAgentAuthorization;
    this.llBusinessLicense = llBusinessLicense;
    this.rvAgentAuthorization = rvAgentAuthorization;
    this.toolbarLayout = toolbarLayout;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvPhone = tvPhone;
    this.tvShopName = tvShopName;
  }

  /**
   * Abstract; the subclass decides how the model reaches mViewModel and the toolbar.
   */
  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
