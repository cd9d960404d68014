/*
 * Binds one item made of an ImageView and a TextView to a CategoryBean, an item presenter, a click
 * listener and a position. Every setter is abstract and left to a concrete subclass, while each
 * getter just returns the matching public m-field. A getter therefore reports null until that
 * field has been assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.home.CategoryBean;
import com.galvonex.custom.common.base.adapter.BaseItemPresenter;

public abstract class CategoryItemBinding3 extends ViewDataBinding {
  
  public final ImageView iv;
  public final TextView name;
  public CategoryItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.name = name;
  }

  public abstract void setData(CategoryBean data);

  public CategoryBean getData() {
    return this.mData;
  }

  public View.OnClickListener getClickListener() {
    return this.mClickListener;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public BaseItemPresenter getItemP() {
    return this.mItemP;
  }

  public abstract void setItemP(BaseItemPresenter itemP);

  public Integer getPosition() {
    return this.mPosition;
  }

  public abstract void setPosition(Integer position);

  public CategoryBean mData;

  public View.OnClickListener mClickListener;

  public BaseItemPresenter mItemP;

  /**
   * Boxed Integer, so before assignment getPosition returns null, not 0, and unboxing it into an
   * int throws.
   */
  public Integer mPosition;
}
