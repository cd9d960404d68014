/*
 * Binds a layout whose root is the spec-name text itself, so one slot is mapped and nothing is
 * looked up by id. It declares no variables: setVariable() accepts any id, and executeBindings()
 * only clears the single bit invalidateAll() sets.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.databinding.SpecNameItemBinding;

public class ItemSpecOptionBindingImpl extends SpecNameItemBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both stay null because nothing is included and no view is found by id; the only view is the
     * tagged root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ItemSpecOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 1 sizes the array for the single slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSpecOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // tvSpecName is the root, so this resets the root's binding tag.
        this.tvSpecName.setTag(null);
        setRootTag(root);
        // Last step, scheduling the one pass after the view field is assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit used. executeBindings() applies nothing and just clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // this layout declares no variables
        boolean variableSet = true;
            // Returns true for every id and discards the value, unlike bindings with variables
            // that return false for ids they lack.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing makes hasPendingBindings() report false; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
