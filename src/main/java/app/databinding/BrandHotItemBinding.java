/*
 * Holds direct references to an item's brand icon and its LinearLayout, plus a ProductBrandHotBean
 * layout variable. The constructor hands the root view to ViewDataBinding and keeps the two child
 * views. A concrete subclass implements setItem, and getItem returns whatever mItem holds, which
 * is null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.home.ProductBrandHotBean;

public abstract class BrandHotItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBrandIcon;

  @NonNull
  public final LinearLayout layoutBrandItem;

  @Bindable
  public ProductBrandHotBean mItem;

  public BrandHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBrandIcon, LinearLayout layoutBrandItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrandIcon = ivBrandIcon;
    this.layoutBrandItem = layoutBrandItem;
  }

  public abstract void setItem(@Nullable ProductBrandHotBean item);

  @Nullable
  public ProductBrandHotBean getItem() {
    return mItem;
  }
}
