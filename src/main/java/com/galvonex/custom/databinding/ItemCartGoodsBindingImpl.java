/*
 * Wraps the inflated cart goods item layout in a binding. mapBindings collects the root and seven
 * id views, and the private constructor passes those views to GoodsSelectItemBinding. No variables
 * or observed fields exist. The dirty mask is set to 0x1 by invalidateAll and cleared by
 * executeBindings, which changes no view.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.R;

import app.databinding.GoodsSelectItemBinding;

/**
 * Binds item_cart_goods.xml: the root (slot 0, tagged "layout/item_cart_goods_0") and the 7 views
 * found by id in slots 1 to 7. No expression is bound here: no code binds it by name.
 */
public class ItemCartGoodsBindingImpl extends GoodsSelectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot number here. The constructor passes the slots in the superclass
        // parameter order instead: slot 5 is the third view argument and slot 3 is the sixth.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_goods, 1);
        sViewsWithIds.put(R.id.iv_goods, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.tv_spec, 4);
        sViewsWithIds.put(R.id.iv_minus, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.iv_plus, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemCartGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root plus the seven id slots; adding a view to the layout means raising
        // this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemCartGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in the order of the superclass constructor.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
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
            // True only from invalidateAll until the next executeBindings.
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
        // 0 observed fields are registered in the super call, so nothing reaches this method.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only clears the mask; it writes to no view.
            mDirtyFlags = 0;
        }
    }

    // 0x1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
