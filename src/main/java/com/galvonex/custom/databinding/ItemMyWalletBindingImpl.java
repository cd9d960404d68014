/*
 * Holds four text views of a withdrawal row under a LinearLayout root: income type, apply time,
 * withdraw amount and state. There are no variables and no bound expressions. invalidateAll marks
 * the binding pending and requests a pass, and executeBindings only clears the flags.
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

import app.databinding.WithdrawItemBinding;

public class ItemMyWalletBindingImpl extends WithdrawItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The four text views go into slots 1 to 4 by id. The constructor passes them in the order
        // 2, 1, 4, 3 to match the superclass parameters.
        sViewsWithIds.put(R.id.tv_income_type, 1);
        sViewsWithIds.put(R.id.tv_apply_time, 2);
        sViewsWithIds.put(R.id.tv_withdraw_amount, 3);
        sViewsWithIds.put(R.id.tv_state, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMyWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 and the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ItemMyWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root layout is kept in this class and its tag is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the pending mark and rebind request come after every view is assigned.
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
            // 0x1 is the only bit. It marks the binding dirty until executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout declares no variables; every id is accepted
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is dropped; nothing here stores or reads it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
