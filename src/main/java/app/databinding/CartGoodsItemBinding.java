/*
 * Binds one cart goods row with these views: a selection checkbox, a product image, name, spec,
 * price and quantity texts, and minus and plus controls. Each view is kept as a final reference
 * once the constructor runs. The row's data is a CartMerchantGroup.MemberCartDTOSDTO held in
 * mGoods, which a concrete subclass sets through setGoods and getGoods reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.home.CartMerchantGroup;

public abstract class CartGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbGoods;

  @NonNull
  public final ImageView ivGoods;

  /**
   * ivMinus and ivPlus are TextViews despite the iv prefix, so callers must treat them as text
   * views, not images.
   */
  @NonNull
  public final TextView ivMinus;

  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSpec;

  @Bindable
  public CartMerchantGroup.MemberCartDTOSDTO mGoods;

  public CartGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbGoods, ImageView ivGoods, TextView ivMinus, TextView ivPlus, TextView tvGoodsName,
      TextView tvPrice, TextView tvQuantity, TextView tvSpec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGoods = cbGoods;
    this.ivGoods = ivGoods;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvSpec = tvSpec;
  }

  public abstract void setGoods(@Nullable CartMerchantGroup.MemberCartDTOSDTO goods);

  @Nullable
  public CartMerchantGroup.MemberCartDTOSDTO getGoods() {
    return mGoods;
  }
}
