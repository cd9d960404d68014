/*
 * Maps an inflated multi-goods order row onto OrderItemBinding: 18 id-tagged views, including a
 * RecyclerView and a MarqueeTextView, plus the FrameLayout root. The private constructor passes
 * the views to the superclass in its parameter order, which differs from slot order, then
 * registers the binding on the root and queues a rebind. The OrderItemData is only held in mItem.
 * No view reads it here, and setting it schedules no pass.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.R;
import com.galvonex.custom.business.order.OrderItemData;
import com.galvonex.custom.common.widget.MarqueeTextView;

import app.databinding.OrderItemBinding;

/**
 * Binds item_order_list_multi_goods.xml: the root (slot 0, tagged
 * "layout/item_order_list_multi_goods_0") and the 18 views found by id in slots 1 to 18. No
 * expression is bound here: OrderSubListFragment fills the multi-goods order row itself. The item
 * variable is only stored.
 */
public class ItemOrderListMultiGoodsBindingImpl extends OrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ll takes slot 1 and btn_pay slot 18. The casts in the private constructor depend on
        // these exact numbers, so renumbering one means changing the matching cast.
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.tv_order_no, 2);
        sViewsWithIds.put(R.id.tv_order_status, 3);
        sViewsWithIds.put(R.id.tv_shop_name, 4);
        sViewsWithIds.put(R.id.rv_goods_list, 5);
        sViewsWithIds.put(R.id.tv_goods_count, 6);
        sViewsWithIds.put(R.id.tv_delivery_address, 7);
        sViewsWithIds.put(R.id.tv_delivery_time, 8);
        sViewsWithIds.put(R.id.tv_freight, 9);
        sViewsWithIds.put(R.id.tv_carry_amount, 10);
        sViewsWithIds.put(R.id.tv_total_amount, 11);
        sViewsWithIds.put(R.id.tv_create_time, 12);
        sViewsWithIds.put(R.id.v_line, 13);
        sViewsWithIds.put(R.id.ll_activity_status, 14);
        sViewsWithIds.put(R.id.tv_activity_title, 15);
        sViewsWithIds.put(R.id.tv_activity_status, 16);
        sViewsWithIds.put(R.id.tv_sh, 17);
        sViewsWithIds.put(R.id.btn_pay, 18);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ItemOrderListMultiGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 and the 18 views registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ItemOrderListMultiGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in the order of the superclass constructor.
        super(bindingComponent, root, 0
                , (Button) bindings[18]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[16]
                , (MarqueeTextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (View) bindings[13]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the layout tag that mapBindings used to find slot 0, before setRootTag ties this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing into them, which is enough because 0x1 is the
            // only bit in use.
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
            // Null or an OrderItemData is accepted. Any other type fails the cast with
            // ClassCastException.
            setItem((OrderItemData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable OrderItemData Item) {
        // Stored without locking, without raising a flag and without notifying observers.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields declared to the superclass, there is nothing to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Leaves the views untouched. The pass only makes hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }

    // 0x1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
