/*
 * RecyclerView adapter for address rows: each bind hands the row's data-binding object its
 * AddressBean and the shared action listener, then applies the bindings.
 */
package com.galvonex.custom.business.address;

import android.content.Context;

import app.databinding.AddressItemBinding;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;

import java.util.List;

public class AddressListAdapter extends BaseBindingAdapter<AddressBean, AddressItemBinding> {

    /**
     * Read at each bind, so rows bound before setOnAddressActionListener keep the earlier value,
     * possibly null.
     */
    private OnAddressActionListener listener;

    public AddressListAdapter(Context context, List<AddressBean> list) {
        super(context, list, R.layout.item_address);

    }

    public void setOnAddressActionListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseBindingVH<AddressItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        AddressItemBinding binding = holder.getBinding();
        binding.setAddress(getItem(position));
        binding.setListener(listener);
        // Applies the new values at once, so a recycled row does not show the previous item for a
        // frame.
        binding.executePendingBindings();
    }

    /**
     * The row's binding receives this listener, giving the layout a way to report select, edit and
     * delete for an address.
     */
    public interface OnAddressActionListener {
        void onSelect(AddressBean address);
        void onEdit(AddressBean address);
        void onDelete(AddressBean address);
    }
}
