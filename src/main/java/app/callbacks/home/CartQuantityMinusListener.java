/*
 * Click handler for a cart item's minus button. It asks the shopping cart fragment to lower the
 * item's quantity, using the quantity TextView from the item's binding.
 */
package app.callbacks.home;

import android.view.View;

import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.home.ShoppingCartFragment;

import app.databinding.CartGoodsItemBinding;

 public final class CartQuantityMinusListener implements View.OnClickListener {
    public final ShoppingCartFragment.CartAdapter.GoodsAdapter holder;
    public final CartMerchantGroup.MemberCartDTOSDTO  member;
    public final CartGoodsItemBinding binding;
    
    public CartQuantityMinusListener(ShoppingCartFragment.CartAdapter.GoodsAdapter holder, CartMerchantGroup.MemberCartDTOSDTO  member, CartGoodsItemBinding binding) {
        this.holder  = holder;
        this.member = member;
        this.binding = binding;

    }
    
    @Override
    public void onClick(View v) {
        // At quantity 0 the click does nothing, so this handler never asks for a decrease below
        // zero.
        if(member.getQuantity() > 0){
            // The true flag selects the decrease path; the plus listener passes false to the same
            // method.
            holder.adapter.fragment.memberCartUpdate(member, binding.tvQuantity, true);
        }
    }
}
