/*
 * Binds an agent item view: it keeps the ImageView passed in at construction and exposes a String
 * item variable through an abstract setter and a getter that reads the public mItem field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AgentItemBinding extends ViewDataBinding {
  @Nullable
  public final ImageView ivAgentImg;

  public AgentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAgentImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgentImg = ivAgentImg;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  public String mItem;
}
