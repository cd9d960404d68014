/*
 * Click handler for a merchant group's checkout button. It collects that group's checked goods and
 * opens EditOrderConfirmFragment with the merchant info and the selected goods, or shows a toast
 * when nothing usable is selected.
 */
package app.callbacks.home;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.home.EditOrderConfirmFragment;
import com.galvonex.custom.business.home.ShoppingCartFragment;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.ToastUtils;

//去结算按钮点击监听
public final class CartSettlementClickListener implements View.OnClickListener {
    public final ShoppingCartFragment.CartAdapter holder;
    public final int position;
    
    public CartSettlementClickListener(ShoppingCartFragment.CartAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // The position is fixed at bind time, so it must still match the cart list.
        CartMerchantGroup group = holder.fragment.cartList.get(position);

        // 收集所有勾选且数量不为空的商品（包括无效商品）
        ArrayList<CartMerchantGroup.MemberCartDTOSDTO> selectedGoods = new ArrayList<>();
        int totalQuantity = 0;
        for (CartMerchantGroup.MemberCartDTOSDTO good : group.getMemberCartDTOS()) {
            // Unlike the group checkbox, this filter does not look at an item's state, so checked
            // goods of any state pass.
            if (good.isChecked() && good.getQuantity() != null) { 
                        selectedGoods.add(good);
                totalQuantity += good.getQuantity();
            }
        }

        // With quantities 3 and null on two checked goods, only the first is kept and the total is
        // 3, so checkout opens. With a single checked item at 0, the toast is shown.
        if (!selectedGoods.isEmpty()&& totalQuantity > 0) {
            Bundle args = new Bundle();
            // Only the merchant info is passed, not the whole group.
            args.putSerializable("selected_merchant", group.getMerchantInfoDTO());
            args.putSerializable("selected_goods", selectedGoods);
            holder.fragment.startContainerActivity(EditOrderConfirmFragment.class.getCanonicalName(), args);
        } else {
            ToastUtils.showShort("请选择要下单的商品且数量必须大于0");
        }
    }
}
