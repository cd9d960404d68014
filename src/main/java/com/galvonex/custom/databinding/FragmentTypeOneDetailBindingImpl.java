/*
 * Binds a detail screen whose root LinearLayout holds an included toolbar and a banner view, and
 * forwards a ToolbarViewModel's toolbarViewModel into the toolbar. setViewModel and field-0
 * changes from the toolbar set bits in mDirtyFlags and request a rebind. executeBindings copies
 * and clears the bits under the lock, pushes the toolbar model when the view model or a full
 * invalidation is dirty, and then runs the toolbar's own bindings. The click listener is only
 * stored for the superclass and drives no view here.
 */
package com.galvonex.custom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.custom.R;

import app.databinding.HomeBinding2;
import app.databinding.ToolbarBinding;

public class FragmentTypeOneDetailBindingImpl extends HomeBinding2  {

    /**
     * The include table puts layout_toolbar at slot 1 under root slot 0. The id table puts the
     * banner at slot 2, which gives the 3 slots passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentTypeOneDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTypeOneDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which is the included toolbar handled in
        // onFieldChange. Slot 2 must be a com.youth.banner.Banner and slot 1 a ToolbarBinding, or
        // the casts throw.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        // The include is registered as contained so that its changes report back here and it
        // rebinds along with this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is this layout's "rebind everything" bit, and it falls inside the 0xc mask
                // in executeBindings.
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
        // A pending change inside the toolbar also counts, so callers flushing bindings see it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two ids are recognised; any other id returns false and changes nothing.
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
        // Only the field is written: no dirty bit is set and no rebind is requested, because
        // executeBindings never reads the listener.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setViewModel(com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model; notifyPropertyChanged announces it under the same id
            // that setVariable routes here.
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
        // Field id 0 sets bit 0x1, which is outside the 0xc mask, so it causes only the toolbar's
        // own rebinding in executeBindings.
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
        // The copy-and-clear is done under the lock shared with the setters, so bits set during
        // the pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // 0xc is 0x4 (view model) plus 0x8 (full invalidation). Example: the first pass after
        // construction has 0x8, so the toolbar receives null if no view model has been set yet.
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
        // Always runs, so the toolbar's pending work is executed within this pass.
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
