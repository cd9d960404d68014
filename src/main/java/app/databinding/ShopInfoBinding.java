/*
 * Holds a shop information page with one bindable ToolbarViewModel. The page shows name, address,
 * phone and content labels, and two document sections for agent authorization and business
 * license, each made of a LinearLayout and a RecyclerView. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then stores each view.
 * setViewModel is abstract, and getViewModel only returns mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class ShopInfoBinding extends ViewDataBinding {
  /**
   * The container for the agent authorization section; rvAgentAuthorization holds its list.
   */
  @NonNull
  public final LinearLayout llAgentAuthorization;

  @NonNull
  public final LinearLayout llBusinessLicense;

  @NonNull
  public final RecyclerView rvAgentAuthorization;

  @NonNull
  public final RecyclerView rvBusinessLicense;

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
   * The two LinearLayouts, the two RecyclerViews and the four TextViews each share a type.
   * Swapping rvAgentAuthorization with rvBusinessLicense, for example, would compile and attach
   * each list to the other section, so callers must keep this order.
   */
  public ShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAgentAuthorization, LinearLayout llBusinessLicense,
      RecyclerView rvAgentAuthorization, RecyclerView rvBusinessLicense,
      ToolbarBinding toolbarLayout, TextView tvAddress, TextView tvContent, TextView tvPhone,
      TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAgentAuthorization = llAgentAuthorization;
    this.llBusinessLicense = llBusinessLicense;
    this.rvAgentAuthorization = rvAgentAuthorization;
    this.rvBusinessLicense = rvBusinessLicense;
    this.toolbarLayout = toolbarLayout;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvPhone = tvPhone;
    this.tvShopName = tvShopName;
  }

  /**
   * Abstract; null is permitted, and getViewModel returns whatever is stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
