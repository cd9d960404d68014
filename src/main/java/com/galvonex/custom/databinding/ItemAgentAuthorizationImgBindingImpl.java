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

import app.databinding.AgentItemBinding;

/**
 * Binds item_agent_authorization_img.xml: the root (slot 0, tagged
 * "layout/item_agent_authorization_img_0") and the view found by id in slot 1. No expression is
 * bound here: its adapters (OrderActivityApplyFragment, StoreInfoFragment,
 * MerchantQualificationFragment) load the image themselves. The item variable is only stored.
 */
public class ItemAgentAuthorizationImgBindingImpl extends AgentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_agent_img, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ItemAgentAuthorizationImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemAgentAuthorizationImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in the order of the superclass constructor.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 7 is item in the BR ids
        if (7 == variableId) {
            setItem((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable String Item) {
        this.mItem = Item;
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
