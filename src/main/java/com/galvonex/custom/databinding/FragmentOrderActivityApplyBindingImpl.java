/*
 * Binds the views of one inflated layout to typed fields and keeps an included toolbar binding
 * supplied with the toolbarViewModel field read from a ToolbarViewModel. At construction the two
 * static tables drive mapBindings, which fills a slot array that the private constructor casts and
 * hands to the superclass. setViewModel and invalidateAll only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes those bits, pushes the toolbar model when needed and then
 * runs the toolbar's own pending bindings. Invalidation, pending state and the lifecycle owner are
 * all passed on to the included toolbar.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.widget.MarqueeTextView;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.databinding.ToolbarBinding;
import app.databinding.VoucherBinding;

public class FragmentOrderActivityApplyBindingImpl extends VoucherBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized at 41 slots, the same count the public constructor passes to mapBindings. Slot 0
        // is the root LinearLayout and slot 1 receives the included toolbar binding, so the id
        // table below starts at 2 and ends at 40.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // The include sits inside the view in slot 0 and its binding lands in slot 1. The super
        // call casts bindings[1] to ToolbarBinding, so moving this index means changing both
        // places.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Maps each view id to its slot in the bindings array; these slots are the ones the
        // private constructor casts and hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_activity_info, 2);
        sViewsWithIds.put(R.id.tv_activity_status_desc, 3);
        sViewsWithIds.put(R.id.iv_activity_rule, 4);
        sViewsWithIds.put(R.id.tv_audit_remark, 5);
        sViewsWithIds.put(R.id.fl_voucher1, 6);
        sViewsWithIds.put(R.id.iv_voucher1, 7);
        sViewsWithIds.put(R.id.iv_voucher_delete1, 8);
        sViewsWithIds.put(R.id.fl_voucher2, 9);
        sViewsWithIds.put(R.id.iv_voucher2, 10);
        sViewsWithIds.put(R.id.iv_voucher_delete2, 11);
        sViewsWithIds.put(R.id.fl_voucher3, 12);
        sViewsWithIds.put(R.id.iv_voucher3, 13);
        sViewsWithIds.put(R.id.iv_voucher_delete3, 14);
        sViewsWithIds.put(R.id.fl_voucher4, 15);
        sViewsWithIds.put(R.id.iv_voucher4, 16);
        sViewsWithIds.put(R.id.iv_voucher_delete4, 17);
        sViewsWithIds.put(R.id.fl_voucher5, 18);
        sViewsWithIds.put(R.id.iv_voucher5, 19);
        sViewsWithIds.put(R.id.iv_voucher_delete5, 20);
        sViewsWithIds.put(R.id.fl_voucher6, 21);
        sViewsWithIds.put(R.id.iv_voucher6, 22);
        sViewsWithIds.put(R.id.iv_voucher_delete6, 23);
        sViewsWithIds.put(R.id.fl_voucher7, 24);
        sViewsWithIds.put(R.id.iv_voucher7, 25);
        sViewsWithIds.put(R.id.iv_voucher_delete7, 26);
        sViewsWithIds.put(R.id.fl_voucher8, 27);
        sViewsWithIds.put(R.id.iv_voucher8, 28);
        sViewsWithIds.put(R.id.iv_voucher_delete8, 29);
        sViewsWithIds.put(R.id.fl_voucher9, 30);
        sViewsWithIds.put(R.id.iv_voucher9, 31);
        sViewsWithIds.put(R.id.iv_voucher_delete9, 32);
        sViewsWithIds.put(R.id.fl_receipt, 33);
        sViewsWithIds.put(R.id.iv_receipt, 34);
        sViewsWithIds.put(R.id.tv_receipt_hint, 35);
        sViewsWithIds.put(R.id.tv_pay, 36);
        sViewsWithIds.put(R.id.fl_pay, 37);
        sViewsWithIds.put(R.id.iv_pay, 38);
        sViewsWithIds.put(R.id.tv_read_only_tip, 39);
        sViewsWithIds.put(R.id.btn_submit, 40);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentOrderActivityApplyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an Object[41] from the two static
        // tables; the private constructor then only casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentOrderActivityApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of local observable fields, here only the toolbar as local
        // field 0. Arguments follow the superclass parameter order, not slot order, and each cast
        // must match the view type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (Button) bindings[40]
            , (FrameLayout) bindings[37]
            , (FrameLayout) bindings[33]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[18]
            , (FrameLayout) bindings[21]
            , (FrameLayout) bindings[24]
            , (FrameLayout) bindings[27]
            , (FrameLayout) bindings[30]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[38]
            , (ImageView) bindings[34]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (ImageView) bindings[22]
            , (ImageView) bindings[25]
            , (ImageView) bindings[28]
            , (ImageView) bindings[31]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (ImageView) bindings[20]
            , (ImageView) bindings[23]
            , (ImageView) bindings[26]
            , (ImageView) bindings[29]
            , (ImageView) bindings[32]
            , (ToolbarBinding) bindings[1]
            , (MarqueeTextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[36]
            , (TextView) bindings[39]
            , (TextView) bindings[35]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view's tag is cleared once mapBindings has read it; setRootTag below then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier 0x1 or 0x2 bits are dropped. That loses
                // nothing, because 0x4 alone passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its own views are rebound in the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit counts, including 0x1, which makes executeBindings do no work of its
            // own. The lock covers only this read, not the child check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding report pending as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value for id 16
        // that is not a ToolbarViewModel fails the cast with ClassCastException.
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
        // Stores the model in the inherited mViewModel field. The views change only later, when
        // executeBindings runs after requestRebind. Null is accepted and later sends null to the
        // toolbar.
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
        // Keeps the included toolbar on the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the toolbar, is the only case handled; any other id returns false, so no
        // rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(int fieldId) {
        // Only field id 0 sets bit 0x1. Since executeBindings() never tests 0x1, this only makes hasPendingBindings() report
        // true.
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
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // Mask 0x6 means viewModel (0x2) or full rebind (0x4). After setViewModel alone the flags
        // are 0x2, and 0x2 & 0x6 = 0x2, so the model is read. With only 0x1 set, 0x1 & 0x6 = 0 and
        // the step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null viewModel leaves viewModelToolbarViewModel null, so null is pushed to the
                // toolbar.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's pending bindings now, whether or not its model changed in this pass,
        // so parent and child update together.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
