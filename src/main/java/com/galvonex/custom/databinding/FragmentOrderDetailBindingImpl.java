/*
 * Maps a large detail layout's views, including text fields, image views, buttons, linear layouts
 * and several RecyclerViews, to typed fields, and supplies an included toolbar binding with a
 * ToolbarViewModel's toolbarViewModel field. During construction mapBindings uses the static
 * include and id tables to place each view in a slot, and the private constructor casts every slot
 * into the superclass. setViewModel and invalidateAll only set dirty bits and request a rebind.
 * executeBindings later consumes those bits, updates the toolbar model if the view model or a full
 * rebind is pending, and then runs the toolbar's own bindings. Lifecycle owner, invalidation and
 * pending checks are passed on to the toolbar binding.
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

import com.galvonex.custom.common.widget.MarqueeTextView;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.databinding.OrderDetailBinding2;
import app.databinding.ToolbarBinding;

public class FragmentOrderDetailBindingImpl extends OrderDetailBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 46 slots: slot 0 for the root LinearLayout, slot 1 for the toolbarLayout binding, and
        // slots 2 through 45 for the ids listed below; this number must equal the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // The toolbar include is a child of the slot 0 view and takes slot 1; the super call
        // depends on that index for its ToolbarBinding cast.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Gives each view id a fixed slot; the constructor reads views by these slot numbers, not
        // by id, so renumbering here must be mirrored in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_no, 2);
        sViewsWithIds.put(R.id.tv_order_status, 3);
        sViewsWithIds.put(R.id.iv_goods, 4);
        sViewsWithIds.put(R.id.tv_shop_name, 5);
        sViewsWithIds.put(R.id.iv_phone, 6);
        sViewsWithIds.put(R.id.tv_delivery_address, 7);
        sViewsWithIds.put(R.id.tv_delivery_time, 8);
        sViewsWithIds.put(R.id.tv_password, 9);
        sViewsWithIds.put(R.id.tv_has_elevator, 10);
        sViewsWithIds.put(R.id.tv_floor, 11);
        sViewsWithIds.put(R.id.tv_contact_person, 12);
        sViewsWithIds.put(R.id.tv_contact_phone, 13);
        sViewsWithIds.put(R.id.tv_is_urgent, 14);
        sViewsWithIds.put(R.id.tv_can_osb, 15);
        sViewsWithIds.put(R.id.tv_need_cut, 16);
        sViewsWithIds.put(R.id.tv_cut_length, 17);
        sViewsWithIds.put(R.id.tv_remark, 18);
        sViewsWithIds.put(R.id.tv_garage_height, 19);
        sViewsWithIds.put(R.id.ll_pay_images, 20);
        sViewsWithIds.put(R.id.rv_pay, 21);
        sViewsWithIds.put(R.id.beizhu, 22);
        sViewsWithIds.put(R.id.ll_deliver_images, 23);
        sViewsWithIds.put(R.id.rv_deliver, 24);
        sViewsWithIds.put(R.id.beizhufh, 25);
        sViewsWithIds.put(R.id.ll_finnish_images, 26);
        sViewsWithIds.put(R.id.rv_finnish, 27);
        sViewsWithIds.put(R.id.beizhush, 28);
        sViewsWithIds.put(R.id.tv_freight, 29);
        sViewsWithIds.put(R.id.tv_handling_fee, 30);
        sViewsWithIds.put(R.id.tv_create_time, 31);
        sViewsWithIds.put(R.id.tv_total_amount, 32);
        sViewsWithIds.put(R.id.ll_activity_detail, 33);
        sViewsWithIds.put(R.id.tv_activity_title, 34);
        sViewsWithIds.put(R.id.btn_activity_action, 35);
        sViewsWithIds.put(R.id.iv_activity_detail, 36);
        sViewsWithIds.put(R.id.tv_activity_rule, 37);
        sViewsWithIds.put(R.id.ll_apply_images, 38);
        sViewsWithIds.put(R.id.rv_activity_voucher, 39);
        sViewsWithIds.put(R.id.iv_receipt_qrcode, 40);
        sViewsWithIds.put(R.id.ll_stockshortagenotedtos, 41);
        sViewsWithIds.put(R.id.rv_stockshortagenotedtos, 42);
        sViewsWithIds.put(R.id.rv_goods, 43);
        sViewsWithIds.put(R.id.btn_cancel, 44);
        sViewsWithIds.put(R.id.btn_pay, 45);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One walk of the inflated tree fills the 46-entry array, and the private constructor
        // reads from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass there is one local observable field, toolbarLayout.
        // Parameters follow the superclass order, with slots taken out of sequence, so every cast
        // has to match that slot's view type or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (TextView) bindings[22]
            , (TextView) bindings[25]
            , (TextView) bindings[28]
            , (Button) bindings[35]
            , (Button) bindings[44]
            , (Button) bindings[45]
            , (ImageView) bindings[36]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[40]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[41]
            , (RecyclerView) bindings[39]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[27]
            , (RecyclerView) bindings[43]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[42]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[37]
            , (MarqueeTextView) bindings[34]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[31]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[29]
            , (TextView) bindings[19]
            , (TextView) bindings[30]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[32]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's tag is reset to null; setRootTag then stores this binding
        // against the root view.
        this.mboundView0.setTag(null);
        // Makes toolbarLayout a child binding of this one.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any 0x1 or 0x2 already set; the 0x6 check in executeBindings
                // still fires on 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is fully invalidated as well, so both bindings rebind on the next pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set 0x1 bit keeps this true even though executeBindings does no work of its own
            // for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Defers to the toolbar after finding no own dirty bits.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 is the only variable this binding knows; any other id leaves state unchanged and
        // returns false. A wrong object type for id 16 throws ClassCastException at the cast.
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
        // The field is inherited. Setting bit 0x2 makes the next executeBindings reread the model.
        // notifyPropertyChanged(16) reports the change to observers of this binding.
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
        // The toolbar binding gets the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, toolbarLayout, is routed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout(fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarLayout(int fieldId) {
        // Any fieldId other than 0 is ignored. Bit 0x1 is never read in executeBindings(), so it only keeps hasPendingBindings()
        // true until the next pass.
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
        // Flags are copied and zeroed in one locked step, so a bit set by a setter during this
        // pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // Bits 0x2 and 0x4 both lead here. With flags 0x3 (toolbar plus viewModel), 0x3 & 0x6 =
        // 0x2, so the model is read; 0x1 alone gives 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                // If no view model was set, the toolbar later receives null.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // Same mask as above, so the model is pushed to the toolbar exactly when it was read.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Executes the toolbar's pending bindings in every pass, independent of the flags checked
        // above.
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
