/*
 * Binds a poster-detail layout with a root LinearLayout, an included toolbar, an image
 * RecyclerView, an empty-state TextView and a button, using five slots. The ToolbarViewModel
 * variable supplies its toolbarViewModel field to the toolbar binding. State is the mDirtyFlags
 * mask. Bit 0x1 marks toolbar changes, 0x2 marks setViewModel and 0x4 marks invalidateAll.
 * executeBindings clears the mask and pushes the toolbar model when 0x2 or 0x4 is present.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.view.View;

public class FragmentBannerPosterDetailBindingImpl extends app.databinding.ShopPosterBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is the toolbar include and 2 to 4 are the RecyclerView,
        // TextView and Button listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // view ids mapped to their binding indices
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_poster_images, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
        sViewsWithIds.put(R.id.btn_enter_shop, 4);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentBannerPosterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBannerPosterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the super constructor's order, Button (slot 4), RecyclerView (2),
        // toolbar (1), TextView (3), so each index must stay tied to its view type.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (app.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // The first pass runs with all bits dirty, so the toolbar gets a model, or null, without
        // any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit here. Assignment drops any bits already pending.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A zero local mask still counts as pending if the toolbar binding has unapplied changes.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        // The model is stored before bit 0x2 is raised, so the scheduled rebind reads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar binding, is observed. Other ids return false.
                return onChangeToolbarLayout(fieldId);
        }
        return false;
    }
    // field id 0 stands for "all properties changed"
    public final boolean onChangeToolbarLayout(int fieldId) {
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
            // The mask is read and reset together under the lock, so a bit set during the pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // Example: 0x2 or 0x4 passes, since 0x2 & 0x6 and 0x4 & 0x6 are nonzero. 0x1 alone does
        // not pass. A null viewModel sends null to the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        executeBindingsOn(toolbarLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
