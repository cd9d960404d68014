/*
 * Binds one hot-goods item with a goods icon, a LinearLayout, and name and price texts, each kept
 * as a final field from the constructor. The GoodsHotListBean for the item is stored in mItem. A
 * concrete subclass implements setItem, and getItem returns the field as it is, null before any
 * item has been set.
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

import com.galvonex.custom.business.home.GoodsHotListBean;

public abstract class HotGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  public GoodsHotListBean mItem;

  public HotGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoodsIcon, LinearLayout ll, TextView tvGoodsName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodsIcon = ivGoodsIcon;
    this.ll = ll;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
  }

  public abstract void setItem(@Nullable GoodsHotListBean item);

  @Nullable
  public GoodsHotListBean getItem() {
    return mItem;
  }
}
