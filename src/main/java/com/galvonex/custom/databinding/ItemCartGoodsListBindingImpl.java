/*
 * Wraps the inflated cart goods list item layout in a binding. mapBindings collects the root and
 * eight id views, and the private constructor passes all eight, as TextViews, to
 * GoodsCountItemBinding. There are no variables or observed fields. The dirty mask goes to 0x1 on
 * invalidateAll and back to 0 in executeBindings, which touches no view.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.R;

import app.databinding.GoodsCountItemBinding;

/**
 * Binds item_cart_goods_list.xml: the root (slot 0, tagged "layout/item_cart_goods_list_0") and
 * the 8 views found by id in slots 1 to 8. No expression is bound here: CartGoodsListFragment
 * fills every text itself.
 */
public class ItemCartGoodsListBindingImpl extends GoodsCountItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here differ from the argument order in the constructor: slot 6 is the
        // first view argument and slot 1 is the seventh.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_serial, 1);
        sViewsWithIds.put(R.id.tv_brand, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.tv_spec, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.iv_minus, 6);
        sViewsWithIds.put(R.id.tv_quantity, 7);
        sViewsWithIds.put(R.id.iv_plus, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemCartGoodsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the root plus eight id slots, and the constructor reads slots up to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemCartGoodsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in the order of the superclass constructor.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root container's layout tag is cleared, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x1 after the all-ones initializer and schedules a pass that only
        // clears it.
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
            // True only between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, since the layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so no change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only clears the mask and writes to no view.
            mDirtyFlags = 0;
        }
    }

    // 0x1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
