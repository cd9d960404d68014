package app.callbacks.home;

import android.widget.CompoundButton;

import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.home.ShoppingCartFragment;

import app.databinding.CartGoodsItemBinding;

import me.goldze.mvvmhabit.utils.ToastUtils;

//商品复选框监听
public final class MemberCartCheckListener implements CompoundButton.OnCheckedChangeListener{

    public final ShoppingCartFragment.CartAdapter.GoodsAdapter holder;
    public final CartMerchantGroup.MemberCartDTOSDTO member;
    public final CartGoodsItemBinding binding ;
    public final CartMerchantGroup group;
    
    public MemberCartCheckListener(ShoppingCartFragment.CartAdapter.GoodsAdapter holder, CartMerchantGroup.MemberCartDTOSDTO member,CartGoodsItemBinding binding ,CartMerchantGroup group) {
        this.holder = holder;
        this.member = member;
        this.binding = binding;
        this.group = group;

    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null state counts as selectable; only state 0 is refused.
        if (member.getState() != null && member.getState() == 0) {
            // 自动取消勾选并提示
            binding.cbGoods.setOnCheckedChangeListener(null);
            binding.cbGoods.setChecked(false);
            member.setChecked(false);
            ToastUtils.showShort("商品已下架，不可勾选");
            holder.adapter.fragment.setupGoodsCheckListener(binding, member, group);
            return;
        }

        // 正常选中逻辑
        member.setChecked(isChecked);
        // An empty item list makes allMatch return true, so the group ends up checked.
        boolean allChecked = group.getMemberCartDTOS()
                .stream()
                .allMatch(CartMerchantGroup.MemberCartDTOSDTO::isChecked);
        group.setChecked(allChecked);
        holder.adapter.fragment.syncAllCheckStatus();

        // Posted to the fragment view so that the whole list refreshes after this callback
        // returns, not inside it.
        holder.adapter.fragment.getView().post(new CartAdapterRefreshRunnable(holder));
    }
    
}
