/*
 * Binding adapter that lists the goods inside one order of the order sub-list. On each bind, the
 * base class binds the item first; then Glide loads the goods image, showing the app logo until it
 * arrives, and the goods name is set. The owner adapter is kept only to reach its fragment's
 * Context for Glide.
 */
package app.order.listeners;

import com.galvonex.custom.R;
import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.business.order.OrderItemData;
import com.galvonex.custom.business.order.OrderSubListFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;

import app.databinding.GoodsItemBinding;

import com.bumptech.glide.Glide;

import java.util.List;

public class OrderGoodsAdapter extends BaseBindingAdapter<OrderItemData.MemberOrderDetailDTOS, GoodsItemBinding> {

        public final OrderSubListFragment.SubListAdapter owner;
        public final OrderItemData orderData;

        public OrderGoodsAdapter(OrderSubListFragment.SubListAdapter owner, Context context, List<OrderItemData.MemberOrderDetailDTOS> data, int bindingVariableId, OrderItemData orderData) {
            super(context, data, bindingVariableId);
            this.owner = owner;
            this.orderData = orderData;
        }

        @Override
        public void onBindViewHolder(BaseBindingVH<GoodsItemBinding> holder, int position) {
            super.onBindViewHolder(holder, position);

            GoodsItemBinding binding = holder.getBinding();
            // The item comes from the order's own detail list at the same position, not from the
            // list passed to the constructor. So the order's detail list must hold an entry for
            // every position that gets bound.
            OrderItemData.MemberOrderDetailDTOS goodsItem = orderData.getMemberOrderDetailDTOS().get(position);

            Glide.with(owner.fragment.getContext())
                    .load(goodsItem.getGoodsImg())
                    .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                    .into(binding.ivGoods);

            binding.tvGoodsName.setText(goodsItem.getGoodsName());
        }
    }
