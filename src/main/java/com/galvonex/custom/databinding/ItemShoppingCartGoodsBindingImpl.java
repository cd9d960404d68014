package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.R;
import com.galvonex.custom.business.home.CartMerchantGroup;

import app.databinding.CartGoodsItemBinding;

/**
 * Cart goods row binding. The goods variable drives no view, so the eight mapped views are only
 * looked up and executeBindings() just clears the flags.
 */
public class ItemShoppingCartGoodsBindingImpl extends CartGoodsItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb_select_goods, 1);
        sViewsWithIds.put(R.id.iv_goods_photo, 2);
        sViewsWithIds.put(R.id.tv_minus, 3);
        sViewsWithIds.put(R.id.tv_goods_buy_count, 4);
        sViewsWithIds.put(R.id.tv_buy_count, 5);
        sViewsWithIds.put(R.id.tv_add, 6);
        sViewsWithIds.put(R.id.tv_goods_name, 7);
        sViewsWithIds.put(R.id.tv_goods_price, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Apart from this initial all-ones value, 0x2 from invalidateAll() is the only bit ever set.
     */
    private long mDirtyFlags = -1L;

    public ItemShoppingCartGoodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at index 0 and the eight mapped views at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemShoppingCartGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setGoods(CartMerchantGroup.MemberCartDTOSDTO Goods) {
        // Stores only. No dirty bit is set and no change is notified, because executeBindings() never reads
        // goods.
        this.mGoods = Goods;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 5: goods
            if (5 == variableId) {
                setGoods((CartMerchantGroup.MemberCartDTOSDTO) variable);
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
