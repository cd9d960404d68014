/*
 * Holds a selectable goods row: a CheckBox, an image, the name and spec texts, and a count with
 * minus and plus TextViews. No variables are declared, so the caller pushes selection state and
 * counts into these views. The constructor stores the views after calling ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GoodsSelectItemBinding extends ViewDataBinding {

    public final CheckBox cbGoods;
    public final ImageView ivGoods;
    public final TextView ivMinus;
    public final TextView ivPlus;
    public final TextView tvCount;
    public final TextView tvGoodsName;
    public final TextView tvSpec;

    public GoodsSelectItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CheckBox cbGoods, ImageView ivGoods, TextView ivMinus,
        TextView ivPlus, TextView tvCount, TextView tvGoodsName, TextView tvSpec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbGoods = cbGoods;
        this.ivGoods = ivGoods;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.tvCount = tvCount;
        this.tvGoodsName = tvGoodsName;
        this.tvSpec = tvSpec;
    }
}
