package app.callbacks.home;

import android.view.View;

import com.galvonex.custom.business.home.CartGoodsListFragment;
import com.galvonex.custom.business.home.CartMerchantGroup;

/**
 * Minus button of one row of the cart goods list: lowers the quantity by one.
 */
public final class MinusClickListener implements View.OnClickListener {
    public final CartGoodsListFragment fragment;
    public final CartMerchantGroup.MemberCartDTOSDTO goods;

    public MinusClickListener(CartGoodsListFragment fragment, CartMerchantGroup.MemberCartDTOSDTO goods) {
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        fragment.updateQuantity(goods, -1);
    }
}
