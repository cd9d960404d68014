/*
 * Has the same views, variables and constructor signature as CommodityItemBinding. A listener,
 * BaseItemPresenter and Integer position go in through abstract setters and come back out through
 * getters on the public m-fields. Code written against one of the two classes can be ported to the
 * other member for member.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.common.base.adapter.BaseItemPresenter;

public abstract class GoodsCardItemBinding extends ViewDataBinding {
  public final ImageView iv;
  public View.OnClickListener mClickListener;
  public BaseItemPresenter mItemP;
  public Integer mPosition;
  public final TextView tvGoodsName;

  public final TextView tvPrice;


  /**
   * The TextView parameters tvGoodsName and tvPrice are adjacent and of the same type. Reversing
   * them compiles but shows the price where the name belongs.
   */
  public GoodsCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The getter below returns a boxed Integer that is null until set. Callers must check it before
   * unboxing.
   */
  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }


}
