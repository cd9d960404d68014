// Stand-in for youth Banner 1.4's com.youth.banner.loader.ImageLoader (not served by any registry): makes the
// ImageView of each banner page; a subclass loads the image into it (displayImage is abstract, as in the library).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
