/*
 * Keeps one final reference to a category name TextView and declares no binding variables, so text
 * must be set on the view directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CategoryItemBinding extends ViewDataBinding {
  public final TextView tvCategoryName;

  public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryName = tvCategoryName;
  }

}
