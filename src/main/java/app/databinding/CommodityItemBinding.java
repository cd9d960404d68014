/*
 * Binds a list item with an image view and name and price text. It carries three variables: a
 * click listener, a BaseItemPresenter and a boxed position. Each variable has an abstract setter
 * for the subclass and a getter that reads the matching public m-field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.common.base.adapter.BaseItemPresenter;

public abstract class CommodityItemBinding extends ViewDataBinding {
  public final ImageView iv;
  /**
   * The m-fields are public and non-final and start as null. The getters return them unchanged, so
   * a getter called before its setter yields null.
   */
  public View.OnClickListener mClickListener;
  public BaseItemPresenter mItemP;
  public Integer mPosition;
  public final TextView tvGoodsName;
  public final TextView tvPrice;

  public CommodityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView iv, TextView tvGoodsName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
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
   * Position is a boxed Integer, so it may be null. Unboxing it into an int before setPosition has
   * run throws a NullPointerException.
   */
  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }

}
