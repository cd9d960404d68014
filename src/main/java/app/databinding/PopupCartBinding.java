/*
 * Holds typed references to an add-to-cart popup: goods image, name and price, a spec list
 * RecyclerView, a count with minus and plus controls, and an add button. It declares no bindable
 * variables and no setters, so callers fill the views through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupCartBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPopupAddCart;

    /**
     * A TextView despite the iv prefix, as is ivPlus.
     */
    @NonNull
    public final TextView ivMinus;

    @NonNull
    public final TextView ivPlus;

    @NonNull
    public final ImageView ivPopupGoods;

    @NonNull
    public final RecyclerView rvSpecList;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvPopupGoodsName;

    @NonNull
    public final TextView tvPopupPrice;

    public PopupCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnPopupAddCart, TextView ivMinus, TextView ivPlus, ImageView ivPopupGoods,
            RecyclerView rvSpecList, TextView tvCount, TextView tvPopupGoodsName,
            TextView tvPopupPrice) {
        // Stores eight view references once, after the superclass call.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPopupAddCart = btnPopupAddCart;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.ivPopupGoods = ivPopupGoods;
        this.rvSpecList = rvSpecList;
        this.tvCount = tvCount;
        this.tvPopupGoodsName = tvPopupGoodsName;
        this.tvPopupPrice = tvPopupPrice;
    }
}
