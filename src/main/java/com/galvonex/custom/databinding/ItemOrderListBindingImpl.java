/*
 * Exposes the views of an inflated order-list row to OrderDetailBinding as typed fields, among
 * them a Button, an ImageView, a MarqueeTextView, many TextViews and a plain View. mapBindings
 * fills 17 slots, the private constructor casts them in the superclass's parameter order, and the
 * first queued rebind only clears the dirty flag. setItem and setVariable keep the OrderDetailBean
 * without raising a flag or requesting a rebind, so handing over an item changes nothing on
 * screen.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.R;
import com.galvonex.custom.business.order.OrderDetailBean;
import com.galvonex.custom.common.widget.MarqueeTextView;

import app.databinding.OrderDetailBinding;

/**
 * Binds item_order_list.xml: the root (slot 0, tagged "layout/item_order_list_0") and the 16 views
 * found by id in slots 1 to 16. No expression is bound here: OrderSubListFragment fills the
 * single-goods order row itself. The item variable is only stored.
 */
public class ItemOrderListBindingImpl extends OrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the puts, 1 to 16. The constructor reads them out of
        // that order; for example, btn_pay comes first from slot 16.
        sViewsWithIds.put(R.id.tv_order_no, 1);
        sViewsWithIds.put(R.id.tv_order_status, 2);
        sViewsWithIds.put(R.id.tv_shop_name, 3);
        sViewsWithIds.put(R.id.iv_goods, 4);
        sViewsWithIds.put(R.id.tv_delivery_address, 5);
        sViewsWithIds.put(R.id.tv_delivery_time, 6);
        sViewsWithIds.put(R.id.tv_freight, 7);
        sViewsWithIds.put(R.id.tv_carry_amount, 8);
        sViewsWithIds.put(R.id.tv_total_amount, 9);
        sViewsWithIds.put(R.id.tv_create_time, 10);
        sViewsWithIds.put(R.id.v_line, 11);
        sViewsWithIds.put(R.id.ll_activity_status, 12);
        sViewsWithIds.put(R.id.tv_activity_title, 13);
        sViewsWithIds.put(R.id.tv_activity_status, 14);
        sViewsWithIds.put(R.id.tv_sh, 15);
        sViewsWithIds.put(R.id.btn_pay, 16);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ItemOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is slot 0 for the root plus the 16 id slots. Every index cast in the private
        // constructor must be below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in the order of the superclass constructor.
        super(bindingComponent, root, 0
                , (Button) bindings[16]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[14]
                , (MarqueeTextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (View) bindings[11]);
        // Slot 0 is the root, found by its layout tag rather than by id.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 7 is item in the BR ids
        if (7 == variableId) {
            // A value of another type throws ClassCastException here. Null passes the cast and is
            // stored as it is.
            setItem((OrderDetailBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable OrderDetailBean Item) {
        // No dirty bit is raised and no rebind is requested, so storing an item leaves the views
        // and hasPendingBindings as they were.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the single full-rebind bit. Nothing is read from mItem.
            mDirtyFlags = 0;
        }
    }

    // 0x1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
