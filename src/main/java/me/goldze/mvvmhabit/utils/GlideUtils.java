package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import e.f.a.b_2;
import e.f.a.c_2;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.base.BaseApplication;

public class GlideUtils {

    public static void GuideClearDiskCache(Context context){
        b_2.d(context).b();
    }


    public static void GuideClearMemory(Context context){
        b_2.d(context).c();

    }

    public static  void loadCircleImage(ImageView imageView, String url){
        RequestOptions options = new RequestOptions()
                .o(R.drawable.default_img)
                .g(R.drawable.default_img)
                .f(R.drawable.default_img);
            RequestOptions options1 = new RequestOptions().v(new CircleCrop(), true);
            c_2<Drawable> dr=b_2.j(imageView.getContext()).e();
            dr.F(url);
            dr.a(options1).C(imageView);
    }

    /**
     * Builds the request from the application instance, not the view's context. Apart from that
     * and the parameter order, it matches loadImage.
     */
    public static  void loadImageView(String url, ImageView imageView) {

        RequestOptions options = new RequestOptions()
                .o(R.drawable.default_img)
                .g(R.drawable.default_img)
                .f(R.drawable.default_img);
            c_2<Drawable> dr=b_2.j(BaseApplication.getInstance()).e();
            dr.F(url);
            dr.a(options).C(imageView);
    }

    /**
     * Resolves the loader from the view's own context.
     */
    public static  void loadImage(ImageView imageView, String url){
        RequestOptions options = new RequestOptions()
                .o(R.drawable.default_img)
                .g(R.drawable.default_img)
                .f(R.drawable.default_img);
        c_2<Drawable> dr=b_2.j(imageView.getContext()).e();
        dr.F(url);
        dr.a(options).C(imageView);
    }

    /**
     * The one resource id goes to all three option calls that take R.drawable.default_img in the
     * other loaders.
     */
    public static  void loadImageView(String url, ImageView imageView,int url_id) {

        RequestOptions options = new RequestOptions()
                .o(url_id)
                .g(url_id)
                .f(url_id);
            c_2<Drawable> dr = b_2.j(BaseApplication.getInstance()).e();
            dr.F(url);
            dr.a(options).C(imageView);
    }
}
