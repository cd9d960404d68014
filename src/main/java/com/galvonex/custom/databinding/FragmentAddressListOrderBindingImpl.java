/*
 * Binds the address-pick fragment layout with the same structure as the address-list binding. It
 * maps the root, an included toolbar at slot 1 and four id-tagged views into six slots. It also
 * forwards the AddressViewModel's toolbar model into the toolbar binding. Dirty bits in
 * mDirtyFlags are set under the lock by the setters, invalidateAll and the toolbar change
 * callback. executeBindings then snapshots and clears them before deciding whether to push a new
 * toolbar model.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.view.View;

public class FragmentAddressListOrderBindingImpl extends app.databinding.AddressPickBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // view ids mapped to their binding indices
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_address_list, 3);
        sViewsWithIds.put(R.id.ll_empty_view, 4);
        sViewsWithIds.put(R.id.btn_add_address, 5);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddressListOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 6 must equal the number of slots set up in sIncludes and sViewsWithIds,
        // because the private constructor reads indices 0 to 5 directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddressListOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Sets this binding as the container of the toolbar binding, so rebind requests the
        // toolbar raises go through this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Every bit starts dirty, so the first pass pushes a toolbar model even when setViewModel
        // is never called. In that case the model pushed is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty mask, so it is invalidated separately.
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
        // Pending work is reported if the toolbar has any, even when the local mask is zero.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 16 are the binding-variable ids this layout accepts. Any other id returns
        // false, and a value of the wrong type fails at the cast.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.galvonex.custom.business.address.AddressViewModel) variable);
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
    public void setViewModel(com.galvonex.custom.business.address.AddressViewModel ViewModel) {
        // The field is written before the bit is raised, so a rebind started by that bit reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means bits that arrive during this pass trigger another
            // pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.business.address.AddressViewModel viewModel = mViewModel;

        // Example: setViewModel leaves 0x4, and 0x4 & 0xC is nonzero, so the toolbar model is
        // read. A null view model leaves it null, and that null is then passed to the toolbar.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        executeBindingsOn(toolbarLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
