/*
 * Backs a goods card with an image and two texts found by id at slots 1 to 3 and a tagged root at
 * slot 0, all passed to the base class. clickListener, position and itemP are kept by setters that
 * mark nothing dirty, and setVariable() dispatches ids 3, 11 and 8 to them. The pass scheduled by
 * invalidateAll() in the constructor does nothing but reset the flags.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.R;

import app.databinding.GoodsCardItemBinding;

/**
 * Binding whose variables drive no views. The image and the two texts are only looked up, and executeBindings()
 * just clears the flags.
 */
public class ItemShopQuoteGoodsBindingImpl extends GoodsCardItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three views come from id lookup; slot 0 comes from the root's binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sv_commodity_photo, 1);
        sViewsWithIds.put(R.id.tv_commodity_name, 2);
        sViewsWithIds.put(R.id.tv_commodity_des, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Apart from this initial all-ones value, 0x8 from invalidateAll() is the only bit ever set.
     */
    private long mDirtyFlags = -1L;

    public ItemShopQuoteGoodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 sizes the array for slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShopQuoteGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only view whose binding tag is reset.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last, so the first pass is scheduled once every field is assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x8; no bit is tested, so it only keeps
            // hasPendingBindings() true until the pass.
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
            return false;
        }
    }

    @Override
    public void setPosition(Integer Position) {
        // Stores only: no dirty bit and no notification, since executeBindings() reads nothing.
        this.mPosition = Position;
    }

    @Override
    public void setItemP(com.galvonex.custom.common.base.adapter.BaseItemPresenter ItemP) {
        // Stores only, with no dirty bit or notification.
        this.mItemP = ItemP;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Stores only; no view receives this listener.
        this.mClickListener = ClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false; a wrong value type for a known id throws ClassCastException
        // at the cast.
        boolean variableSet = true;
            // 3: clickListener, 11: position, 8: itemP
            if (3 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (11 == variableId) {
                setPosition((Integer) variable);
            }
            else if (8 == variableId) {
                setItemP((com.galvonex.custom.common.base.adapter.BaseItemPresenter) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply. Clearing the flags makes hasPendingBindings() report false.
            mDirtyFlags = 0;
        }
    }
}
