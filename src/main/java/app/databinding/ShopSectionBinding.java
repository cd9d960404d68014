/*
 * Holds final references to a shop CheckBox, a goods RecyclerView and a shop name TextView. There
 * are no binding variables, so the checkbox state and list adapter are managed on the views
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShopSectionBinding extends ViewDataBinding {
    public final CheckBox cbShop;
    public final RecyclerView rvGoods;
    public final TextView tvShopName;

    public ShopSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbShop, RecyclerView rvGoods, TextView tvShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbShop = cbShop;
        this.rvGoods = rvGoods;
        this.tvShopName = tvShopName;
    }
}
