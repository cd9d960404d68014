/*
 * Click handler for a cart item's plus button. It delegates to the fragment's memberCartUpdate
 * with false, along with the item and its quantity TextView.
 */
package app.callbacks.home;

import android.view.View;

import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.home.ShoppingCartFragment;

import app.databinding.CartGoodsItemBinding;

 public final class CartQuantityPlusListener implements View.OnClickListener {
    public final ShoppingCartFragment.CartAdapter.GoodsAdapter holder;
    public final CartMerchantGroup.MemberCartDTOSDTO member;
    public final CartGoodsItemBinding binding;

    public CartQuantityPlusListener(ShoppingCartFragment.CartAdapter.GoodsAdapter holder, CartMerchantGroup.MemberCartDTOSDTO  member, CartGoodsItemBinding binding) {
        this.holder = holder;
        this.member = member;
        this.binding = binding;
    }
    
    @Override
    public void onClick(View v) {
        // No upper limit is checked here; any cap has to come from memberCartUpdate or the server.
        holder.adapter.fragment.memberCartUpdate(member, binding.tvQuantity, false);
    }
}
