/*
 * Binds a shop header row: the merchant name from shopData goes into the shop-name text, and
 * clickListener is attached to the enter-shop text. Each setter stores its variable, ORs its bit
 * into mDirtyFlags, notifies the change and requests a rebind. executeBindings() later takes and
 * clears the flags under the lock and touches only the views whose masks match. The image, search
 * text, name text at slot 5 and RecyclerView are only looked up and handed to the base class.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.R;
import com.galvonex.custom.business.home.CartMerchantGroup;

import app.databinding.ShopHeaderBinding;

public class ItemShopBindingImpl extends ShopHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views with no binding expression to their slot in the array mapBindings() fills;
     * slots 0 to 2 come from binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_shop_logo, 3);
        sViewsWithIds.put(R.id.tv_search_product, 4);
        sViewsWithIds.put(R.id.tv_shop_name, 5);
        sViewsWithIds.put(R.id.rv_business, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set, so the first executeBindings() pass runs every branch. Bits: 0x1 shopData, 0x2
     * clickListener, 0x4 the full rebind requested by invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ItemShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 sizes the bindings array for slots 0 through 6, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which is why onFieldChange() has nothing to handle
        // and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the binding tags that mapBindings() used to find these views, so code that later
        // reads their tags sees null.
        this.mboundView0.setTag(null);
        this.tvEnterShop.setTag(null);
        this.tvShopName.setTag(null);
        // Links the root view back to this binding so the library can find the binding from the
        // view.
        setRootTag(root);
        // Must run after every view field is assigned, because it replaces the initial -1 flags
        // with 0x4 and schedules the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. The lone 0x4 still matches both masks in executeBindings(): 0x4 &
            // 0x5 and 0x4 & 0x6 are both non-zero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the initial -1; only executeBindings() resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setShopData(CartMerchantGroup.MerchantInfoDTODTO ShopData) {
        // The field is written before the bit is set, so a pass started by that bit reads the new
        // value.
        this.mShopData = ShopData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 14 must match the shopData id handled in setVariable().
        notifyPropertyChanged(14);
        // Only schedules a pass; the text changes happen in the next executeBindings().
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 3 must match the clickListener id handled in setVariable().
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false so the caller knows the layout lacks that variable; a known
        // id with a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
            // 14: shopData, 3: clickListener
            if (14 == variableId) {
                setShopData((CartMerchantGroup.MerchantInfoDTODTO) variable);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter running during this pass sets
            // a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // shopData
        CartMerchantGroup.MerchantInfoDTODTO shopData = mShopData;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // shopData.merchantName
        java.lang.String shopDataMerchantName = null;

        // Example: after only setShopData() the flags are 0x1, so 0x1 & 0x5 reads the name, while
        // 0x1 & 0x6 is 0 and the enter-shop listener is left unchanged.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null shopData the name stays null and null is what setText() receives
                // below.
                if (shopData != null) {
                    // read shopData.merchantName
                    shopDataMerchantName = shopData.getMerchantName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null clickListener removes any listener already on the enter-shop text.
            this.tvEnterShop.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, shopDataMerchantName);
        }
    }
}
