/*
 * Click handler for one cart row's plus button. It raises the bound cart item's quantity by one
 * and shows the new count in the row. It then has the owning adapter's fragment recompute that
 * row's price and the overall total.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.order.OrderFinalConfirmFragment;

import app.databinding.CartItemBinding;

public final class IncreaseQuantityClickListener implements View.OnClickListener {
    public final CartItemBinding binding;
    public final CartMerchantGroup.MemberCartDTOSDTO cartItem;
    public final OrderFinalConfirmFragment.CartItemAdapter owner;
    
    public IncreaseQuantityClickListener(OrderFinalConfirmFragment.CartItemAdapter owner, CartMerchantGroup.MemberCartDTOSDTO cartItem, CartItemBinding binding) {
        this.owner = owner;
        this.cartItem = cartItem;
        this.binding = binding;
    }
    
    @Override
    public final void onClick(View v) {
        // Only a null quantity is skipped, and no upper limit is checked here, so each click turns
        // 3 into 4, 4 into 5, and so on.
        if (cartItem.getQuantity() != null) {
            cartItem.setQuantity(cartItem.getQuantity() + 1);
            binding.tvCount.setText(String.valueOf(cartItem.getQuantity()));
            owner.fragment.updateItemTotalPrice(binding, cartItem);
            owner.fragment.updateTotalAmount();
        }
    }
}
