/*
 * Declares three bound variables, itemP, position and data, each with an abstract setter and a
 * getter that reads a public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GenericItemBinding extends ViewDataBinding {
  public GenericItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * itemP and data are typed as raw java.lang.Class, so only Class objects can be bound, not item
   * instances.
   */
  public abstract void setItemP(@Nullable Class itemP);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setData(@Nullable Class data);

  @Nullable
  public Class getItemP() {
    return mItemP;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public Class getData() {
    return mData;
  }

  public Class mItemP;

  public Integer mPosition;

  public Class mData;
}
