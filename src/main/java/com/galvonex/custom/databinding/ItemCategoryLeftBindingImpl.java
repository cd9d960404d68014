/*
 * Wraps the inflated category row so its single id-tagged text view reaches CategoryItemBinding as
 * a typed field. Construction maps the views, clears the root's tag, registers the binding on root
 * and queues a first rebind, and that rebind only resets the dirty flag.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.R;

import app.databinding.CategoryItemBinding;

/**
 * Binds item_category_left.xml: the root (slot 0, tagged "layout/item_category_left_0") and the
 * view found by id in slot 1. No expression is bound here: no code binds it by name.
 */
public class ItemCategoryLeftBindingImpl extends CategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_category_name, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ItemCategoryLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: slot 0 holds the FrameLayout root and slot 1 holds the view with id
        // tv_category_name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCategoryLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in the order of the superclass constructor.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        // This cast throws ClassCastException if the layout's root is not a FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run after super(), so invalidateAll replaces the
        // all-ones starting value with the single full-rebind flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are 0 observed fields, so no field change can reach this
        // method and none is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // 0x1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
