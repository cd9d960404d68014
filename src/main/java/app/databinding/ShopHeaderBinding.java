/*
 * Binds a shop header. It holds a cover image, a goods RecyclerView and four TextViews for entry,
 * distance, name and sales. It carries two variables: a View.OnClickListener and a
 * CartMerchantGroup.MerchantInfoDTODTO as shop data. Each is passed to an abstract setter and read
 * back from its public m-field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.business.home.CartMerchantGroup;

public abstract class ShopHeaderBinding extends ViewDataBinding {
    public View.OnClickListener mClickListener;
    /**
     * This is the same DTO type as mMerchant in CartMerchantBinding. One merchant object can
     * therefore back both a cart row and this header.
     */
    public CartMerchantGroup.MerchantInfoDTODTO mShopData;
    public final ImageView ivShopCover;
    public final RecyclerView rvShopGoods;
    public final TextView tvEnterShop;
    public final TextView tvShopDistance;
    public final TextView tvShopName;
    public final TextView tvShopSales;


    /**
     * The four TextView parameters are adjacent and interchangeable to the compiler. Keep the
     * order tvEnterShop, tvShopDistance, tvShopName, tvShopSales.
     */
    public ShopHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView ivShopCover, RecyclerView rvShopGoods, TextView tvEnterShop, TextView tvShopDistance, TextView tvShopName, TextView tvShopSales) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShopCover = ivShopCover;
        this.rvShopGoods = rvShopGoods;
        this.tvEnterShop = tvEnterShop;
        this.tvShopDistance = tvShopDistance;
        this.tvShopName = tvShopName;
        this.tvShopSales = tvShopSales;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }


    /**
     * The subclass decides how setting shop data refreshes the views. getShopData returns null
     * until a value is stored.
     */
    public abstract void setShopData(CartMerchantGroup.MerchantInfoDTODTO shopData);

    public CartMerchantGroup.MerchantInfoDTODTO getShopData() {
        return mShopData;
    }


}
