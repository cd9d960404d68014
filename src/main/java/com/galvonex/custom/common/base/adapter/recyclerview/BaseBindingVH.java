package com.galvonex.custom.common.base.adapter.recyclerview;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holding its binding; itemView is the binding's root.
 */
public class BaseBindingVH<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final B binding;

    public BaseBindingVH(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
