package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.R;
import com.galvonex.custom.business.home.ProductSubCategoryBean;

import app.databinding.SubCategoryItemBinding;

/**
 * The root row forwards clicks to itemP through onSourceClick. The name text is only looked up.
 */
public class ItemSubCategoryBindingImpl extends SubCategoryItemBinding implements com.galvonex.custom.generated.callback.OnClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_sub_category_name, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * All bits start set. Bits: 0x2 position, 0x4 itemP, 0x8 data, 0x10 the full rebind requested
     * by invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ItemSubCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at index 0 and the name view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSubCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() requests the full rebind that attaches it. The id 1 comes back as
        // sourceId and is not read.
        mCallback1 = new com.galvonex.custom.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only this bit attaches the listener. The setter bits are cleared by executeBindings() without
            // effect.
            mDirtyFlags = 0x10L;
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


    // Listener Stub Implementations
    @Override
    public final void onSourceClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // itemP
        com.galvonex.custom.common.base.adapter.BaseItemPresenter itemP = mItemP;
        // data
        ProductSubCategoryBean data = mData;

        // The fields are read at click time, so the latest data and position are passed even
        // though executeBindings() never applies them. A null itemP ignores the click.
        if (itemP != null) {
            itemP.onItemClick(data, position);
        }
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 11 must match the position id handled in setVariable().
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setData(ProductSubCategoryBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 4 must match the data id handled in setVariable().
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setItemP(com.galvonex.custom.common.base.adapter.BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 8 must match the itemP id handled in setVariable().
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Stores only. Clicks go through mCallback1, so this listener is never attached.
        this.mClickListener = ClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 3: clickListener, 11: position, 8: itemP, 4: data
            if (3 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (11 == variableId) {
                setPosition((Integer) variable);
            }
            else if (8 == variableId) {
                setItemP((com.galvonex.custom.common.base.adapter.BaseItemPresenter) variable);
            }
            else if (4 == variableId) {
                setData((ProductSubCategoryBean) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the rebind bit matters here, because the callback reads its variables lazily and
        // needs attaching just once.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
}
