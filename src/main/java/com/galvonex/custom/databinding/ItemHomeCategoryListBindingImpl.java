/*
 * Binds a home category row and copies the item's category name into its text view. setItem raises
 * bit 0x1 and invalidateAll raises 0x2, and both request a rebind. executeBindings takes and
 * clears the flags, then rewrites the text when either bit is set.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.R;
import com.galvonex.custom.business.home.CategoryBean;

import app.databinding.CategoryItemBinding2;

/**
 * Binds item_home_category_list.xml: the root (slot 0, tagged "layout/item_home_category_list_0")
 * and the views found by id in slots 1 and 2. The item's category name is shown in
 * tvCategoryName.
 */
public class ItemHomeCategoryListBindingImpl extends CategoryItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_category_icon, 1);
        sViewsWithIds.put(R.id.tv_category_name, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemHomeCategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, iv_category_icon at 1 and tv_category_name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeCategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 7 is item in the BR ids
        if (7 == variableId) {
            setItem((CategoryBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable CategoryBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 7, the item, changed. This happens even
        // when the same bean is set again.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying the flags and clearing them in one synchronized step means a setItem that
            // arrives during the pass sets fresh bits and triggers its own later pass, instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mItem once into a local keeps the null check and the getter call on the same
        // object.
        CategoryBean item = mItem;
        // A null item clears the name left from an earlier row.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: construction leaves 0x2, and setItem makes it 0x3. Since 0x3 & 0x3 is
            // non-zero, the text is set. A pass that finds the flags at 0 skips this step.
            this.tvCategoryName.setText(item != null ? item.getCategoryName() : null);
        }
    }

    // 0x1: item set, 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
