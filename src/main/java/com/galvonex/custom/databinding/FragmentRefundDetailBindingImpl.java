/*
 * Binds the refund detail layout, where nineteen plain views with ids sit beside the toolbar
 * include and only the toolbar takes data. mapBindings fills a 21-slot array, the private
 * constructor hands the typed views to the parent class, and the include is attached as a
 * contained binding. The view model is the only variable. Its toolbarViewModel reaches the include
 * during executeBindings, which also runs the include's pending bindings, while no other view is
 * written here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.R;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.databinding.OrderDetailBinding3;
import app.databinding.ToolbarBinding;

/**
 * Binds fragment_refund_detail: root LinearLayout (slot 0),
 * the toolbar included as toolbarLayout (slot 1), 19 views found by id.
 * The view model goes to the toolbar as its toolbarViewModel.
 */
public class FragmentRefundDetailBindingImpl extends OrderDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: root at 0, include at 1, and the id'd views at 2 to 20. The include is
        // declared inside the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Each slot number here is the index the constructor casts, e.g. tv_order_no at 2 becomes
        // the TextView from bindings[2] and btn_cancel at 20 the Button from bindings[20]. Adding
        // a view means growing the 21 passed to IncludedLayouts and mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_no, 2);
        sViewsWithIds.put(R.id.tv_state, 3);
        sViewsWithIds.put(R.id.iv_goods_image, 4);
        sViewsWithIds.put(R.id.tv_shop_name, 5);
        sViewsWithIds.put(R.id.tv_pick_address, 6);
        sViewsWithIds.put(R.id.tv_pick_time, 7);
        sViewsWithIds.put(R.id.tv_entry_password, 8);
        sViewsWithIds.put(R.id.tv_has_elevator, 9);
        sViewsWithIds.put(R.id.tv_contact_person, 10);
        sViewsWithIds.put(R.id.tv_contact_phone, 11);
        sViewsWithIds.put(R.id.tv_is_urgent, 12);
        sViewsWithIds.put(R.id.tv_garage_height, 13);
        sViewsWithIds.put(R.id.rv_goods_images, 14);
        sViewsWithIds.put(R.id.rv_goods_list, 15);
        sViewsWithIds.put(R.id.tv_refund_amount, 16);
        sViewsWithIds.put(R.id.tv_freight, 17);
        sViewsWithIds.put(R.id.tv_handling_fee, 18);
        sViewsWithIds.put(R.id.tv_create_time, 19);
        sViewsWithIds.put(R.id.btn_cancel, 20);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRefundDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRefundDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the include, field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[20]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[15]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits rather than OR-ing them; 0x4 alone already covers the view
            // model through the 0x6 mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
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
        // The include's pending work counts as this binding's, since its bindings run inside this
        // binding's pass.
        if (toolbarLayout.hasPendingBindings()) {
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
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolbarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings hand viewModel.toolbarViewModel to the
            // include; a null model sends null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so any LiveData it observes follows this
        // binding's lifecycle.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under one lock means a bit set by another thread after
            // this point survives for the next pass.
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // Example: setViewModel alone leaves 0x2, and 0x2 & 0x6 = 2 enters this branch. An
        // include-only change leaves 0x1, and 0x1 & 0x6 = 0 skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs after the variable is set, so the include binds with the new toolbar view model.
        executeBindingsOn(toolbarLayout);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbarLayout
        0x2L: viewModel
        0x4L: full rebind (invalidateAll)
    flag mapping end*/
}
