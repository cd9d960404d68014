/*
 * Holds the views of one order row and one bindable OrderItemData item. Unlike the detail layout,
 * the row holds a nested goods list and a goods count label instead of a single goods image. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding,
 * then stores each view under its matching field. setItem is abstract, and getItem only returns
 * mItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.business.order.OrderItemData;
import com.galvonex.custom.common.widget.MarqueeTextView;

public abstract class OrderItemBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than at its declaration. So it is not a compile-time
   * constant, and readers fetch it from the class at run time.
   */
  public static final int ZERO;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llActivityStatus;

  /**
   * A nested RecyclerView for the goods inside this one order row.
   */
  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvActivityStatus;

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
  public final TextView tvGoodsCount;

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

  @NonNull
  public final View vLine;

  /**
   * Null after construction, so code reading getItem must allow for an unset row.
   */
  @Bindable
  public OrderItemData mItem;

  static {
    ZERO = 0;
  }

  /**
   * The parameters include two LinearLayouts and twelve TextViews, from tvActivityStatus to
   * tvTotalAmount. The compiler accepts any reordering among the TextViews, so placing
   * tvGoodsCount one slot early would put the count into tvFreight; callers must follow this order
   * exactly.
   */
  public OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, LinearLayout ll, LinearLayout llActivityStatus, RecyclerView rvGoodsList,
      TextView tvActivityStatus, MarqueeTextView tvActivityTitle, TextView tvCarryAmount,
      TextView tvCreateTime, TextView tvDeliveryAddress, TextView tvDeliveryTime,
      TextView tvFreight, TextView tvGoodsCount, TextView tvOrderNo, TextView tvOrderStatus,
      TextView tvSh, TextView tvShopName, TextView tvTotalAmount, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ll = ll;
    this.llActivityStatus = llActivityStatus;
    this.rvGoodsList = rvGoodsList;
    this.tvActivityStatus = tvActivityStatus;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCarryAmount = tvCarryAmount;
    this.tvCreateTime = tvCreateTime;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvFreight = tvFreight;
    this.tvGoodsCount = tvGoodsCount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSh = tvSh;
    this.tvShopName = tvShopName;
    this.tvTotalAmount = tvTotalAmount;
    this.vLine = vLine;
  }

  /**
   * Abstract; a subclass decides how the item's values reach the row's views.
   */
  public abstract void setItem(@Nullable OrderItemData item);

  @Nullable
  public OrderItemData getItem() {
    return mItem;
  }
}
