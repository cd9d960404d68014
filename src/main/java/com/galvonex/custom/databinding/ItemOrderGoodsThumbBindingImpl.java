/*
 * Holds the image and name views of a goods thumbnail row under a LinearLayout root, with no
 * variables and no bound expressions. The dirty flags only track whether a pass is pending:
 * invalidateAll sets them and executeBindings clears them.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.databinding.GoodsItemBinding;

public class ItemOrderGoodsThumbBindingImpl extends GoodsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image and the name text view go into slots 1 and 2 by id; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_goods, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemOrderGoodsThumbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2, matching the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ItemOrderGoodsThumbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is kept in this class, and its tag is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the pending mark and rebind request follow the view assignments.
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
            // 0x1 is the only bit. It keeps hasPendingBindings true until the next executeBindings pass.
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
        // The value is dropped; nothing in this class stores it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
}
