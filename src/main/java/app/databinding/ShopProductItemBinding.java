/*
 * Binds a shop entry in a product list. It holds a nested RecyclerView, a MarqueeTextView for the
 * activity title and six TextViews named tvDistance, tvJd, tvMbyf, tvMyf, tvSales and tvShopName.
 * Its variables are a click listener, a BaseItemPresenter and a boxed position. Each has an
 * abstract setter and a getter on a public m-field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.base.adapter.BaseItemPresenter;
import com.galvonex.custom.common.widget.MarqueeTextView;

public abstract class ShopProductItemBinding extends ViewDataBinding {
  public final RecyclerView itemVertical;
  public final ImageView iv;
  public final MarqueeTextView tvActivityTitle;
  public final TextView tvDistance;
  public final TextView tvJd;
  public final TextView tvMbyf;
  public final TextView tvMyf;
  public final TextView tvSales;
  public final TextView tvShopName;
  public View.OnClickListener mClickListener;
  public BaseItemPresenter mItemP;
  public Integer mPosition;

  /**
   * Six TextView parameters follow the MarqueeTextView in a row. Their order must match the
   * declaration exactly, because any swap among tvDistance, tvJd, tvMbyf, tvMyf, tvSales and
   * tvShopName still compiles.
   */
  public ShopProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemVertical, ImageView iv, MarqueeTextView tvActivityTitle,
      TextView tvDistance, TextView tvJd, TextView tvMbyf, TextView tvMyf, TextView tvSales,
      TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVertical = itemVertical;
    this.iv = iv;
    this.tvActivityTitle = tvActivityTitle;
    this.tvDistance = tvDistance;
    this.tvJd = tvJd;
    this.tvMbyf = tvMbyf;
    this.tvMyf = tvMyf;
    this.tvSales = tvSales;
    this.tvShopName = tvShopName;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setItemP(BaseItemPresenter itemP);

  public BaseItemPresenter getItemP() {
    return mItemP;
  }

  /**
   * Position is boxed, so the getter returns null before this is set. Unboxing at that point
   * throws.
   */
  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }
}
