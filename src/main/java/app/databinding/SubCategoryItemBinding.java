/*
 * Binds one sub-category entry shown in a single TextView, with four layout variables: a click
 * listener, the ProductSubCategoryBean data, a BaseItemPresenter and the position. Every variable
 * has an abstract setter for a concrete subclass and a getter that returns the backing field
 * unchanged, so each reads null before it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.home.ProductSubCategoryBean;
import com.galvonex.custom.common.base.adapter.BaseItemPresenter;

public abstract class SubCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubCategory;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public ProductSubCategoryBean mData;

  @Bindable
  public BaseItemPresenter mItemP;

  /**
   * Boxed Integer, so callers that unbox it must first check it for null or they get a
   * NullPointerException.
   */
  @Bindable
  public Integer mPosition;

  public SubCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubCategory = tvSubCategory;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setData(@Nullable ProductSubCategoryBean data);

  @Nullable
  public ProductSubCategoryBean getData() {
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
