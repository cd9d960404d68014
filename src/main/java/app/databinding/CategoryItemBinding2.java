/*
 * Binds one category entry made of an icon and a name text, keeping both views as final fields set
 * in the constructor. Its CategoryBean variable lives in mItem. setItem is left to a concrete
 * subclass, and getItem returns null until that subclass assigns the field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.home.CategoryBean;

public abstract class CategoryItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final TextView tvCategoryName;

  @Bindable
  public CategoryBean mItem;

  public CategoryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategoryIcon, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategoryIcon = ivCategoryIcon;
    this.tvCategoryName = tvCategoryName;
  }

  public abstract void setItem(@Nullable CategoryBean item);

  @Nullable
  public CategoryBean getItem() {
    return mItem;
  }
}
