/*
 * Holds the views of a goods row, an icon, a name, a price and their LinearLayout container, plus
 * an item bean, but writes nothing to those views. setItem only stores the bean and
 * executeBindings only clears the dirty flags. The flags therefore do nothing but report pending
 * work between invalidateAll and the next pass. mapBindings finds the views, and the constructor
 * hands them to the superclass, which keeps them as fields.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.business.home.GoodsHotListBean;

import app.databinding.HotGoodsItemBinding;

public class ItemHomeGoodsListBindingImpl extends HotGoodsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 1 to 3 come from this id table; slot 0, the LinearLayout, is filled by
        // mapBindings without it.
        sViewsWithIds.put(R.id.ivGoodsIcon, 1);
        sViewsWithIds.put(R.id.tvGoodsName, 2);
        sViewsWithIds.put(R.id.tvPrice, 3);
    }

    /**
     * Starts with every bit set, so the binding reports pending work from creation.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeGoodsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 0 to 3, all of which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ItemHomeGoodsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.ll.setTag(null);
        setRootTag(root);
        // Runs last, after the views have been assigned, so the flags read 0x2 and one pass is
        // requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation value here. It keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 7 is accepted. Any other id leaves the binding untouched and returns false, and
        // a non-GoodsHotListBean passed with id 7 fails the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((GoodsHotListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable GoodsHotListBean Item) {
        // No dirty bit is set and executeBindings reads no field, so a new item changes no view here.
        this.mItem = Item;
    }

    // The layout binds no expressions; only the dirty flags are reset
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
