/*
 * Binds an order detail screen. Its views are a cancel button, a goods image, two RecyclerViews
 * for goods images and goods lines, an included toolbar, and text views for the order number,
 * state, shop, contact person and phone, pickup address and time, creation time, entry password,
 * freight, handling fee, garage height, elevator, urgency and refund amount. The constructor
 * stores every view after the base ViewDataBinding setup. The only layout variable is a
 * ToolbarViewModel, set through a subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class OrderDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivGoodsImage;

  /**
   * Two RecyclerViews are kept, rvGoodsImages and rvGoodsList; each needs its own adapter, and
   * neither has one attached here.
   */
  @NonNull
  public final RecyclerView rvGoodsImages;

  @NonNull
  public final RecyclerView rvGoodsList;

  /**
   * Named toolbarLayout here, while other bindings in this package call their ToolbarBinding field
   * include or toolbar, so code shared across screens cannot rely on one field name.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * None of these text views has a matching layout variable here, so order values must be written
   * to them from code.
   */
  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEntryPassword;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGarageHeight;

  @NonNull
  public final TextView tvHandlingFee;

  @NonNull
  public final TextView tvHasElevator;

  @NonNull
  public final TextView tvIsUrgent;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPickAddress;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvState;

  @Bindable
  public ToolbarViewModel mViewModel;

  public OrderDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, ImageView ivGoodsImage, RecyclerView rvGoodsImages, RecyclerView rvGoodsList,
      ToolbarBinding toolbarLayout, TextView tvContactPerson, TextView tvContactPhone,
      TextView tvCreateTime, TextView tvEntryPassword, TextView tvFreight, TextView tvGarageHeight,
      TextView tvHandlingFee, TextView tvHasElevator, TextView tvIsUrgent, TextView tvOrderNo,
      TextView tvPickAddress, TextView tvPickTime, TextView tvRefundAmount, TextView tvShopName,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ivGoodsImage = ivGoodsImage;
    this.rvGoodsImages = rvGoodsImages;
    this.rvGoodsList = rvGoodsList;
    this.toolbarLayout = toolbarLayout;
    this.tvContactPerson = tvContactPerson;
    this.tvContactPhone = tvContactPhone;
    this.tvCreateTime = tvCreateTime;
    this.tvEntryPassword = tvEntryPassword;
    this.tvFreight = tvFreight;
    this.tvGarageHeight = tvGarageHeight;
    this.tvHandlingFee = tvHandlingFee;
    this.tvHasElevator = tvHasElevator;
    this.tvIsUrgent = tvIsUrgent;
    this.tvOrderNo = tvOrderNo;
    this.tvPickAddress = tvPickAddress;
    this.tvPickTime = tvPickTime;
    this.tvRefundAmount = tvRefundAmount;
    this.tvShopName = tvShopName;
    this.tvState = tvState;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
