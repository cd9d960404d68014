/*
 * Click handler for one cart row's minus button. It lowers the bound cart item's quantity by one
 * and shows the new count in the row. It then has the owning adapter's fragment recompute that
 * row's price and the overall total.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.order.OrderFinalConfirmFragment;

import app.databinding.CartItemBinding;

public final class DecreaseQuantityClickListener implements View.OnClickListener {
    public final CartItemBinding binding;
    public final CartMerchantGroup.MemberCartDTOSDTO cartItem;
    public final OrderFinalConfirmFragment.CartItemAdapter owner;
    
    public DecreaseQuantityClickListener(OrderFinalConfirmFragment.CartItemAdapter owner, CartMerchantGroup.MemberCartDTOSDTO cartItem, CartItemBinding binding) {
        this.owner = owner;
        this.cartItem = cartItem;
        this.binding = binding;
    }
    
    @Override
    public final void onClick(View v) {
        // A null quantity, or one already at 1, is left unchanged, so the count never drops below
        // 1. For example, 2 becomes 1, but 1 stays 1.
        if (cartItem.getQuantity() != null && cartItem.getQuantity() > 1) {
            cartItem.setQuantity(cartItem.getQuantity() - 1);
            binding.tvCount.setText(String.valueOf(cartItem.getQuantity()));
            owner.fragment.updateItemTotalPrice(binding, cartItem);
            owner.fragment.updateTotalAmount();
        }
    }
}
