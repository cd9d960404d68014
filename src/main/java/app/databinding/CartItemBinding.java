/*
 * Holds typed references to the views of one cart row and the goods item bound to it. The views
 * cover the goods image, name, brand, spec, size, weight, unit, unit price and total price, and a
 * count with minus and plus controls. The view fields are final and set once in the constructor.
 * The goods item can be replaced at any time through the abstract setter and is read back through
 * the getter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.home.CartMerchantGroup;

public abstract class CartItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGoodsImage;

    /**
     * Declared as TextView rather than ImageView despite its prefix, so any code that casts it or
     * looks it up must use TextView; ivPlus below follows the same rule.
     */
    @NonNull
    public final TextView ivMinus;

    @NonNull
    public final TextView ivPlus;

    @NonNull
    public final TextView tvBrand;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSpec;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvWeight;

    /**
     * Goods item shown by this row; it is null until assigned, and getGoods returns it exactly as
     * stored.
     */
    @Bindable
    public CartMerchantGroup.MemberCartDTOSDTO mGoods;

    public CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGoodsImage, TextView ivMinus, TextView ivPlus, TextView tvBrand,
            TextView tvCount, TextView tvGoodsName, TextView tvPrice, TextView tvSize,
            TextView tvSpec, TextView tvTotalPrice, TextView tvUnit, TextView tvWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoodsImage = ivGoodsImage;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.tvBrand = tvBrand;
        this.tvCount = tvCount;
        this.tvGoodsName = tvGoodsName;
        this.tvPrice = tvPrice;
        this.tvSize = tvSize;
        this.tvSpec = tvSpec;
        this.tvTotalPrice = tvTotalPrice;
        this.tvUnit = tvUnit;
        this.tvWeight = tvWeight;
    }

    public abstract void setGoods(@Nullable CartMerchantGroup.MemberCartDTOSDTO goods);

    @Nullable
    public CartMerchantGroup.MemberCartDTOSDTO getGoods() {
        return mGoods;
    }
}
