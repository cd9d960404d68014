/*
 * Connects a layout of two ImageViews, fourteen TextViews, a LinearLayout and two Buttons to a
 * data-binding object, with the toolbar layout nested as a child binding. The constructor fills 21
 * slots, links the child and raises a full rebind. setViewModel stores a ToolbarViewModel, raises
 * a flag, notifies observers and schedules a rebind. executeBindings then gives that model's
 * toolbarViewModel field, or null, to the child and runs the child's bindings. Invalidation, the
 * pending check and the lifecycle owner are all forwarded to the toolbar, so the two bindings stay
 * in step.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.custom.R;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.databinding.PaymentBinding;
import app.databinding.ToolbarBinding;

/**
 * Binds fragment_pay_detail: root LinearLayout (slot 0),
 * the toolbar included as toolbar (slot 1), 19 views found by id.
 * The view model goes to the toolbar as its toolbarViewModel.
 */
public class FragmentPayDetailBindingImpl extends PaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 21 slots are the root (0), the toolbar include (1) and 19 ids (2 to 20).
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_goods_img, 2);
        sViewsWithIds.put(R.id.tv_shop_name, 3);
        sViewsWithIds.put(R.id.tv_order_no, 4);
        sViewsWithIds.put(R.id.tv_order_status, 5);
        sViewsWithIds.put(R.id.tv_order_amount, 6);
        sViewsWithIds.put(R.id.tv_freight_amount, 7);
        sViewsWithIds.put(R.id.tv_carry_amount, 8);
        sViewsWithIds.put(R.id.tv_total_amount, 9);
        sViewsWithIds.put(R.id.tv_tab_wechat, 10);
        sViewsWithIds.put(R.id.tv_tab_alipay, 11);
        sViewsWithIds.put(R.id.tv_tab_bank, 12);
        sViewsWithIds.put(R.id.iv_qr_code, 13);
        sViewsWithIds.put(R.id.tv_qr_hint, 14);
        sViewsWithIds.put(R.id.ll_bank_info, 15);
        sViewsWithIds.put(R.id.tv_receiver_name, 16);
        sViewsWithIds.put(R.id.tv_bank_card_no, 17);
        sViewsWithIds.put(R.id.tv_copy, 18);
        sViewsWithIds.put(R.id.btn_cancel, 19);
        sViewsWithIds.put(R.id.btn_upload, 20);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPayDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 must equal the IncludedLayouts size and cover slot 20, the highest id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent's parameter order, not slot order. The Buttons from slots 19 and 20
     * come first and the toolbar binding from slot 1 is sixth, so any reordering mismatches the
     * fields.
     */
    private FragmentPayDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the include, field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[19]
            , (Button) bindings[20]
            , (ImageView) bindings[2]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[15]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must come after super, which is what assigns toolbar; this links the child binding to
        // this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, because invalidateAll also invalidates the linked toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 0x4 outright. It passes executeBindings' 0x6 test, so a full rebind
            // also hands the model on.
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
        // Pending bindings in the toolbar make this binding report pending even when its own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 16 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            // Any id other than 16 returns false, so the caller can tell that this layout has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolbarViewModel viewModel) {
        // executeBindings reads this model's toolbarViewModel field rather than passing the object
        // itself.
        this.mViewModel = viewModel;
        synchronized(this) {
            // This sets bit 0x2, which lies inside mask 0x6, so the next pass hands the model on.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that variable 16 changed before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes to the toolbar, so both bindings follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                // 0x1 lies outside mask 0x6, so a toolbar change leads only to the child's own
                // pass, not to a new hand-off.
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
            // The lock is held while the flags are cleared, so a model set during this pass raises
            // a new flag and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // After invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the block runs. After a
        // toolbar-only change they are 0x1, and 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            // With no view model set, null goes to the toolbar and clears its model.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs on every pass, whatever the flags, so the toolbar's pending bindings are always
        // applied here.
        executeBindingsOn(toolbar);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbar
        0x2L: viewModel
        0x4L: full rebind (invalidateAll)
    flag mapping end*/
}
