/*
 * Binds a product card and installs one listener on btnAddCart, an ImageView. setClickListener
 * stores the listener, raises bit 0x1, notifies observers of property 3 and requests a rebind,
 * while invalidateAll raises 0x2. executeBindings takes and clears the flags under the lock and,
 * if either bit is set, installs the current listener. setItemP only records the presenter, with
 * no flag and no rebind.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.adapter.BaseItemPresenter;

import app.databinding.ProductItemBinding;

/**
 * Binds item_product.xml: the root (slot 0, tagged "layout/item_product_0") and the 10 views found
 * by id in slots 1 to 10. The click listener goes on btnAddCart, which the product adapters tag
 * with the row's product; the texts, image and row click are set by the adapters. The itemP
 * variable is only stored.
 */
public class ItemProductBindingImpl extends ProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ten ids map to slots 1 to 10. The constructor passes them on in a different order,
        // starting with btn_add_cart from slot 9.
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.iv_product, 2);
        sViewsWithIds.put(R.id.tv_product_name, 3);
        sViewsWithIds.put(R.id.tv_product_brand, 4);
        sViewsWithIds.put(R.id.tv_product_spec, 5);
        sViewsWithIds.put(R.id.tv_product_unit, 6);
        sViewsWithIds.put(R.id.rmb, 7);
        sViewsWithIds.put(R.id.tv_product_price, 8);
        sViewsWithIds.put(R.id.btn_add_cart, 9);
        sViewsWithIds.put(R.id.tv_cart_quantity, 10);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ItemProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This also drops a pending 0x1. That does no harm, because the 0x3 mask in
            // executeBindings still fires on 0x2 alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // variable ids: 3 = clickListener, 8 = itemP
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Example: id 3 with a listener stores it and returns true, and id 8 with a presenter
        // stores that. Any other id, such as 5, reaches the else and returns false.
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (8 == variableId) {
            setItemP((BaseItemPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 3 even if the same listener is set again.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setItemP(@Nullable BaseItemPresenter ItemP) {
        // Unlike setClickListener, this neither marks the binding dirty nor asks for a rebind, and
        // no view reads the presenter here.
        this.mItemP = ItemP;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing in one locked step means a listener set during the
            // pass raises a new bit for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Example: a full rebind leaves 0x2, and 0x2 & 0x3 = 2, so the listener is applied. If the
        // listener is null, any earlier listener is removed from btnAddCart.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAddCart.setOnClickListener(clickListener);
        }
    }

    // 0x1: clickListener set, 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
