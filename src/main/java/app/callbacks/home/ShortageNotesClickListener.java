/*
 * Click handler for a merchant group's shortage-notes button. It hands the group at its bound
 * position to the fragment's loadShortageNotes.
 */
package app.callbacks.home;

import android.view.View;

import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.home.ShoppingCartFragment;

//缺货备注按钮点击监听
public final class ShortageNotesClickListener implements View.OnClickListener {
    public final ShoppingCartFragment.CartAdapter holder;
    public final int position;
    
    public ShortageNotesClickListener(ShoppingCartFragment.CartAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is captured at bind time, so the group read here depends on the cart list
        // order being unchanged.
        CartMerchantGroup group = holder.fragment.cartList.get(position);
        holder.fragment.loadShortageNotes(group);
    }
}
