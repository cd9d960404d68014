/*
 * Click handler for a merchant group's quote button. It gathers the group's checked goods, builds
 * a reduced copy of the group holding only those goods, and opens AllShopListFragment with that
 * copy.
 */
package app.callbacks.home;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.home.ShoppingCartFragment;
import com.galvonex.custom.business.order.AllShopListFragment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class CartGroupReportClickListener implements View.OnClickListener {
public final ShoppingCartFragment.CartAdapter holder;
    public final int position;
    
    public CartGroupReportClickListener(ShoppingCartFragment.CartAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // Reads the group by the position fixed at bind time.
        CartMerchantGroup group = holder.fragment.cartList.get(position);
        // 获取勾选的商品列表
        List<CartMerchantGroup.MemberCartDTOSDTO> checkedGoods = new ArrayList<>();
        int totalQuantity = 0;
        for (CartMerchantGroup.MemberCartDTOSDTO goods : group.getMemberCartDTOS()) {
            // Goods with a null quantity are left out even when checked, and their quantity is not
            // added.
            if (goods.isChecked() && goods.getQuantity() != null) {
                checkedGoods.add(goods);
                totalQuantity += goods.getQuantity();
            }
        }
        // Both conditions are needed: two checked goods with quantities 0 and 0 give a non-empty
        // list but a total of 0, so the toast shows instead. Quantities 2 and 0 total 2, and both
        // goods are passed.
        if (!checkedGoods.isEmpty() && totalQuantity > 0) { // 选中商品总数量大于0
            // 创建精简版商家分组对象
            CartMerchantGroup subGroup = new CartMerchantGroup();
            subGroup.setMerchantInfoDTO(group.getMerchantInfoDTO());
            subGroup.setMemberOrderDTO(group.getMemberOrderDTO());
            subGroup.setMemberCartDTOS(checkedGoods); // 仅设置选中的商品
            // Merchant info, order data and the group check flag are shared by reference with the
            // original group; only the goods list is new.
            subGroup.setChecked(group.isChecked());
            // 跳转下级页面并传递数据
            Bundle bundle = new Bundle();
            bundle.putSerializable("cartMerchantGroup", subGroup);
            holder.fragment.startContainerActivity(AllShopListFragment.class.getCanonicalName(), bundle);
        } else {
            ToastUtils.showShort("请先选择要报价的商品且数量必须大于0");
        }
    }
}
