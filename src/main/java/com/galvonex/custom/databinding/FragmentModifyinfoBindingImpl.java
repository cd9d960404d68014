/*
 * Binds a layout made of a root linear layout, an included toolbar layout, and an image, a text
 * field and a button found by id, and forwards a toolbar view model read from the bound view model
 * into the toolbar. Setters record change bits in one shared flag word under the object's lock and
 * then request a rebind. executeBindings takes and clears that word, assigns the toolbar view
 * model when a view-model or full-refresh bit is set, and then runs the toolbar binding's own
 * pending work. Invalidation, pending checks and the lifecycle owner are also passed on to the
 * toolbar binding.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ModifyInfoBinding;
import app.databinding.ToolbarBinding;

import com.galvonex.custom.business.mine.ModifyInfoViewModel;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public class FragmentModifyinfoBindingImpl extends ModifyInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root, slot 1 receives the included layout_toolbar binding, and
        // slots 2 to 4 hold the three views mapped by id; the public constructor passes 5 to
        // mapBindings as well.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include lives under the root (index 0) and fills slot 1, which the private
        // constructor casts to ToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each resource id maps to a slot, and these must match the indexes cast in the private
        // constructor.
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.et_nickname, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentModifyinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 5-entry array in one walk of the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentModifyinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field for the toolbar (local field id 0); the views
        // follow the base constructor's parameter order, from slot 4 down to slot 1.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[4]
            , (EditText) bindings[3]
            , (ImageView) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        // Marks the toolbar binding as contained in this one, so it is bound as part of this
        // layout.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // A full refresh at construction makes the first pass push the toolbar view model even
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops every earlier bit and leaves only 0x8, which lies in the 0xc
                // mask tested by executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so its own views refresh on the next pass.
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
        // Work queued only in the toolbar still counts, since executeBindings runs it through
        // executeBindingsOn.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so its lifecycle-aware data follows this binding's
        // owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the toolbar; other ids are not observed and return false.
        switch (localFieldId) {
            case 0 :
                return onToolbarLayoutChanged(fieldId);
        }
        return false;
    }
    public final boolean onToolbarLayoutChanged(int fieldId) {
        switch (fieldId) {
            // Only property id 0 of the toolbar sets 0x1 and asks for a rebind; any other property
            // id is ignored.
            case 0: {
                synchronized(this) {
                        // 0x1 is outside the 0xc mask, so a toolbar change does not reassign the
                        // toolbar view model; it only leaves a pending pass.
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
        // Any id other than 3 or 16 returns false; a value of the wrong type for 3 or 16 fails at
        // its cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setViewModel((ModifyInfoViewModel) variable);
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
    public void setViewModel(@Nullable ModifyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 belongs to the 0xc mask, so the next pass rereads the toolbar view model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners that variable 16 changed, then schedules executeBindings for later.
        notifyPropertyChanged(16);
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps bits set by a setter during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // 0xc is 0x4 | 0x8. After setViewModel the flags are 0x4, and 0x4 & 0xc = 0x4, so the
        // field is read; after only a toolbar change they are 0x1, and 0x1 & 0xc = 0, so the read
        // and the assignment are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                // A null view model leaves the local null, and the toolbar then receives null.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's own pending bindings after its view model has been assigned.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag: 0x1 toolbarLayout changed, 0x4 viewModel set, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
