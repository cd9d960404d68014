/*
 * Binds a goods tile with one image view and name and price text. Its single variable is a
 * ShopItemData.GoodsDTOSDTO. The subclass implements setGoodsData, and getGoodsData returns the
 * public mGoodsData field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.home.ShopItemData;

public abstract class GoodsItemBinding3 extends ViewDataBinding {
    /**
     * This field is public and mutable. It is null until the setter or other code writes it.
     */
    public ShopItemData.GoodsDTOSDTO mGoodsData;
    public final ImageView ivGoods;
    public final TextView tvGoodsName;
    public final TextView tvGoodsPrice;

    public GoodsItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGoods, TextView tvGoodsName, TextView tvGoodsPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoods = ivGoods;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
    }

    public abstract void setGoodsData(ShopItemData.GoodsDTOSDTO goodsData);

    public ShopItemData.GoodsDTOSDTO getGoodsData() {
        return mGoodsData;
    }


}
