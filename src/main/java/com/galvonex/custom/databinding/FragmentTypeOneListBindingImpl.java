/*
 * Binds a searchable list screen: a root LinearLayout with an included toolbar, a search row made
 * of an edit text, a delete image and a container, and a refresh layout wrapping a RecyclerView
 * beside an empty view. Only the toolbar receives bound data; the other views are exposed through
 * the superclass for code elsewhere to drive. setViewModel and toolbar field changes set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears the bits, sends the view
 * model's toolbarViewModel to the toolbar when needed, and always flushes the toolbar.
 */
package com.galvonex.custom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.custom.R;

import app.databinding.SearchBinding;
import app.databinding.ToolbarBinding;

public class FragmentTypeOneListBindingImpl extends SearchBinding  {

    /**
     * Slot 1 is the toolbar include inside root slot 0. Slots 2 through 7 come from the id table,
     * giving 8 slots in total.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.refreshlayout, 5);
        sViewsWithIds.put(R.id.recycleview, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentTypeOneListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 passed here must cover the highest slot number in both tables plus one, or
        // mapBindings would have no room for slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTypeOneListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included toolbar at local id 0. Each slot
        // is cast to its expected widget type, including the SmartRefreshLayout at slot 5 and the
        // EmptyView at slot 7.
        super(bindingComponent, root, 1
            , (com.galvonex.custom.common.weiget.EmptyView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (ToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            );
        // Registering the toolbar as contained routes its change notifications to onFieldChange
        // and keeps it rebinding with this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings used to find it;
        // setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 stands for a full rebind. It replaces any earlier bits, since a full pass
                // covers them all.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending state is included, so this returns true while either binding still
        // has work.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Recognises the click-listener id and the view-model id; any other id yields false with
        // no side effect.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Stores the listener only. It sets no dirty bit, so assigning it never triggers a rebind
        // pass.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setViewModel(com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x4 and schedules a pass through requestRebind, so repeated calls before
            // the next frame produce a single update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ToolbarBinding changedInclude = (ToolbarBinding) object;
                return onChangeInclude(fieldId);
        }
        return false;
    }
    public final boolean onChangeInclude(int fieldId) {
        // Only field id 0 from the toolbar is treated as a change; it sets 0x1 and returns true,
        // and other ids return false.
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
        // Copying then zeroing inside the lock means a setter that runs while views are being
        // updated leaves its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // Example: flags 0x4 give 0x4 & 0xc, which is nonzero, so the new toolbar model is read.
        // Flags 0x1 give 0, so the toolbar keeps its current model.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.include.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs unconditionally, so the toolbar's own dirty state is flushed even when only 0x1 was
        // set.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
