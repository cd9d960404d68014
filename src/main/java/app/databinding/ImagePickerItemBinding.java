/*
 * Holds the views of an image-picker cell: a FrameLayout container, an ImageView and a plus
 * TextView. The constructor passes the root and counts to ViewDataBinding and then stores the
 * three views. This class does not decide whether the image or the plus sign is shown.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePickerItemBinding extends ViewDataBinding {

    public final FrameLayout flImageContainer;
    public final ImageView ivImage;
    public final TextView tvPlus;

    public ImagePickerItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout flImageContainer, ImageView ivImage, TextView tvPlus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flImageContainer = flImageContainer;
        this.ivImage = ivImage;
        this.tvPlus = tvPlus;
    }
}
