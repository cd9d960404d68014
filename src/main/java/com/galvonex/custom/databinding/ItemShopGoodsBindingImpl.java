/*
 * Binds a goods row: the goods name goes into one text and the amount, prefixed with a yen sign,
 * into the price text. setGoodsData() stores the item, ORs 0x1 into mDirtyFlags, notifies and
 * requests a rebind. executeBindings() takes and clears the flags and rewrites both texts whenever
 * 0x1 or the full-rebind bit 0x2 is present. The photo is only looked up for the base class.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.R;
import com.galvonex.custom.business.home.ShopItemData;

import app.databinding.GoodsItemBinding3;

public class ItemShopGoodsBindingImpl extends GoodsItemBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the photo is found by view id, at slot 3; the root and the two texts at slots 0 to 2
     * are found by binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_goods_photo, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set for the first pass. Bits: 0x1 goodsData, 0x2 the full rebind requested by
     * invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ItemShopGoodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 sizes the bindings array for slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShopGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Resets the binding tags on the two bound texts so later readers of their tags see null.
        this.tvGoodsName.setTag(null);
        this.tvGoodsPrice.setTag(null);
        setRootTag(root);
        // Called last so the first pass is scheduled only after all view fields exist.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone satisfies the 0x3 mask in executeBindings(), so both texts are rewritten.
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
    public void setGoodsData(ShopItemData.GoodsDTOSDTO GoodsData) {
        // Stored before the bit is set, so the pass triggered by that bit sees this value.
        this.mGoodsData = GoodsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 must equal the goodsData id handled in setVariable().
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false; a known id with a value that is not a GoodsDTOSDTO throws
        // ClassCastException at the cast.
        boolean variableSet = true;
            // 6: goodsData
            if (6 == variableId) {
                setGoodsData((ShopItemData.GoodsDTOSDTO) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps a concurrent setter's
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // goodsData
        ShopItemData.GoodsDTOSDTO goodsData = mGoodsData;
        // goodsData.amount
        java.lang.Object goodsDataAmount = null;
        // price text: yen sign followed by goodsData.amount
        java.lang.String goodsDataAmountText = null;
        // goodsData.goodsName
        java.lang.String goodsDataGoodsName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null goodsData, name and amount stay null; the name text then receives
                // null.
                if (goodsData != null) {
                    // read goodsData.amount
                    goodsDataAmount = goodsData.getAmount();
                    // read goodsData.goodsName
                    goodsDataGoodsName = goodsData.getGoodsName();
                }


                // Built by string concatenation on the Object amount, so an amount of 25 gives the
                // yen sign followed by 25.
                goodsDataAmountText = "\u00a5" + goodsDataAmount;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts share one branch, so any goods change or full rebind refreshes name and
            // price together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsDataGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsPrice, goodsDataAmountText);
        }
    }
}
