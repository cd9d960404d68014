/*
 * Binds the views of a confirmation-style layout, mainly text views plus an image, a button and
 * two RecyclerViews, to typed fields and routes a ToolbarViewModel's toolbarViewModel field into
 * an included toolbar binding. The static tables tell mapBindings where each view goes, and the
 * private constructor casts those slots for the superclass. Setting the model or invalidating
 * marks bits in mDirtyFlags and requests a rebind. executeBindings then applies the toolbar model
 * when it is stale and flushes the toolbar binding.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.databinding.OrderConfirmBinding2;
import app.databinding.ToolbarBinding;

public class FragmentOrderFinalConfirmBindingImpl extends OrderConfirmBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: 0 is the root LinearLayout, 1 the included toolbarLayout, and 2 to 21 the ids
        // mapped below; the same 22 is given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include lies under the slot 0 view, and its binding fills slot 1, which the super
        // call casts to ToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // The slot numbers here are the indexes the private constructor casts; changing one
        // requires the matching change in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv_shop_name, 3);
        sViewsWithIds.put(R.id.tv_delivery_address, 4);
        sViewsWithIds.put(R.id.tv_delivery_time, 5);
        sViewsWithIds.put(R.id.tv_password, 6);
        sViewsWithIds.put(R.id.tv_has_elevator, 7);
        sViewsWithIds.put(R.id.tv_contact_person, 8);
        sViewsWithIds.put(R.id.tv_contact_phone, 9);
        sViewsWithIds.put(R.id.tv_is_urgent, 10);
        sViewsWithIds.put(R.id.tv_can_osb, 11);
        sViewsWithIds.put(R.id.tv_need_cut, 12);
        sViewsWithIds.put(R.id.tv_cut_length, 13);
        sViewsWithIds.put(R.id.tv_remark, 14);
        sViewsWithIds.put(R.id.tv_garage_height, 15);
        sViewsWithIds.put(R.id.tv_total_amount, 16);
        sViewsWithIds.put(R.id.qh, 17);
        sViewsWithIds.put(R.id.iv_add_record, 18);
        sViewsWithIds.put(R.id.rv_stockshortagenotedtos, 19);
        sViewsWithIds.put(R.id.rv_goods, 20);
        sViewsWithIds.put(R.id.btn_confirm_order, 21);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentOrderFinalConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 22-entry array in one pass over the inflated views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentOrderFinalConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, toolbarLayout. The casts are in superclass parameter order,
        // and each must match its slot's real view type or a ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (Button) bindings[21]
            , (ImageView) bindings[2]
            , (ImageView) bindings[18]
            , (TextView) bindings[17]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[19]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is nulled once mapping has used it, and setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Moves mDirtyFlags from all ones to 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds bits; 0x4 by itself passes the 0x6 test, so no update
                // is skipped.
                mDirtyFlags = 0x4L;
        }
        // The child toolbar is fully invalidated too.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even 0x1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending state is included in the answer.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 sets the view model; other ids return false with no change.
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
        // Null is accepted, and the toolbar then receives null on the next pass.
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
        // The toolbar is kept on the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is toolbarLayout; nothing else is handled.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout(fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 only. This bit is not checked in executeBindings() and only affects hasPendingBindings().
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // True for 0x2 or 0x4; for instance flags 0x5 give 0x5 & 0x6 = 0x4, so the model is read.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Pushes the model, or null when mViewModel is null, only when the mask above matched.
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Always lets the toolbar apply its own pending changes at the end of the pass.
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
