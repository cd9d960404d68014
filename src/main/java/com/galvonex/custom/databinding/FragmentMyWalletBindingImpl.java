/*
 * Binds a layout made of a root linear layout, an included toolbar held in the field include, and
 * a button, a list and a text view found by id, and passes the toolbarViewModel field of the bound
 * variable into that toolbar. Setters record change bits in one shared flag word under the
 * object's lock and request a rebind. executeBindings takes and clears that word, assigns the
 * toolbar view model when the variable or a full refresh is flagged, and then runs the included
 * binding's pending work. Invalidation, pending checks and the lifecycle owner are forwarded to
 * include.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolbarBinding;
import app.databinding.WithdrawBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public class FragmentMyWalletBindingImpl extends WithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root, slot 1 receives the included layout_toolbar binding, and
        // slots 2 to 4 hold the views mapped by id; the public constructor passes 5 to mapBindings
        // too.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root (index 0) and fills slot 1, which the private
        // constructor casts to ToolbarBinding and the base class stores as include.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Resource id to slot pairs; each slot must match the index cast for that view in the
        // private constructor.
        sViewsWithIds.put(R.id.btn_withdraw, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.rv_record, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMyWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 5-entry array in one pass over the inflated view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field for include (local field id 0); the views follow
        // the base constructor's order: slot 2, 1, 4, then 3.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (ToolbarBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        // Marks include as contained in this binding, so it is bound as part of this layout.
        setContainedBinding(this.include);
        setRootTag(root);
        // A full refresh at construction makes the first pass assign the toolbar view model, even
        // when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only 0x8, dropping the all-ones start and any pending bits;
                // 0x8 is inside the 0xc mask.
                mDirtyFlags = 0x8L;
        }
        // include is invalidated as well, so its own views refresh on the same pass.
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
        // Pending work inside include counts here because executeBindings runs it through
        // executeBindingsOn.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes to include so its lifecycle-aware data follows this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is include; any other id is not observed and reports no change.
        switch (localFieldId) {
            case 0 :
                return onToolbarLayoutChanged(fieldId);
        }
        return false;
    }
    public final boolean onToolbarLayoutChanged(int fieldId) {
        switch (fieldId) {
            // Property id 0 of include sets 0x1 and returns true to request a rebind; other
            // property ids are ignored.
            case 0: {
                synchronized(this) {
                        // 0x1 is outside the 0xc mask, so a change in include alone does not
                        // reassign its view model.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // variable ids: 3 = clickListener, 16 = viewModel
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 3 or 16 returns false; a value of the wrong type for a known id fails
        // at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in the 0xc mask, so the next pass reads toolbarViewModel from the new value.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners that variable 16 changed; requestRebind defers the work to
        // executeBindings.
        notifyPropertyChanged(16);
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // 0xc is 0x4 | 0x8. After setViewModel the flags are 0x4, and 0x4 & 0xc = 0x4, so the
        // field is read; after only an include change they are 0x1, and 0x1 & 0xc = 0, so the read
        // and the assignment are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                // A null variable leaves the local null, so include is given null.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs include's pending bindings after its view model has been assigned.
        executeBindingsOn(include);
    }
    // dirty flag: 0x1 include changed, 0x4 viewModel set, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
