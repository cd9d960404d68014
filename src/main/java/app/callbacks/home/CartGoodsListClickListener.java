/*
 * Click handler for a merchant row's goods-list button. It looks up the merchant group at its
 * bound position in the fragment's cart list. It then opens CartGoodsListFragment in a container
 * activity, passing the displayed merchant name and that group's goods as bundle arguments.
 */
package app.callbacks.home;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.home.CartGoodsListFragment;
import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.home.ShoppingCartFragment;

import app.databinding.CartMerchantBinding;

import java.io.Serializable;

import me.goldze.mvvmhabit.utils.ToastUtils;

//点击商品列表按钮
public final class CartGoodsListClickListener implements View.OnClickListener {
    public final ShoppingCartFragment.CartAdapter holder;
    public final int position;
    public final CartMerchantBinding binding;
    
    public CartGoodsListClickListener(ShoppingCartFragment.CartAdapter holder, int position, CartMerchantBinding binding) {
        this.holder = holder;
        this.position = position;
        this.binding =binding;
    }
    
    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is built, so the cart list must not be reordered
        // or shrunk before the click, or another group is read.
        CartMerchantGroup group = holder.fragment.cartList.get(position);
        // A null or empty goods list shows a toast and opens nothing.
        if (group.getMemberCartDTOS() == null || group.getMemberCartDTOS().isEmpty()) {
            ToastUtils.showShort("暂无可查看的商品");
            return;
        }
        Bundle bundle = new Bundle();
        // The title comes from the text currently shown in the row, not from the group data.
        bundle.putString("title", binding.tvMerchantName.getText().toString());
        // The cast throws ClassCastException if the list's runtime type is not Serializable.
        bundle.putSerializable("goods_list", (Serializable) group.getMemberCartDTOS());
        holder.fragment.startContainerActivity(CartGoodsListFragment.class.getCanonicalName(), bundle);
        
    }
}
