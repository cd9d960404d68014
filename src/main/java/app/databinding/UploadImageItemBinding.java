/*
 * Holds four view references for an item: two ImageViews, a LinearLayout and a TextView. It
 * declares no bound variables, setters or getters. Any data or click handling has to be wired onto
 * these views by the code that owns the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UploadImageItemBinding extends ViewDataBinding {
  
  public final ImageView ivDelete;
  public final ImageView ivUploadedImage;
  public final LinearLayout llAddContainer;
  public final TextView tvAddIcon;
  public UploadImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivUploadedImage, LinearLayout llAddContainer, TextView tvAddIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivUploadedImage = ivUploadedImage;
    this.llAddContainer = llAddContainer;
    this.tvAddIcon = tvAddIcon;
  }

  
}
