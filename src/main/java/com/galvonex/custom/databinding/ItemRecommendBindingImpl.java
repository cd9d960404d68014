/*
 * Wraps an inflated recommend row and exposes its avatar, name and two amount views to callers.
 * The public constructor finds the views once through mapBindings, passes them to the superclass
 * and marks the binding dirty. The pass that follows binds nothing and only clears that flag.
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
import com.galvonex.custom.business.mine.RecommendListBean;

import app.databinding.RecommendItemBinding;

/**
 * Binds item_recommend.xml: the root (slot 0, tagged "layout/item_recommend_0") and the 4 views
 * found by id in slots 1 to 4. No expression is bound here: RecommendListAdapter sets the bean,
 * then fills avatar, name and amounts itself. The recommend variable is only stored.
 */
public class ItemRecommendBindingImpl extends RecommendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; the 5 in the constructor is the last
        // slot plus one for the root.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_order_amount, 3);
        sViewsWithIds.put(R.id.tv_commission_amount, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * A view whose type changes in the layout fails these casts; slot 4, tv_commission_amount, is
     * passed second.
     */
    private ItemRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in the order of the superclass constructor.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is only needed while mapBindings identifies the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every dirty bit after super() returned; this call leaves just
        // the full-rebind bit and schedules the pass.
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
        // 12 is recommend in the BR ids
        if (12 == variableId) {
            setRecommend((RecommendListBean) variable);
            return true;
        }
        // false tells the caller that this layout declares no variable with that id.
        return false;
    }

    @Override
    public void setRecommend(@Nullable RecommendListBean Recommend) {
        this.mRecommend = Recommend;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields given to the superclass, no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // 0x1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
