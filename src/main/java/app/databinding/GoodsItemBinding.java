/*
 * Holds the image view and name text view of one goods entry, stored by the constructor after
 * ViewDataBinding receives the binding component, root view and local field count; there are no
 * bindable variables to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvGoodsName;

  public GoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods, TextView tvGoodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
  }
}
