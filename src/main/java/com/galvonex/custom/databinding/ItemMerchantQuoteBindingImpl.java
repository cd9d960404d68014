/*
 * Holds the views of a merchant quote card: a shop image, rebate, shop name, sales, tv_myf,
 * tv_mbyf, distance, a goods RecyclerView, total price and an order button. It also stores a
 * position, a presenter and a click listener without binding any of them to views. setVariable
 * routes ids 11, 8 and 3 to those setters, which only assign fields. invalidateAll sets 0x8 and
 * requests a pass, and that pass only clears the flags.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.common.base.adapter.BaseItemPresenter;

import app.databinding.ShopItemBinding;

public class ItemMerchantQuoteBindingImpl extends ShopItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ten children go into slots 1 to 10 by id; slot 0 is the root layout.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_share_rebate, 2);
        sViewsWithIds.put(R.id.tvShopName, 3);
        sViewsWithIds.put(R.id.tvSales, 4);
        sViewsWithIds.put(R.id.tv_myf, 5);
        sViewsWithIds.put(R.id.tv_mbyf, 6);
        sViewsWithIds.put(R.id.tvDistance, 7);
        sViewsWithIds.put(R.id.rvGoodsList, 8);
        sViewsWithIds.put(R.id.tvTotalPrice, 9);
        sViewsWithIds.put(R.id.btnOrder, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMerchantQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    private ItemMerchantQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order: the button (slot 10) first, then the
        // image, the RecyclerView and the text views. Each cast must match the view class the
        // layout declares, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[10]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is kept in this class, and its tag is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the pass is requested once all views are assigned.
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
            // 0x8 is the full-invalidation value here. No setter sets a bit, so after a pass only
            // another invalidateAll makes hasPendingBindings true again.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Example: setVariable(8, presenter) stores it in mItemP and returns true. Id 4, which the
        // list rows use for data, returns false here.
        if (11 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setItemP((BaseItemPresenter) variable);
        } else if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stored only. No dirty bit, no notification, and executeBindings reads none of these fields.
        this.mPosition = Position;
    }

    @Override
    public void setItemP(@Nullable BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    // The layout binds no expressions; only the dirty flags are reset
    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass has no views to update and only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
