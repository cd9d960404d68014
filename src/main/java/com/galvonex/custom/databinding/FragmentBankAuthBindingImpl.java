/*
 * Binds a bank-card form layout: the root, an included toolbar and seven id-tagged views, mapped
 * into nine slots. The views are a card frame, two images, three text fields and a submit button.
 * Only the toolbar is driven by data, using the toolbarViewModel field of the ToolbarViewModel
 * variable. setViewModel raises bit 0x2, invalidateAll sets 0x4 and a full toolbar change raises
 * 0x1. executeBindings clears the mask and re-pushes the toolbar model only when 0x2 or 0x4 was
 * set.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.view.View;

public class FragmentBankAuthBindingImpl extends app.databinding.BankCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 is the toolbar include and 2 to 8 are the seven views
        // listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // view ids mapped to their binding indices
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_bank_card, 2);
        sViewsWithIds.put(R.id.iv_bank_card, 3);
        sViewsWithIds.put(R.id.iv_delete_bank, 4);
        sViewsWithIds.put(R.id.et_account_name, 5);
        sViewsWithIds.put(R.id.et_bank_card_no, 6);
        sViewsWithIds.put(R.id.et_bank_name, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentBankAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 passed here must match the slot count in sIncludes, or the casts below would index
        // past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBankAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, not slot order. For example,
        // the Button comes first but sits in slot 8, and the FrameLayout comes fifth but sits in
        // slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This binding names its include toolbar rather than toolbarLayout. Every reference to the
        // include below uses that field.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with 0x4, the invalidate-all bit, which passes the 0x6
                // test in executeBindings.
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
        // Also reports pending work that is held only inside the toolbar binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 16 returns false. A non-ToolbarViewModel value fails at the cast.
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 16 is the same id that setVariable accepts, so observers of that property hear about the
        // new model before the rebind runs.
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
        // Changes to a single toolbar property return false and set no bit here.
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
            // Taking and zeroing the mask in one locked step keeps concurrent setters from losing
            // their bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // Example: setViewModel gives 0x2, and 0x2 & 0x6 = 0x2, so the toolbar model is read and
        // pushed. A toolbar-only change gives 0x1, which is filtered out.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        executeBindingsOn(toolbar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
