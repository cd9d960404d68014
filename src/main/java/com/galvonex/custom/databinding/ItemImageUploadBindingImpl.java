/*
 * Holds the views of an image-upload cell under a FrameLayout root: an add container with its icon
 * text, the uploaded image and a delete icon. The layout has no variables and no bound
 * expressions. The dirty flags only record whether a pass is pending: invalidateAll sets them and
 * executeBindings clears them. mapBindings finds the views by id, and the constructor passes them
 * to the superclass.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.databinding.UploadImageItemBinding;

public class ItemImageUploadBindingImpl extends UploadImageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The four children go into slots 1 to 4 by id. The constructor passes them in superclass
        // order: delete icon (4), uploaded image (3), add container (1), icon text (2).
        sViewsWithIds.put(R.id.ll_add_container, 1);
        sViewsWithIds.put(R.id.tv_add_icon, 2);
        sViewsWithIds.put(R.id.iv_uploaded_image, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public ItemImageUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 and the four children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ItemImageUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root is kept here rather than in the superclass, and its tag is cleared once it has
        // been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // 0x1 is the only bit. hasPendingBindings stays true from here until executeBindings clears it.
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
        // The value is dropped, since nothing in this class keeps it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to update, clearing the flags is the whole pass, and hasPendingBindings
            // reads false afterwards.
            mDirtyFlags = 0;
        }
    }
}
