/*
 * Holds two final view references, a FrameLayout container and the ImageView inside it. It has no
 * binding variables, so images are set on ivGoodsImage directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class GoodsImageBinding extends ViewDataBinding {
    public final FrameLayout flImageContainer;
    public final ImageView ivGoodsImage;
    public GoodsImageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flImageContainer, ImageView ivGoodsImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flImageContainer = flImageContainer;
        this.ivGoodsImage = ivGoodsImage;
    }
}
