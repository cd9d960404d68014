/*
 * Wraps the inflated poster item layout in a binding. mapBindings finds the root and the poster
 * image, and the private constructor passes the image to PosterItemBinding. The binding declares
 * no variables and observes no fields. Its dirty mask only records whether a pass is pending:
 * invalidateAll sets 0x1, and executeBindings clears it without touching any view.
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

import app.databinding.PosterItemBinding;

/**
 * Binds item_banner_poster_image.xml: the root (slot 0, tagged
 * "layout/item_banner_poster_image_0") and the view found by id in slot 1. No expression is bound
 * here: BannerPosterDetailFragment loads the poster and sets the click itself.
 */
public class ItemBannerPosterImageBindingImpl extends PosterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_poster_image, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ItemBannerPosterImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers the root and the single id view, which lands in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemBannerPosterImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in the order of the superclass constructor.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root container's layout tag is cleared, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer, so it leaves the mask at 0x1 and schedules a pass
        // that only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, since the layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so no change can reach this method.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is the whole pass; the views keep whatever other code has set on them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // 0x1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
