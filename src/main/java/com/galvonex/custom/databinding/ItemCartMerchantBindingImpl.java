/*
 * Wraps the inflated cart merchant item layout in a binding. mapBindings collects the root and
 * twelve id views, and the private constructor passes them to CartMerchantBinding in its parameter
 * order. The one variable, merchant, is accepted through setVariable or setMerchant. It never
 * marks the binding dirty, and executeBindings reads no variable and sets no view. The dirty mask
 * only moves between 0x1 after invalidateAll and 0 after a pass.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.R;
import com.galvonex.custom.business.home.CartMerchantGroup;

import app.databinding.CartMerchantBinding;

/**
 * Binds item_cart_merchant.xml: the root (slot 0, tagged "layout/item_cart_merchant_0") and the 12
 * views found by id in slots 1 to 12. No expression is bound here: ShoppingCartFragment fills the
 * texts, visibilities and clicks itself. The merchant variable is only stored.
 */
public class ItemCartMerchantBindingImpl extends CartMerchantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 12 come from these ids. In the constructor, slot 12 is the first view
        // argument and slot 7 is the last, passed as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_merchant, 1);
        sViewsWithIds.put(R.id.tv_merchant_name, 2);
        sViewsWithIds.put(R.id.iv_goods_list, 3);
        sViewsWithIds.put(R.id.ll_loc, 4);
        sViewsWithIds.put(R.id.iv_loc, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.rv_goods, 8);
        sViewsWithIds.put(R.id.tv_merchant_total, 9);
        sViewsWithIds.put(R.id.btn_stock_out, 10);
        sViewsWithIds.put(R.id.btn_quote, 11);
        sViewsWithIds.put(R.id.btn_order, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemCartMerchantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the root plus twelve id slots; a view added to the layout needs this count
        // raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemCartMerchantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in the order of the superclass constructor.
        super(bindingComponent, root, 0
                , (Button) bindings[12]
                , (Button) bindings[11]
                , (Button) bindings[10]
                , (CheckBox) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (View) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root container's layout tag is cleared, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer, so the mask becomes 0x1 and the scheduled pass only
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
            // True only between invalidateAll and the next executeBindings; setMerchant never
            // makes it true.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is merchant in the BR ids
        if (10 == variableId) {
            // The cast throws ClassCastException when the value is not a MerchantInfoDTODTO.
            setMerchant((CartMerchantGroup.MerchantInfoDTODTO) variable);
            return true;
        }
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    public void setMerchant(@Nullable CartMerchantGroup.MerchantInfoDTODTO Merchant) {
        // No dirty bit, no notifyPropertyChanged and no requestRebind follow, so a new merchant
        // alone starts no pass and changes no view.
        this.mMerchant = Merchant;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so no change reaches this method.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only clears the mask; the stored merchant is not read here.
            mDirtyFlags = 0;
        }
    }

    // 0x1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
