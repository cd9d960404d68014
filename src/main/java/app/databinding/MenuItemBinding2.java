/*
 * Binds one menu entry that shows a single image and carries four layout variables: a click
 * listener, the MenuListBean data, a BaseItemPresenter and the item's position. Each variable has
 * an abstract setter implemented by a concrete subclass and a getter that returns the backing
 * field, so all four read as null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.common.base.adapter.BaseItemPresenter;
import com.galvonex.custom.data.bean.MenuListBean;

public abstract class MenuItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public MenuListBean mData;

  @Bindable
  public BaseItemPresenter mItemP;

  /**
   * Boxed Integer, so a position that was never set reads as null rather than 0.
   */
  @Bindable
  public Integer mPosition;

  public MenuItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setData(@Nullable MenuListBean data);

  @Nullable
  public MenuListBean getData() {
    return mData;
  }

  public abstract void setItemP(@Nullable BaseItemPresenter itemP);

  @Nullable
  public BaseItemPresenter getItemP() {
    return mItemP;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
