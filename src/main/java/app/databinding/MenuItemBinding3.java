/*
 * Binds a single-ImageView item to a MenuListBean, a BaseItemPresenter, a click listener and a
 * position. Every setter is abstract for a concrete subclass to implement, and each getter returns
 * its public m-field unchanged, or null before assignment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.common.base.adapter.BaseItemPresenter;
import com.galvonex.custom.data.bean.MenuListBean;

public abstract class MenuItemBinding3 extends ViewDataBinding {
  
  public final ImageView iv;
  public MenuItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  public abstract void setData(MenuListBean data);

  public MenuListBean getData() {
    return this.mData;
  }

  public BaseItemPresenter getItemP() {
    return this.mItemP;
  }

  public abstract void setItemP(BaseItemPresenter itemP);

  public View.OnClickListener getClickListener() {
    return this.mClickListener;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public Integer getPosition() {
    return this.mPosition;
  }

  public abstract void setPosition(Integer position);

  public MenuListBean mData;

  public BaseItemPresenter mItemP;

  public View.OnClickListener mClickListener;

  /**
   * Boxed, so getPosition may return null, and unboxing that into an int throws
   * NullPointerException.
   */
  public Integer mPosition;
}
