/*
 * Holds the nine TextViews of a goods row (brand, name, spec, size, weight, unit, price, quantity,
 * total amount), all supplied through the constructor and fixed afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsRowBinding extends ViewDataBinding {
  @Nullable
  public final TextView tvBrand;

  @Nullable
  public final TextView tvGoodsName;

  @Nullable
  public final TextView tvPrice;

  @Nullable
  public final TextView tvQuantity;

  @Nullable
  public final TextView tvSize;

  @Nullable
  public final TextView tvSpec;

  @Nullable
  public final TextView tvTotalAmount;

  @Nullable
  public final TextView tvUnit;

  @Nullable
  public final TextView tvWeight;

  /**
   * Arguments come in alphabetical order of field name, tvBrand first and tvWeight ninth; since
   * every one is a TextView, a positional mix-up still compiles, so match this order exactly.
   */
  public GoodsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBrand, TextView tvGoodsName, TextView tvPrice, TextView tvQuantity, TextView tvSize,
      TextView tvSpec, TextView tvTotalAmount, TextView tvUnit, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBrand = tvBrand;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvSize = tvSize;
    this.tvSpec = tvSpec;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUnit = tvUnit;
    this.tvWeight = tvWeight;
  }
}
