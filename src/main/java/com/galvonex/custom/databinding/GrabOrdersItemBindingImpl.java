/*
 * Binds a list item whose layout binds no expressions: the root LinearLayout is the only slot. The
 * four setters store a click listener, position, item presenter and menu-list data in superclass
 * fields for other code to read. They set no dirty bits, so executeBindings has nothing to push
 * and only clears the flags left by invalidateAll.
 */
package com.galvonex.custom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.databinding.MenuItemBinding;

public class GrabOrdersItemBindingImpl extends MenuItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no includes and no views found only by id;
        // mapBindings fills slot 0 alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public GrabOrdersItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GrabOrdersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. hasPendingBindings keeps returning true until
                // executeBindings clears it.
                mDirtyFlags = 0x10L;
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
        // Four ids are accepted, each cast to its setter's type; a value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setItemP((com.galvonex.custom.common.base.adapter.BaseItemPresenter) variable);
        }
        else if (4 == variableId) {
            setData((com.galvonex.custom.data.bean.MenuListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Like the other three setters, this only stores the value and requests no rebind.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setItemP(com.galvonex.custom.common.base.adapter.BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
    }
    @Override
    public void setData(com.galvonex.custom.data.bean.MenuListBean Data) {
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): position
        flag 2 (0x4L): itemP
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
