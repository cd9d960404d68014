/*
 * Holds the eight TextViews of a goods row with a quantity stepper: brand, name, price, serial,
 * spec, quantity, and the minus and plus controls. It has no variables or setters, so the
 * constructor only forwards the root to ViewDataBinding and stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GoodsCountItemBinding extends ViewDataBinding {

    /**
     * Typed as TextView, so the text and click handling of the minus control go through the
     * TextView API.
     */
    public final TextView ivMinus;
    public final TextView ivPlus;
    public final TextView tvBrand;
    public final TextView tvGoodsName;
    public final TextView tvPrice;
    public final TextView tvQuantity;
    public final TextView tvSerial;
    public final TextView tvSpec;

    public GoodsCountItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView ivMinus, TextView ivPlus, TextView tvBrand,
        TextView tvGoodsName, TextView tvPrice, TextView tvQuantity, TextView tvSerial,
        TextView tvSpec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.tvBrand = tvBrand;
        this.tvGoodsName = tvGoodsName;
        this.tvPrice = tvPrice;
        this.tvQuantity = tvQuantity;
        this.tvSerial = tvSerial;
        this.tvSpec = tvSpec;
    }
}
