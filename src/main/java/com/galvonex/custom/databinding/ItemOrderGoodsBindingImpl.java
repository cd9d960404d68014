/*
 * Holds the twelve child views of a cart goods row and stores a cart goods entry without writing
 * any of it to the views. The children are an image, name, brand, spec, minus and plus controls,
 * count, unit, size, weight, price and total. setVariable maps id 5 to setGoods. invalidateAll
 * marks the binding pending with 0x2, and executeBindings clears the flags and does nothing else.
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

import com.galvonex.custom.business.home.CartMerchantGroup;

import app.databinding.CartItemBinding;

public class ItemOrderGoodsBindingImpl extends CartItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The twelve children go into slots 1 to 12 by id; slot 0 is the root layout.
        sViewsWithIds.put(R.id.iv_goods_image, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
        sViewsWithIds.put(R.id.tv_brand, 3);
        sViewsWithIds.put(R.id.tv_spec, 4);
        sViewsWithIds.put(R.id.iv_minus, 5);
        sViewsWithIds.put(R.id.tvCount, 6);
        sViewsWithIds.put(R.id.iv_plus, 7);
        sViewsWithIds.put(R.id.tv_unit, 8);
        sViewsWithIds.put(R.id.tv_size, 9);
        sViewsWithIds.put(R.id.tv_weight, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_total_price, 12);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemOrderGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }

    private ItemOrderGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 7 are cast to TextView like the other text views. The layout must declare
        // them as TextView or a subclass, otherwise construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root LinearLayout is kept in this class and its tag is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once all views are assigned, so the first pass is requested.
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
            // 0x2 is the full-invalidation value here. setGoods sets no bit, so only this call or
            // the initial -1 makes the binding pending.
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
        boolean variableSet = true;
        // Only id 5 is accepted. Other ids return false, and an object that is not a
        // MemberCartDTOSDTO fails the cast.
        if (5 == variableId) {
            setGoods((CartMerchantGroup.MemberCartDTOSDTO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoods(@Nullable CartMerchantGroup.MemberCartDTOSDTO Goods) {
        // No dirty bit is set and executeBindings reads no field, so new goods update no view here.
        this.mGoods = Goods;
    }

    // The layout binds no expressions; only the dirty flags are reset
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags is all the pass does, and hasPendingBindings reads false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
