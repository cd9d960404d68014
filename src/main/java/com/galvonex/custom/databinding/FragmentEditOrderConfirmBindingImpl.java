/*
 * Wires the 24 views that fragment_edit_order_confirm finds by id, plus its toolbar include, into
 * one binding object whose only input is a ToolbarViewModel. The constructor unpacks the slot
 * array filled by mapBindings and marks a full rebind. setViewModel and changes reported by the
 * include set bits in mDirtyFlags under the object lock. executeBindings takes and clears those
 * bits and forwards the model's toolbarViewModel to the toolbar when the model bit or the
 * full-rebind bit is set, then always runs the toolbar's own pass. The form views receive no bound
 * values here.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.custom.R;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.databinding.OrderSubmitBinding;
import app.databinding.ToolbarBinding;

/**
 * Binds fragment_edit_order_confirm: root LinearLayout (slot 0),
 * the toolbar included as toolbarLayout (slot 1), 24 views found by id.
 * The view model goes to the toolbar as its toolbarViewModel.
 */
public class FragmentEditOrderConfirmBindingImpl extends OrderSubmitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 slots: the root, the include and the 24 id'd views, the same count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The include sits inside the slot 0 root, tagged layout_toolbar, and its binding lands in
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Slots 2 to 25 follow this order. For example, bindings[25] is btn_confirm_order and
        // bindings[6] is rg_elevator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_address_locate, 2);
        sViewsWithIds.put(R.id.iv_loc, 3);
        sViewsWithIds.put(R.id.et_address, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.rg_elevator, 6);
        sViewsWithIds.put(R.id.rb_elevator_yes, 7);
        sViewsWithIds.put(R.id.rb_elevator_no, 8);
        sViewsWithIds.put(R.id.et_floor, 9);
        sViewsWithIds.put(R.id.et_contact_person, 10);
        sViewsWithIds.put(R.id.et_contact_phone, 11);
        sViewsWithIds.put(R.id.tv_delivery_time, 12);
        sViewsWithIds.put(R.id.rg_urgent, 13);
        sViewsWithIds.put(R.id.rb_urgent_yes, 14);
        sViewsWithIds.put(R.id.rb_urgent_no, 15);
        sViewsWithIds.put(R.id.rg_osb, 16);
        sViewsWithIds.put(R.id.rb_osb_yes, 17);
        sViewsWithIds.put(R.id.rb_osb_no, 18);
        sViewsWithIds.put(R.id.rg_cut, 19);
        sViewsWithIds.put(R.id.rb_cut_yes, 20);
        sViewsWithIds.put(R.id.rb_cut_no, 21);
        sViewsWithIds.put(R.id.et_cut_length, 22);
        sViewsWithIds.put(R.id.et_garage_height, 23);
        sViewsWithIds.put(R.id.et_remark, 24);
        sViewsWithIds.put(R.id.btn_confirm_order, 25);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentEditOrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array comes back with 26 entries indexed by the slot numbers above, and the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The casts are not in slot order; each cast type has to match the view stored at that slot,
     * or a ClassCastException is thrown.
     */
    private FragmentEditOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the include, field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[25]
            , (EditText) bindings[4]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (EditText) bindings[22]
            , (EditText) bindings[9]
            , (EditText) bindings[23]
            , (EditText) bindings[5]
            , (EditText) bindings[24]
            , (ImageView) bindings[3]
            , (RadioButton) bindings[21]
            , (RadioButton) bindings[20]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[18]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[14]
            , (RadioGroup) bindings[19]
            , (RadioGroup) bindings[6]
            , (RadioGroup) bindings[16]
            , (RadioGroup) bindings[13]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child of this one, so its changes are reported
        // through onFieldChange.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Marks everything dirty from the start, so the first executeBindings sends the toolbar
        // whatever model is set by then, or null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone satisfies the 0x6 mask, so any earlier bits are not needed and are
            // replaced.
            mDirtyFlags = 0x4L;
        }
        // Clearing the toolbar as well makes its pass, run by executeBindingsOn, redo all of its
        // own bindings.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the flag read; pending work in the toolbar include also counts.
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

    // variable ids: 16 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id returns false without touching state.
        if (16 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolbarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting 0x2 and then requesting a rebind queues one pass; several calls before that
            // pass still produce a single pass with the latest model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that property 16 changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the toolbar's observers tied to the same lifecycle as this
        // binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout(fieldId);
        }
        return false;
    }

    /**
     * Reacts only to field id 0 by setting 0x1 and returning true; any other id leaves the flags
     * alone and returns false.
     */
    private boolean onChangeToolbarLayout(int fieldId) {
        // field id 0 stands for "all properties changed"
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
            // Reading and zeroing together under the lock keeps bits set during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // Example: the first pass after construction sees 0x4, and 0x4 & 0x6 = 0x4, so the toolbar
        // gets the model; a lone toolbar change gives 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // When no view model is set, null is passed on to the toolbar.
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Not conditioned on any bit, so the toolbar binds its own changes in every pass of this
        // binding.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbarLayout
        0x2L: viewModel
        0x4L: full rebind (invalidateAll)
    flag mapping end*/
}
