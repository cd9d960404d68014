/*
 * Connects the views of fragment_goods_detail, including a Banner, to a ToolbarViewModel through
 * the included toolbar. The constructor takes the 16-slot array from mapBindings, casts each slot
 * to its view type and requests a full rebind. setViewModel and toolbar change reports set bits in
 * mDirtyFlags under the object lock. executeBindings takes and clears those bits and passes the
 * model's toolbarViewModel to the toolbar only when the model bit or the full-rebind bit is set,
 * then runs the toolbar's own pass. Only the toolbar receives bound values here.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.custom.R;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.youth.banner.Banner;

import app.databinding.GoodsDetailBinding;
import app.databinding.ToolbarBinding;

/**
 * Binds fragment_goods_detail: root LinearLayout (slot 0),
 * the toolbar included as toolbarLayout (slot 1), 14 views found by id.
 * The view model goes to the toolbar as its toolbarViewModel.
 */
public class FragmentGoodsDetailBindingImpl extends GoodsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: the root, the toolbar include and 14 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include is declared under the slot 0 root, and its binding goes in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Slots 2 to 15 follow this order; for example, banner is slot 3 and btn_add_cart slot 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.tv_goods_name, 4);
        sViewsWithIds.put(R.id.ll_price, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_sold_count, 7);
        sViewsWithIds.put(R.id.iv_detail1, 8);
        sViewsWithIds.put(R.id.iv_detail2, 9);
        sViewsWithIds.put(R.id.iv_detail3, 10);
        sViewsWithIds.put(R.id.dp, 11);
        sViewsWithIds.put(R.id.fl_cart, 12);
        sViewsWithIds.put(R.id.iv_gwc, 13);
        sViewsWithIds.put(R.id.tv_num, 14);
        sViewsWithIds.put(R.id.btn_add_cart, 15);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The same count of 16 is passed here, so the array lines up with the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The casts are not in slot order: bindings[3] is cast to Banner and bindings[11] to
     * LinearLayout. A wrong type at a slot throws a ClassCastException.
     */
    private FragmentGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the include, field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (Banner) bindings[3]
            , (Button) bindings[15]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[5]
            , (ScrollView) bindings[2]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Adds the toolbar as a child binding, so its changes reach onFieldChange.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // The first pass therefore sees the full-rebind bit and always sets the toolbar's model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because 0x4 alone already passes the 0x6 check.
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the toolbar, so its own pass redoes all of its bindings.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag read is locked; pending work in the toolbar counts as well.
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
        // Unknown ids return false and leave the state as it was.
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
            // Marks 0x2 so the next pass resends the toolbar model; calls made before that pass
            // run collapse into one pass with the latest model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so its observers follow this binding's.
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
     * Field id 0 sets 0x1 and returns true; any other id returns false and sets nothing.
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
            // Copying then zeroing under the lock means a setter running mid-pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // Example: after construction the bits are 0x4, and 0x4 & 0x6 = 0x4, so the toolbar gets
        // the model; a toolbar-only change, 0x1, is filtered out.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // With no view model set, the toolbar is handed null.
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Always runs, so the toolbar's own changes are bound in every pass of this binding.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbarLayout
        0x2L: viewModel
        0x4L: full rebind (invalidateAll)
    flag mapping end*/
}
