/*
 * Reacts to a merchant group's checkbox by copying its new state to the group and its goods. It
 * then schedules a fragment-wide refresh.
 */
package app.callbacks.home;

import android.widget.CompoundButton;

import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.home.ShoppingCartFragment;

//分组复选框监听
public final class CartGroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ShoppingCartFragment.CartAdapter holder;
    public final CartMerchantGroup group;
    

    public CartGroupCheckListener(ShoppingCartFragment.CartAdapter holder, CartMerchantGroup group   ) {
        this.holder  = holder;
        this.group = group;
        
      
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The group flag takes the new value even though some goods below may be left unchanged.
        group.setChecked(isChecked);
        for (CartMerchantGroup.MemberCartDTOSDTO member : group.getMemberCartDTOS()) {
            // Goods whose state is 0 are skipped, so they keep their previous check flag.
            if (member.getState() != null && member.getState() == 0) {
            continue;
            }
        member.setChecked(isChecked);
        }
        // Posted so that the list (and the select-all box) refreshes after this callback, not inside it.
        holder.fragment.getView().post(() -> holder.fragment.notifyDataSetChanged() );
    }
}
