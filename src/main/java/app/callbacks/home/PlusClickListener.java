package app.callbacks.home;

import android.view.View;

import com.galvonex.custom.business.home.CartGoodsListFragment;
import com.galvonex.custom.business.home.CartMerchantGroup;

/**
 * Plus button of one row of the cart goods list: raises the quantity by one.
 */
public final class PlusClickListener implements View.OnClickListener {
    public final CartGoodsListFragment fragment;
    public final CartMerchantGroup.MemberCartDTOSDTO goods;

    public PlusClickListener(CartGoodsListFragment fragment, CartMerchantGroup.MemberCartDTOSDTO goods) {
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        fragment.updateQuantity(goods, 1);
    }
}
