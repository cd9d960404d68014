/*
 * Static helpers around Glide that clear its caches and load a URL into an ImageView. Each loader
 * sets one drawable as placeholder, fallback and error, starts a Drawable request, sets the URL,
 * applies the options and calls into(). They differ in the context given to Glide.with, an
 * optional circle crop, and a caller-chosen drawable.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.base.BaseApplication;

public class GlideUtils {

    /**
     * Glide requires clearDiskCache to run on a background thread.
     */
    public static void GuideClearDiskCache(Context context){
        Glide.get(context).clearDiskCache();
    }


    /**
     * Glide requires clearMemory to run on the main thread.
     */
    public static void GuideClearMemory(Context context){
        Glide.get(context).clearMemory();

    }

    public static  void loadCircleImage(ImageView imageView, String url){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img)
                .fallback(R.drawable.default_img)
                .error(R.drawable.default_img);
            // The circle crop is kept in separate options applied after the defaults.
            RequestOptions options1 = new RequestOptions().transform(new CircleCrop());
            RequestBuilder<Drawable> dr=Glide.with(imageView.getContext()).asDrawable();
            dr.load(url);
            dr.apply(options).apply(options1).into(imageView);
    }

    public static  void loadImageView(String url, ImageView imageView) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img)
                .fallback(R.drawable.default_img)
                .error(R.drawable.default_img);
            // Binding to the application instance ties the load to the app's lifecycle, not the
            // view's screen.
            RequestBuilder<Drawable> dr=Glide.with(BaseApplication.getInstance()).asDrawable();
            dr.load(url);
            dr.apply(options).into(imageView);
    }

    public static  void loadImage(ImageView imageView, String url){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img)
                .fallback(R.drawable.default_img)
                .error(R.drawable.default_img);
        RequestBuilder<Drawable> dr=Glide.with(imageView.getContext()).asDrawable();
        dr.load(url);
        dr.apply(options).into(imageView);
    }

    /**
     * url_id is a drawable resource id used for placeholder, fallback and error alike.
     */
    public static  void loadImageView(String url, ImageView imageView,int url_id) {

        RequestOptions options = new RequestOptions()
                .placeholder(url_id)
                .fallback(url_id)
                .error(url_id);
            RequestBuilder<Drawable> dr = Glide.with(BaseApplication.getInstance()).asDrawable();
            dr.load(url);
            dr.apply(options).into(imageView);
    }
}
