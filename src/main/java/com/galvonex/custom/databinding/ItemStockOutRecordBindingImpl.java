package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.R;
import com.galvonex.custom.business.home.StockShortageNoteDTOS;

import app.databinding.StockRecordItemBinding;

/**
 * Stock-out record row binding. The record variable drives no view, so executeBindings() just clears the flags.
 */
public class ItemStockOutRecordBindingImpl extends StockRecordItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_record_photo, 1);
        sViewsWithIds.put(R.id.tv_goods_info, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Apart from this initial all-ones value, 0x2 from invalidateAll() is the only bit ever set.
     */
    private long mDirtyFlags = -1L;

    public ItemStockOutRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at index 0 and the three mapped views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStockOutRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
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
    public void setRecord(StockShortageNoteDTOS Record) {
        // Stores only. No dirty bit is set and no change is notified, because executeBindings() never reads
        // record.
        this.mRecord = Record;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 13: record
            if (13 == variableId) {
                setRecord((StockShortageNoteDTOS) variable);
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
