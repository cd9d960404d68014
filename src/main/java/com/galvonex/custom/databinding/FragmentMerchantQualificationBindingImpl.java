/*
 * Binds a layout made of a root linear layout, an included toolbar layout and eight views found by
 * id, and passes the toolbarViewModel field of the bound variable into the toolbar. The variable
 * setter marks a bit in one shared flag word under the object's lock and requests a rebind.
 * executeBindings takes and clears that word, sets the toolbar's view model when the variable or a
 * full refresh is flagged, and then runs the toolbar binding's own pending work. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the toolbar binding.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ShopQualificationBinding;
import app.databinding.ToolbarBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public class FragmentMerchantQualificationBindingImpl extends ShopQualificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: slot 0 is the root, slot 1 receives the included layout_toolbar binding, and
        // slots 2 to 9 hold the views mapped by id below; the public constructor passes the same
        // count of 10 to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits under the root (index 0) and lands in slot 1, which the private
        // constructor casts to ToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Resource id to slot pairs; each slot must match the index cast for that view in the
        // private constructor.
        sViewsWithIds.put(R.id.tv_shop_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.ll_business_license, 6);
        sViewsWithIds.put(R.id.iv_business_license, 7);
        sViewsWithIds.put(R.id.ll_agent_authorization, 8);
        sViewsWithIds.put(R.id.rv_agent_authorization, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMerchantQualificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-entry array in one walk of the view tree, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMerchantQualificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed local field, used for the toolbar as local field id 0;
        // the nine views follow the base constructor's parameter order, which starts with slot 7
        // and ends with slot 2.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        // Marks the toolbar binding as contained in this one, so it is bound as part of this
        // layout.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Starts with a full refresh so that the first pass always pushes a toolbar view model,
        // even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any earlier bits, including the all-ones starting value, and falls
                // inside the 0x6 mask used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so its own views are also refreshed on the next pass.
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
        // Pending work inside the toolbar counts here because executeBindings runs it through
        // executeBindingsOn.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so lifecycle-aware data in the toolbar follows the same owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the toolbar, is observed; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onToolbarLayoutChanged(fieldId);
        }
        return false;
    }
    public final boolean onToolbarLayoutChanged(int fieldId) {
        switch (fieldId) {
            // Property id 0 of the toolbar sets 0x1 and returns true to request a rebind; other
            // property ids report no change.
            case 0: {
                synchronized(this) {
                        // 0x1 is outside the 0x6 mask, so a toolbar change alone reruns only the
                        // toolbar's own bindings, not the view-model assignment.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // variable id 16 = viewModel
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 16 is the only one accepted; any other id returns false, and a value that is
        // not a ToolbarViewModel fails at the cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so the next pass reads toolbarViewModel from the new
            // value.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners that variable 16 changed, then schedules executeBindings rather than
        // binding immediately.
        notifyPropertyChanged(16);
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so bits set by a setter during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // 0x6 is 0x2 | 0x4. After invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the
        // field is read; after only a toolbar change they are 0x1, and 0x1 & 0x6 = 0, so the read
        // and the assignment are both skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null variable leaves the local null, so the toolbar is given null.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's pending bindings after its view model has been assigned.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag: 0x1 toolbarLayout changed, 0x2 viewModel set, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
