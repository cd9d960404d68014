/*
 * Holds the six text views of an income-record row and stores an IncomeRecordBean, but writes none
 * of the bean's values to the views. setVariable accepts only id 2, for the bean. invalidateAll
 * marks the binding pending with 0x2, and executeBindings only clears that mark. mapBindings finds
 * the views by id, and the constructor passes them to the superclass in its own argument order.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.business.mine.IncomeRecordBean;

import app.databinding.IncomeRecordItemBinding;

public class ItemIncomeRecordBindingImpl extends IncomeRecordItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The six text views go into slots 1 to 6 by id. The constructor passes them in the order
        // 5, 4, 6, 3, 1, 2, so commission amount comes first and user name last, following the
        // superclass constructor rather than the slot numbers.
        sViewsWithIds.put(R.id.tv_income_type, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_flow_amount, 3);
        sViewsWithIds.put(R.id.tv_commission_rate, 4);
        sViewsWithIds.put(R.id.tv_commission_amount, 5);
        sViewsWithIds.put(R.id.tv_create_time, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemIncomeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root layout in slot 0 and the six text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private ItemIncomeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        // The root LinearLayout is kept in this class and its tag is cleared after mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the flags hold 0x2 and a pass is requested once every view is assigned.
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
            // 0x2 is the full-invalidation value here. setBean sets no bit, so only this makes hasPendingBindings
            // true.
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
        // Only id 2 is accepted. Other ids return false with no change, and an object that is not
        // an IncomeRecordBean fails the cast.
        if (2 == variableId) {
            setBean((IncomeRecordBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable IncomeRecordBean Bean) {
        // No dirty bit or notification follows, and executeBindings reads no field, so the bean changes nothing
        // in this class.
        this.mBean = Bean;
    }

    // The layout binds no expressions; only the dirty flags are reset
    @Override
    public void executeBindings() {
        // Nothing is written to the views; the pass only resets the flags, so hasPendingBindings
        // returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
