/*
 * Binds the image-viewer layout: an included toolbar and a ViewPager2 found by id, both under a
 * root LinearLayout. The view model here is itself a ToolbarViewModel, and its toolbarViewModel
 * field is what the included toolbar binding receives. setViewModel() and invalidateAll() set
 * dirty bits and request a rebind. executeBindings() reads and clears the bits under the lock,
 * updates the toolbar when either bit is set and then runs the toolbar's own pass.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ToolbarBinding;
import app.databinding.GoodsImagesBinding;

@SuppressWarnings("unchecked")
public class ActivityImageViewerBindingImpl extends GoodsImagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, layout_toolbar included at 1, and the pager at 2
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager_images, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit starts set, and the constructor's invalidateAll() replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityImageViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityImageViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with the toolbar as field 0.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar binding hand its rebind requests up to this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bits set during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // The mask 0x6 joins 0x2 from setViewModel and 0x4 from invalidateAll(), and a null view model leaves
        // null for the toolbar.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // read viewModel.toolbarViewModel
            viewModelToolbarViewModel = viewModel.toolbarViewModel;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's own pass after its view model was assigned above.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Pending if this binding or the included toolbar has dirty bits.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the toolbar too, so its views refresh in the same rebind.
        toolbarLayout.invalidateAll();
        // rebind if needed
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ToolbarBinding toolbarBinding = (ToolbarBinding) object;
                return onToolbarChanged(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1, which neither mask in executeBindings() tests, so it only shows up
     * in hasPendingBindings(); other field ids return false.
     */
    public final boolean onToolbarChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2, so the next pass re-reads viewModel.toolbarViewModel; the id 16 sent to
     * notifyPropertyChanged() is the one that setVariable() maps here.
     */
    public void setViewModel(@Nullable com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
    /**
     * Any id other than 16 returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 16 :
                setViewModel((com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel) variable);
                return true;
        }
        return false;
    }
}
