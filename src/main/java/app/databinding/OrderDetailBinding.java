/*
 * Holds the views of an order detail page and one bindable OrderDetailBean item, with no view
 * model or click listener variable. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding, then stores the pay button, goods image, status row and
 * text views. setItem is abstract for a subclass, and getItem only returns mItem, which is null
 * until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.order.OrderDetailBean;
import com.galvonex.custom.common.widget.MarqueeTextView;

public abstract class OrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout llActivityStatus;

  @NonNull
  public final TextView tvActivityStatus;

  /**
   * Typed as MarqueeTextView, so only that class or its subclasses fit this constructor slot.
   */
  @NonNull
  public final MarqueeTextView tvActivityTitle;

  @NonNull
  public final TextView tvCarryAmount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvSh;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Typed as plain View, so any view at all compiles in this slot.
   */
  @NonNull
  public final View vLine;

  /**
   * The single data variable for this layout; views that show order data depend on it through the
   * subclass.
   */
  @Bindable
  public OrderDetailBean mItem;

  /**
   * Eleven TextViews are passed after the marquee title, from tvActivityStatus through
   * tvTotalAmount. Since the compiler cannot tell them apart, a caller that swaps tvOrderNo and
   * tvOrderStatus would silently show each in the other's field, so argument order must match this
   * list.
   */
  public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, ImageView ivGoods, LinearLayout llActivityStatus, TextView tvActivityStatus,
      MarqueeTextView tvActivityTitle, TextView tvCarryAmount, TextView tvCreateTime,
      TextView tvDeliveryAddress, TextView tvDeliveryTime, TextView tvFreight, TextView tvOrderNo,
      TextView tvOrderStatus, TextView tvSh, TextView tvShopName, TextView tvTotalAmount,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivGoods = ivGoods;
    this.llActivityStatus = llActivityStatus;
    this.tvActivityStatus = tvActivityStatus;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCarryAmount = tvCarryAmount;
    this.tvCreateTime = tvCreateTime;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvFreight = tvFreight;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSh = tvSh;
    this.tvShopName = tvShopName;
    this.tvTotalAmount = tvTotalAmount;
    this.vLine = vLine;
  }

  /**
   * Abstract; the annotation permits null, and getItem reports whatever ends up in mItem.
   */
  public abstract void setItem(@Nullable OrderDetailBean item);

  @Nullable
  public OrderDetailBean getItem() {
    return mItem;
  }
}
