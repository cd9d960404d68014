/*
 * Holds the views of one goods row: a LinearLayout container, an image, and the brand, name, price
 * and spec texts. There is no view model, so callers fill the views directly; the constructor
 * stores them after the ViewDataBinding super call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GoodsItemBinding2 extends ViewDataBinding {

    public final LinearLayout item;
    /**
     * Only the ImageView is held; loading an image into it is up to the caller.
     */
    public final ImageView ivGoods;
    public final TextView tvBrand;
    public final TextView tvGoodsName;
    public final TextView tvPrice;
    public final TextView tvSpec;

    public GoodsItemBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout item, ImageView ivGoods, TextView tvBrand,
        TextView tvGoodsName, TextView tvPrice, TextView tvSpec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.ivGoods = ivGoods;
        this.tvBrand = tvBrand;
        this.tvGoodsName = tvGoodsName;
        this.tvPrice = tvPrice;
        this.tvSpec = tvSpec;
    }
}
