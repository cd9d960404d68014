// Stand-in for youth Banner 1.4's com.youth.banner.loader.ImageLoader (not served by any registry): makes the
// ImageView of each banner page and loads an image into it; by default with Glide, so a subclass need not override.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
