/*
 * Binds a single TextView for a spec name and declares no layout variables, so its text is set
 * from code on tvSpecName.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SpecNameItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSpecName;

  public SpecNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSpecName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpecName = tvSpecName;
  }
}
