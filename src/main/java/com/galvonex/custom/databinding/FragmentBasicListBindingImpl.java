/*
 * Binds a generic refreshable list layout: the root, an included toolbar, a top FrameLayout, a
 * SmartRefreshLayout, a RecyclerView and an EmptyView, in six slots. The BasicListViewModel
 * variable supplies the toolbar model, and its toolbarViewModel field is passed to the toolbar
 * binding. Dirty bits are 0x1 for a full toolbar change, 0x2 for setViewModel and 0x4 for
 * invalidateAll. executeBindings snapshots and clears them and updates the toolbar model only for
 * 0x2 or 0x4.
 */
package com.galvonex.custom.databinding;

import android.view.View;

import com.galvonex.custom.R;

public class FragmentBasicListBindingImpl extends app.databinding.RefreshListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the toolbar include and 2 to 5 are the four views listed
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // view ids mapped to their binding indices
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topPanel, 2);
        sViewsWithIds.put(R.id.refreshlayout, 3);
        sViewsWithIds.put(R.id.recycleview, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentBasicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBasicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices drive the casts, while argument order follows the super constructor:
        // EmptyView (5), RecyclerView (4), SmartRefreshLayout (3), toolbar (1), FrameLayout (2).
        super(bindingComponent, root, 1
            , (com.galvonex.custom.common.weiget.EmptyView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to only 0x4, which is enough for executeBindings to re-read the
                // toolbar model.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes inside the toolbar binding also count, even when the local mask is zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            // Id 16 must carry a BasicListViewModel, or the cast throws. Any other id returns
            // false.
            setViewModel((com.galvonex.custom.viewmodel.BasicListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.galvonex.custom.viewmodel.BasicListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is the view-model bit here. It and the invalidate-all bit 0x4 make up the 0x6
            // mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    // field id 0 stands for "all properties changed"
    public final boolean onChangeToolbar(int fieldId) {
        // Only fieldId 0 raises bit 0x1. Single-property changes from the toolbar are ignored
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock lets new bits raised during the pass schedule
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.viewmodel.BasicListViewModel viewModel = mViewModel;

        // Example: after setViewModel the mask is 0x2, and 0x2 & 0x6 = 0x2, so
        // viewModel.toolbarViewModel is fetched. With a null viewModel the toolbar receives null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs every pass, so toolbar-only changes (bit 0x1) are still applied by the toolbar
        // binding itself.
        executeBindingsOn(toolbar);
    }
    /**
     * All bits start set. The constructor's invalidateAll then narrows the mask to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
