/*
 * Opens the merchant qualification page for a shop. It puts the shop's merchant info object in a
 * bundle under merchantInfoDTO, and the all-shops fragment starts a container activity hosting
 * MerchantQualificationFragment.
 */
package app.order.listeners;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.home.MerchantQualificationFragment;
import com.galvonex.custom.business.home.ShopItemData;
import com.galvonex.custom.business.order.AllShopListFragment.ShopListAdapter;

/**
 * 查看门店资质：点击
 */
public final class ShopMerchantQualificationClickListener implements View.OnClickListener {
    public final ShopListAdapter shopListAdapter;
    /**
     * The shop row whose merchant info is passed on when clicked.
     */
    public final ShopItemData shopItem;

    public ShopMerchantQualificationClickListener(ShopListAdapter shopListAdapter, ShopItemData shopItem) {
        this.shopListAdapter = shopListAdapter;
        this.shopItem = shopItem;
    }

    @Override
    public final void onClick(View v) {
        // 打开MerchantQualificationFragment，传递商户资质信息
        Bundle bundle = new Bundle();
        // The merchant info is read at click time. Because putSerializable is used,
        // getMerchantInfoDTO must return a Serializable value.
        bundle.putSerializable("merchantInfoDTO", shopItem.getMerchantInfoDTO());
        shopListAdapter.allShopListFragment.startContainerActivity(MerchantQualificationFragment.class.getCanonicalName(), bundle);
    }
}
