/*
 * Gives typed access to the views of an inflated form layout, with its edit fields, radio groups
 * and a confirm button, and feeds an included toolbar binding from a ToolbarViewModel. Static
 * include and id tables decide which slot each view takes when mapBindings runs, and the private
 * constructor casts those slots for the superclass. Setting the view model or invalidating only
 * marks mDirtyFlags and requests a rebind. The later executeBindings pass reads those marks, hands
 * viewModel.toolbarViewModel to the toolbar when required and then flushes the toolbar binding.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.databinding.OrderConfirmBinding;
import app.databinding.ToolbarBinding;

public class FragmentOrderConfirmBindingImpl extends OrderConfirmBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 slots, matching the count in the public constructor. Slot 0 holds the root
        // LinearLayout, slot 1 the toolbarLayout binding, and the ids below fill 2 through 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The include lives inside the slot 0 view, and its binding goes into slot 1, which the
        // super call casts to ToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Each id's slot number is the index the private constructor later casts; a slot with no
        // entry here stays null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_address_locate, 2);
        sViewsWithIds.put(R.id.iv_loc, 3);
        sViewsWithIds.put(R.id.et_address, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.rg_elevator, 6);
        sViewsWithIds.put(R.id.rbElevatorYes, 7);
        sViewsWithIds.put(R.id.rbElevatorNo, 8);
        sViewsWithIds.put(R.id.et_floor, 9);
        sViewsWithIds.put(R.id.et_contact_person, 10);
        sViewsWithIds.put(R.id.et_contact_phone, 11);
        sViewsWithIds.put(R.id.tv_delivery_time, 12);
        sViewsWithIds.put(R.id.rg_urgent, 13);
        sViewsWithIds.put(R.id.rbUrgentYes, 14);
        sViewsWithIds.put(R.id.rbUrgentNo, 15);
        sViewsWithIds.put(R.id.rg_osb, 16);
        sViewsWithIds.put(R.id.rbOsbYes, 17);
        sViewsWithIds.put(R.id.rbOsbNo, 18);
        sViewsWithIds.put(R.id.rg_cut, 19);
        sViewsWithIds.put(R.id.rbCutYes, 20);
        sViewsWithIds.put(R.id.rbCutNo, 21);
        sViewsWithIds.put(R.id.et_cut_length, 22);
        sViewsWithIds.put(R.id.et_garage_height, 23);
        sViewsWithIds.put(R.id.et_remark, 24);
        sViewsWithIds.put(R.id.btn_confirm_order, 25);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array is built once from the inflated root; the private constructor only
        // casts entries from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local observable field count, for toolbarLayout. Argument order follows the
        // superclass parameters, so a view type changed in the layout must be matched by the cast
        // here, or inflation throws ClassCastException.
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared after slot mapping; setRootTag then links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: pending 0x1 or 0x2 bits are replaced, which is harmless
                // because 0x4 already satisfies the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Also marks the included toolbar binding for a full rebind.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending even when only 0x1 is set, although no work of this binding depends
            // on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is handled; for other ids the method returns false, and the caller can tell
        // that the variable does not belong to this layout.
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
        // Null is allowed; the toolbar then receives null on the next pass. Bit 0x2 makes
        // executeBindings read the model again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar follows the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 maps to toolbarLayout; all other ids fall through to false.
                return onChangeToolbarLayout(fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarLayout(int fieldId) {
        // Bit 0x1 is set for field id 0 only. It is not tested in executeBindings(), so it only affects hasPendingBindings().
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
        // Reading and zeroing together under the lock keeps bits set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // For example, with flags 0x4 from invalidateAll, 0x4 & 0x6 = 0x4, so the toolbar model is
        // read even if setViewModel was never called.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only when the model or a full rebind is pending, and passes null if mViewModel
            // is null.
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Always flushes the toolbar's own pending bindings at the end of this pass.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
