/*
 * Holds final references to a row LinearLayout, its image view and a name TextView. It declares no
 * variables or setters, so all content is pushed onto the views by hand.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GoodsRowBinding2 extends ViewDataBinding {
    public final LinearLayout item;
    public final ImageView ivGoods;
    public final TextView tvGoodsName;

    /**
     * The item parameter is the containing LinearLayout, passed separately from the root that goes
     * to the base class.
     */
    public GoodsRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout item, ImageView ivGoods, TextView tvGoodsName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.ivGoods = ivGoods;
        this.tvGoodsName = tvGoodsName;
    }




}
