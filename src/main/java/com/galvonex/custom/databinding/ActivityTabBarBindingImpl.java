/*
 * Binds the tab-bar screen: a root LinearLayout with a frame container, two images and a bottom
 * tab strip, all found by id. A view model can be stored, but no pass ever reads it, so
 * executeBindings() only clears the pending flag.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.MainActivityBinding;

public class ActivityTabBarBindingImpl extends MainActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four views fill slots 1 to 4 in this order, matching the casts in the constructor.
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.iv_ad, 2);
        sViewsWithIds.put(R.id.iv_customerservice, 3);
        sViewsWithIds.put(R.id.pager_bottom_tab, 4);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityTabBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (me.majiajie.pagerbottomtabstrip.PageBottomTabLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag. executeBindings() just clears it, so it only keeps hasPendingBindings() true until executeBindings()
                // runs.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id, including a listener, returns false.
        if (16 == variableId) {
            setViewModel((me.goldze.mvvmhabit.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(me.goldze.mvvmhabit.base.BaseViewModel ViewModel) {
        // Stores the view model without a dirty bit or a rebind request.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags ends the pending state that invalidateAll() set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
