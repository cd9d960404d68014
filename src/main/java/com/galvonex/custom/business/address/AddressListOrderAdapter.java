/*
 * RecyclerView adapter for the address picker: binds each row to its AddressBean and one click
 * listener, which AddressListOrderFragment uses to return the chosen address.
 */
package com.galvonex.custom.business.address;

import android.content.Context;

import app.databinding.AddressOrderItemBinding;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;

import java.util.List;

public class AddressListOrderAdapter extends BaseBindingAdapter<AddressBean, AddressOrderItemBinding> {

    /**
     * Read at each bind; rows bound before setOnItemClickListener keep the earlier value.
     */
    private OnAddressItemClickListener listener;

    public AddressListOrderAdapter(Context context, List<AddressBean> list) {
        super(context, list, R.layout.item_address_order);

    }

    public void setOnItemClickListener(OnAddressItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseBindingVH<AddressOrderItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        AddressOrderItemBinding binding = holder.getBinding();
        binding.setAddress(getItem(position));
        binding.setListener(listener);
        // Applies the values immediately, so a recycled row shows its new item without waiting a
        // frame.
        binding.executePendingBindings();
    }

    public interface OnAddressItemClickListener {
        void onAddressClick(AddressBean address);
    }
}
