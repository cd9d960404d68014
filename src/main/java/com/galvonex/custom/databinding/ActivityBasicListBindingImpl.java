/*
 * Binds the basic-list layout, which has a root LinearLayout, an included toolbar layout and four
 * views found only by id: top panel, refresh layout, recycler view and empty view. Setting the
 * view model or calling invalidateAll() sets a dirty bit and calls requestRebind(), which
 * schedules a pass of executeBindings(). That pass copies the view model's toolbarViewModel into
 * the included toolbar binding and then runs the toolbar's own pending work. The dirty flags are
 * the only mutable state shared between setters and the pass, and they are read and written under
 * the object's lock.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.custom.R;

import app.databinding.BasicListBinding;
import app.databinding.ToolbarBinding;

@SuppressWarnings("unchecked")
public class ActivityBasicListBindingImpl extends BasicListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots in all: slot 0 is the root, and its tree includes layout_toolbar at
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id and placed in slots 2 to 5, which the
        // private constructor passes to the superclass fields.
        sViewsWithIds.put(R.id.topPanel, 2);
        sViewsWithIds.put(R.id.refreshlayout, 3);
        sViewsWithIds.put(R.id.recycleview, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The flags start with every bit set, and the call to invalidateAll() in the constructor then replaces
     * them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityBasicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings() walks root once and returns the six-slot array that sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBasicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the toolbar binding, as
        // onFieldChange() expects.
        super(bindingComponent, root, 1
            , (com.galvonex.custom.common.weiget.EmptyView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (ToolbarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one so the toolbar's rebind requests are sent up to
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first pass, in which bit 0x4 makes the toolbar receive the view model's
        // toolbarViewModel.
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so bits that a setter sets during this pass
        // stay for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.viewmodel.BasicListViewModel viewModel = mViewModel;

        // The mask 0x6 joins 0x2 from setViewModel and 0x4 from invalidateAll(), and a null view model passes
        // null on to the toolbar.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // read viewModel.toolbarViewModel
            viewModelToolbarViewModel = viewModel.toolbarViewModel;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs after setToolbarViewModel() so the toolbar's own pass sees the new value.
        executeBindingsOn(toolbar);
    }
    /**
     * True if this binding or the included toolbar still has dirty bits.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full rebind reaches its views as well.
        toolbar.invalidateAll();
        // rebind if needed
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so its bindings follow this screen's lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ToolbarBinding toolbarBinding = (ToolbarBinding) object;
                return onToolbarChanged(fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // No mask in executeBindings() tests 0x1, so this bit only makes hasPendingBindings() report pending
                        // work.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass re-read toolbarViewModel, and 16 is the same id that
     * setVariable() routes here.
     */
    public void setViewModel(@Nullable com.galvonex.custom.viewmodel.BasicListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
    /**
     * Returns false for any id other than 16 and leaves the variable unset.
     */
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 16 :
                setViewModel((com.galvonex.custom.viewmodel.BasicListViewModel) variable);
                return true;
        }
        return false;
    }
}
