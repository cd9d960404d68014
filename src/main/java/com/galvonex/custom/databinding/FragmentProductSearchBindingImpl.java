/*
 * Links the product search screen's search box, clear icon, refresh layout, result list and empty
 * view to a toolbar-style view model. mapBindings fills 7 slots, and the private constructor hands
 * slots 1 to 6 to the parent and keeps the root and the toolbar child link. setViewModel marks bit
 * 0x2 and schedules a rebind. executeBindings then copies the model's toolbarViewModel into
 * toolbarLayout and runs that child's bindings. All dirty-mask reads and writes are done under
 * synchronized(this).
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.R;
import com.galvonex.custom.common.weiget.EmptyView;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.databinding.SearchProductBinding;
import app.databinding.ToolbarBinding;

/**
 * Binds fragment_product_search: root LinearLayout (slot 0),
 * the toolbar included as toolbarLayout (slot 1), 5 views found by id.
 * The view model goes to the toolbar as its toolbarViewModel.
 */
public class FragmentProductSearchBindingImpl extends SearchProductBinding {

    /**
     * Include table; consulted only by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for the five views found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, toolbar include 1, ids 2 to 6. The same count is passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include is found under the root (slot 0), is tagged layout_toolbar and is stored in
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_product, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentProductSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slots in a single pass over the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read in the parent's parameter order, not by number: empty_view at slot 6 is
     * passed first.
     */
    private FragmentProductSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the include, field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (EmptyView) bindings[6]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            , (ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's tag once mapped; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        // Makes this binding the container of toolbarLayout so the toolbar's rebinds are routed
        // through it.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Comes after every assignment so the first pass has all fields set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask with 0x4, which the 0x6 test in executeBindings treats like a
            // view-model change.
            mDirtyFlags = 0x4L;
        }
        // The toolbar's dirty state is separate, so it is invalidated directly.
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
        // Pending work may sit only in the toolbar while this mask is 0.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 16 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id returns false. A value of the wrong type fails the
        // cast.
        if (16 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolbarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Set under the lock so that executeBindings' read-and-clear cannot drop it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar include, the only field observed.
                return onChangeToolbarLayout(fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 is outside 0x6, so only the toolbar's own bindings run again.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Atomic snapshot and reset: bits set while binding runs wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // Example: mask 0x2 gives 0x2 & 0x6 = 2, so the toolbar gets the model; mask 0x1 gives 0,
        // so it does not.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model sends null to the toolbar.
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Starts as all ones but is set to 0x4 by the constructor's invalidateAll before any binding
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbarLayout
        0x2L: viewModel
        0x4L: full rebind (invalidateAll)
    flag mapping end*/
}
