/*
 * Holds typed references to one shop row: an image, shop name, sales, distance, share rebate,
 * total price, two further text views, a nested goods RecyclerView and an order button. It carries
 * three bindable values (a click listener, a BaseItemPresenter and the row position). Each has an
 * abstract setter and a getter that returns the stored field, so a row can be tied to its
 * presenter and its index.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.base.adapter.BaseItemPresenter;

public abstract class ShopItemBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOrder;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final RecyclerView rvGoodsList;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvMbyf;

    @NonNull
    public final TextView tvMyf;

    @NonNull
    public final TextView tvSales;

    @NonNull
    public final TextView tvShareRebate;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvTotalPrice;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Presenter for this row, set through setItemP; it is null until assigned.
     */
    @Bindable
    public BaseItemPresenter mItemP;

    /**
     * A boxed Integer, so the position can be null before a row is bound; unboxing it to int
     * without a check throws NullPointerException.
     */
    @Bindable
    public Integer mPosition;

    public ShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnOrder, ImageView iv, RecyclerView rvGoodsList, TextView tvDistance,
            TextView tvMbyf, TextView tvMyf, TextView tvSales, TextView tvShareRebate,
            TextView tvShopName, TextView tvTotalPrice) {
        // Stores ten view references once, after the superclass call.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOrder = btnOrder;
        this.iv = iv;
        this.rvGoodsList = rvGoodsList;
        this.tvDistance = tvDistance;
        this.tvMbyf = tvMbyf;
        this.tvMyf = tvMyf;
        this.tvSales = tvSales;
        this.tvShareRebate = tvShareRebate;
        this.tvShopName = tvShopName;
        this.tvTotalPrice = tvTotalPrice;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setItemP(@Nullable BaseItemPresenter itemP);

    @Nullable
    public BaseItemPresenter getItemP() {
        return mItemP;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
}
