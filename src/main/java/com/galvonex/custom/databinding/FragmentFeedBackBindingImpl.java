/*
 * Collects the 11 views that fragment_feed_back finds by id, plus its toolbar include, and keeps
 * the toolbar in step with a ToolbarViewModel. mapBindings fills the slot array, and the
 * constructor unpacks it and marks a full rebind. setViewModel and toolbar changes set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings clears the bits, hands
 * the model's toolbarViewModel to the toolbar when bit 0x2 or 0x4 is set, and always runs the
 * toolbar's own pass; none of the other views is bound here.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.custom.R;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.databinding.PaymentUploadBinding2;
import app.databinding.ToolbarBinding;

/**
 * Binds fragment_feed_back: root LinearLayout (slot 0),
 * the toolbar included as toolbar (slot 1), 11 views found by id.
 * The view model goes to the toolbar as its toolbarViewModel.
 */
public class FragmentFeedBackBindingImpl extends PaymentUploadBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: the root, the toolbar in slot 1 and 11 id'd views, the same number passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include lives inside the root at slot 0, and its binding is stored at slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Each image frame is followed by two slots; for example, fl_pay_img2 is slot 6,
        // iv_pay_img2 slot 7 and iv_delete2 slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_remark, 2);
        sViewsWithIds.put(R.id.fl_pay_img1, 3);
        sViewsWithIds.put(R.id.iv_pay_img1, 4);
        sViewsWithIds.put(R.id.iv_delete1, 5);
        sViewsWithIds.put(R.id.fl_pay_img2, 6);
        sViewsWithIds.put(R.id.iv_pay_img2, 7);
        sViewsWithIds.put(R.id.iv_delete2, 8);
        sViewsWithIds.put(R.id.fl_pay_img3, 9);
        sViewsWithIds.put(R.id.iv_pay_img3, 10);
        sViewsWithIds.put(R.id.iv_delete3, 11);
        sViewsWithIds.put(R.id.btn_upload, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array from the inflated root with the static tables, then delegates to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The casts do not follow slot order (bindings[12] comes first); each one must match the type
     * of the view in that slot.
     */
    private FragmentFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the include, field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[12]
            , (EditText) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding under this one, so its change reports arrive at
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs a full invalidation from the start, so the first pass pushes the current model, or
        // null, to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 replaces whatever bits were set, since it alone passes the 0x6 mask.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the toolbar too, so its next pass rebinds everything as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit here or pending work in the toolbar both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 16 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is known here; for any other id this returns false and nothing
        // changes.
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
            // Bit 0x2 plus the rebind request below schedule a pass that resends the toolbar
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar's observers follow the same lifecycle.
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

    /**
     * Sets 0x1 and returns true only for field id 0; other ids change nothing.
     */
    private boolean onChangeToolbar(int fieldId) {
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
            // Taking and zeroing the bits inside one lock keeps changes made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // Example: a toolbar-only change leaves 0x1, and 0x1 & 0x6 = 0, so the model is not
        // resent; setViewModel gives 0x2 & 0x6 = 0x2 and it is.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // A missing view model sends null to the toolbar.
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Unconditional, so the toolbar's own pending bindings run even when the block above is
        // skipped.
        executeBindingsOn(toolbar);
    }
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbar
        0x2L: viewModel
        0x4L: full rebind (invalidateAll)
    flag mapping end*/
}
