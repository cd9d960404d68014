/*
 * Gives GoodsImageBinding typed access to the image container and the image view of the inflated
 * goods-image cell. mapBindings fills a three-slot array, and the private constructor casts slots
 * 1 and 2 in the superclass's parameter order. invalidateAll then queues a rebind that only clears
 * the dirty flag.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.R;

import app.databinding.GoodsImageBinding;

/**
 * Binds item_goods_image.xml: the root (slot 0, tagged "layout/item_goods_image_0") and the 2
 * views found by id in slots 1 to 2. No expression is bound here: RefundDetailFragment loads the
 * image itself.
 */
public class ItemGoodsImageBindingImpl extends GoodsImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_image_container, 1);
        // These slot numbers must match the indexes cast in the private constructor: slot 1 is
        // read as a FrameLayout and slot 2 as an ImageView.
        sViewsWithIds.put(R.id.iv_goods_image, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ItemGoodsImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGoodsImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in the order of the superclass constructor.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's plain tag is cleared, because mapBindings used it to find slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, since invalidateAll
            // leaves 0x1 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // 0x1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
