/*
 * Binds a shop-information screen: a root LinearLayout holding an included toolbar layout, four
 * text views, two LinearLayout sections and two RecyclerViews, of which only the toolbar receives
 * data. The constructor fills the view slots, registers the toolbar as a contained binding and
 * marks everything dirty. setViewModel and change reports from the toolbar set bits in mDirtyFlags
 * and request a rebind. executeBindings copies and clears those bits under the lock. When the view
 * model or a full invalidation is pending, it hands the view model's toolbarViewModel to the
 * toolbar, and it always finishes with the toolbar's own pending bindings.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.custom.R;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.databinding.ShopInfoBinding;
import app.databinding.ToolbarBinding;

public class FragmentStoreInfoBindingImpl extends ShopInfoBinding  {

    /**
     * The include table puts the layout_toolbar include inside root slot 0 at slot 1. The id table
     * sends views found only by id to slots 2 through 9, which gives the 10 slots passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_shop_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.ll_business_license, 6);
        sViewsWithIds.put(R.id.rv_business_license, 7);
        sViewsWithIds.put(R.id.ll_agent_authorization, 8);
        sViewsWithIds.put(R.id.rv_agent_authorization, 9);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentStoreInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and places each view or include binding into a
        // 10-entry array by slot number. The private constructor then reads that array by index,
        // so the table numbers and the casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStoreInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, slot 0, which is the included toolbar binding
        // handled as case 0 in onFieldChange. Each cast assumes the inflated layout has that view
        // type at that slot, and a mismatch throws ClassCastException.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[7]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the toolbar as a contained binding lets its changes reach onFieldChange
        // here, and ties its rebinding to this binding's passes.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // The field initializer set every bit; this narrows mDirtyFlags to 0x4, so the first
        // executeBindings pass still pushes the view model, which is still null here, into the
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone means "rebind everything", and it falls
                // inside the 0x6 mask that executeBindings tests.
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
        // Work still pending inside the included toolbar counts as pending for this binding as
        // well.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false and stores nothing.
        if (16 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed. requestRebind schedules a later
            // executeBindings pass instead of updating views now, so several setter calls fold
            // into one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ToolbarBinding changedLayout = (ToolbarBinding) object;
                return onChangeToolbarLayout(fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarLayout(int fieldId) {
        // Only field id 0 from the toolbar sets bit 0x1, and other ids return false. Because 0x1
        // lies outside the 0x6 mask, such a change leads only to the toolbar's own rebinding at
        // the end of executeBindings.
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
        // The flags are copied and cleared under the same lock the setters use, so a setter
        // running on another thread during this pass sets fresh bits for the next pass instead of
        // losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModelToolbarViewModel = null;
        ToolbarViewModel viewModel = mViewModel;

        // Example: after setViewModel the copy is 0x2, and 0x2 & 0x6 is nonzero, so the toolbar
        // receives viewModel.toolbarViewModel. With only 0x1 set, 0x1 & 0x6 is 0 and this block is
        // skipped. A null view model sends null to the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // This runs whatever the flags were, so the toolbar's own pending changes are flushed in
        // the same pass.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
