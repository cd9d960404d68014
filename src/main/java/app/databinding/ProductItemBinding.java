/*
 * Holds the views of one product card (image, name, brand, spec, unit, price, an add-to-cart
 * control and a cart-quantity label) and binds a BaseItemPresenter and a click listener to it. The
 * setters are abstract, and the getters read public fields this class never writes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.common.base.adapter.BaseItemPresenter;

public abstract class ProductItemBinding extends ViewDataBinding {
  /**
   * An ImageView, not a Button, despite the btn prefix.
   */
  @Nullable
  public final ImageView btnAddCart;

  @Nullable
  public final LinearLayout item;

  @Nullable
  public final ImageView ivProduct;

  @Nullable
  public final TextView rmb;

  @Nullable
  public final TextView tvCartQuantity;

  @Nullable
  public final TextView tvProductBrand;

  @Nullable
  public final TextView tvProductName;

  @Nullable
  public final TextView tvProductPrice;

  @Nullable
  public final TextView tvProductSpec;

  @Nullable
  public final TextView tvProductUnit;

  /**
   * The ten views arrive in alphabetical order of field name, btnAddCart first and tvProductUnit
   * last; seven are TextViews, so mixing their order compiles but binds the wrong text.
   */
  public ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddCart, LinearLayout item, ImageView ivProduct, TextView rmb,
      TextView tvCartQuantity, TextView tvProductBrand, TextView tvProductName,
      TextView tvProductPrice, TextView tvProductSpec, TextView tvProductUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCart = btnAddCart;
    this.item = item;
    this.ivProduct = ivProduct;
    this.rmb = rmb;
    this.tvCartQuantity = tvCartQuantity;
    this.tvProductBrand = tvProductBrand;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSpec = tvProductSpec;
    this.tvProductUnit = tvProductUnit;
  }

  public abstract void setItemP(@Nullable BaseItemPresenter itemP);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public BaseItemPresenter getItemP() {
    return mItemP;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public BaseItemPresenter mItemP;

  /**
   * Null until assigned; getClickListener() returns this reference as is.
   */
  public View.OnClickListener mClickListener;
}
