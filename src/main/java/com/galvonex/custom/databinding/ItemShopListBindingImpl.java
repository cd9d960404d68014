/*
 * Holds a product row whose root is the only tagged view; the RecyclerView, image, marquee text
 * and six plain texts are found by id and handed to the base class. setPosition(), setItemP() and
 * setClickListener() only keep their values, and setVariable() routes ids 11, 8 and 3 to them. The
 * constructor's call to invalidateAll() sets 0x8 and schedules one pass, which executeBindings()
 * spends resetting the flags.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.R;

import app.databinding.ShopProductItemBinding;

/**
 * Binding for a layout whose variables drive no views. Every view is only looked up, so executeBindings() just
 * clears the flags.
 */
public class ItemShopListBindingImpl extends ShopProductItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 are filled by id lookup; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sv_commodity_photo, 1);
        sViewsWithIds.put(R.id.tv_data_weixin, 2);
        sViewsWithIds.put(R.id.tv_name_weixin, 3);
        sViewsWithIds.put(R.id.tv_des_weixin, 4);
        sViewsWithIds.put(R.id.tv_price_weixin, 5);
        sViewsWithIds.put(R.id.tv_pv_weixin, 6);
        sViewsWithIds.put(R.id.tv_dealer_weixin, 7);
        sViewsWithIds.put(R.id.btn_card_weixin, 8);
        sViewsWithIds.put(R.id.btn_card_content_weixin, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Apart from this initial all-ones value, 0x8 from invalidateAll() is the only bit ever set.
     */
    private long mDirtyFlags = -1L;

    public ItemShopListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 sizes the array for slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemShopListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class order, not slot order: the RecyclerView at slot 9 comes
        // first and the texts run from slot 8 down to 2.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.galvonex.custom.common.widget.MarqueeTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only view whose binding tag is reset here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the first pass is scheduled after every field is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; no code tests which bit is set, so the value only matters
            // to hasPendingBindings().
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings() runs, since nothing but invalidateAll() sets
            // bits afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPosition(Integer Position) {
        // Stores only. No dirty bit is set, no change is notified and no pass is requested,
        // because executeBindings() reads none of the variables.
        this.mPosition = Position;
    }

    @Override
    public void setItemP(com.galvonex.custom.common.base.adapter.BaseItemPresenter ItemP) {
        // Stores only, like setPosition().
        this.mItemP = ItemP;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Stores only; no view is given this listener.
        this.mClickListener = ClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false; a known id with a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
            // 11: position, 8: itemP, 3: clickListener
            if (11 == variableId) {
                // A null Integer is stored as is, since the value is never unboxed.
                setPosition((Integer) variable);
            }
            else if (8 == variableId) {
                setItemP((com.galvonex.custom.common.base.adapter.BaseItemPresenter) variable);
            }
            else if (3 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply. Clearing the flags is what makes hasPendingBindings() report false afterwards.
            mDirtyFlags = 0;
        }
    }
}
