/*
 * Binds one menu entry to four variables: a BaseItemPresenter, its list position, a click listener
 * and a MenuListBean. Each has an abstract setter and a getter over a public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.common.base.adapter.BaseItemPresenter;
import com.galvonex.custom.data.bean.MenuListBean;

public abstract class MenuItemBinding extends ViewDataBinding {
  public MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemP(@Nullable BaseItemPresenter itemP);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setData(@Nullable MenuListBean data);

  @Nullable
  public BaseItemPresenter getItemP() {
    return mItemP;
  }

  /**
   * Boxed Integer that may be null; unboxing the result straight into an int throws a
   * NullPointerException when no position has been stored.
   */
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public MenuListBean getData() {
    return mData;
  }

  public BaseItemPresenter mItemP;

  public Integer mPosition;

  public View.OnClickListener mClickListener;

  public MenuListBean mData;
}
