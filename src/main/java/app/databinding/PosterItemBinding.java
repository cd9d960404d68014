/*
 * Holds the single ImageView of a poster item. The constructor passes the root to ViewDataBinding
 * and keeps the image reference, and there are no variables to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PosterItemBinding extends ViewDataBinding {

    public final ImageView ivPosterImage;

    public PosterItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivPosterImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPosterImage = ivPosterImage;
    }
}
