/*
 * Binds the main layout: a root LinearLayout holding a userPhone button and an included toolbar
 * layout. Bits 0x2 and 0x4 record a new click listener and a new view model, 0x8 records a full
 * invalidation, and 0x1 records a change reported by the toolbar field. Each setter sets its bit
 * under the object's lock and requests a rebind. executeBindings() then clears the bits and passes
 * the view model's toolbarViewModel to the toolbar and the listener to userPhone, each as its mask
 * allows, before running the toolbar's own pass.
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
import app.databinding.MainBinding;

@SuppressWarnings("unchecked")
public class ActivityMainBindingImpl extends MainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, userPhone at 1 and layout_toolbar included at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // There are no id-only views; every slot is reached through a tag or the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set until invalidateAll() in the constructor sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the toolbar, which onFieldChange() handles as field
        // 0.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        // Links the toolbar to this binding so its rebind requests reach this one.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock the setters use, so a bit set during the
        // pass waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.ui.MainViewModel viewModel = mViewModel;

        // The mask 0xc is 0x4 from setViewModel plus 0x8 from invalidateAll(), and a null view model hands
        // null to the toolbar.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // read viewModel.toolbarViewModel
            viewModelToolbarViewModel = viewModel.toolbarViewModel;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // The mask 0xa is 0x2 from setClickListener plus 0x8 from invalidateAll(), and only userPhone receives
        // the listener.
        if ((dirtyFlags & 0xaL) != 0) {
            this.userPhone.setOnClickListener(clickListener);
        }
        // The toolbar's own pass runs last, after its view model may have changed above.
        executeBindingsOn(include);
    }
    /**
     * Also pending when only the toolbar has dirty bits.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the flags rather than ORing them, which leaves only 0x8, and both masks
            // in executeBindings() contain 0x8.
            mDirtyFlags = 0x8L;
        }
        // The toolbar is fully invalidated as well.
        include.invalidateAll();
        // rebind if needed
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares the lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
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
     * Example: from flags 0 this call gives 0x2. Because 0x2 & 0xa is nonzero, userPhone gets the
     * listener, and because 0x2 & 0xc is 0, the toolbar is left alone. The 3 is the id that
     * setVariable() routes here.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Sets 0x4, which only the 0xc mask tests, so the next pass re-reads toolbarViewModel but does
     * not touch userPhone's listener.
     */
    public void setViewModel(@Nullable com.galvonex.custom.ui.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
    /**
     * Returns false for ids other than 3 and 16 without storing the variable.
     */
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 3 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 16 :
                setViewModel((com.galvonex.custom.ui.MainViewModel) variable);
                return true;
        }
        return false;
    }
}
