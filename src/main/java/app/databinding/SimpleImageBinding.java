/*
 * Wraps a layout whose only referenced view is a single ImageView, fixed in the constructor; no
 * model or listener is bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleImageBinding extends ViewDataBinding {
    public final ImageView ivImage;

    public SimpleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }
}
