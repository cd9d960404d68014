/*
 * Generic adapter item binding. mapBindings fills one slot for the root, the three setters only
 * store their values, and executeBindings() just clears the pending flag.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.GenericItemBinding;

/**
 * Item binding with only a root view, no includes and nothing observed. Position, itemP and data
 * are stored, but executeBindings() never reads them.
 */
public class AdapterItemBindingImpl extends GenericItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids and no includes, mapBindings only records the root.
        sViewsWithIds = null;
    }
    private final android.view.View mboundView0;

    public AdapterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot, holding the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only flag. executeBindings() just clears it, so it only keeps hasPendingBindings() true until executeBindings()
                // runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 11, 8 and 4 go to position, itemP and data. Any other id returns false.
            if (11 == variableId) {
                // A non-Integer value throws ClassCastException. A null value is stored as is.
                setPosition((java.lang.Integer) variable);
            }
            else if (8 == variableId) {
                setItemP((java.lang.Class) variable);
            }
            else if (4 == variableId) {
                setData((java.lang.Class) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(java.lang.Integer Position) {
        // Stores the value without a dirty bit or a rebind request, as do the two setters below.
        this.mPosition = Position;
    }
    @Override
    public void setItemP(java.lang.Class ItemP) {
        this.mItemP = ItemP;
    }
    @Override
    public void setData(java.lang.Class Data) {
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
