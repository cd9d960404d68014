/*
 * Holds the eight TextViews of a cart item row, set once in the constructor and fixed afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CartItemBinding2 extends ViewDataBinding {
  /**
   * Though named with an iv prefix, the minus and plus controls are TextViews, so only TextView
   * calls apply to them.
   */
  @Nullable
  public final TextView ivMinus;

  @Nullable
  public final TextView ivPlus;

  @Nullable
  public final TextView tvBrand;

  @Nullable
  public final TextView tvCount;

  @Nullable
  public final TextView tvGoodsName;

  @Nullable
  public final TextView tvPrice;

  @Nullable
  public final TextView tvSpec;

  @Nullable
  public final TextView tvTotalPrice;

  /**
   * View arguments follow the alphabetical order of the field names, from ivMinus to tvTotalPrice;
   * all eight are TextView, so swapping two compiles without error and binds the wrong view.
   */
  public CartItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivMinus, TextView ivPlus, TextView tvBrand, TextView tvCount, TextView tvGoodsName,
      TextView tvPrice, TextView tvSpec, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvBrand = tvBrand;
    this.tvCount = tvCount;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvSpec = tvSpec;
    this.tvTotalPrice = tvTotalPrice;
  }
}
