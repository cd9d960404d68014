/*
 * Holds a single image view, stored by the constructor after ViewDataBinding gets the binding
 * component, root view and local field count; there are no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PayImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayImage;

  public PayImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayImage = ivPayImage;
  }
}
