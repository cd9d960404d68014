/*
 * Wraps the inflated shopping cart layout in a binding. mapBindings collects eight slots, and the
 * private constructor hands the views to CartBinding and adopts the included toolbar, held in
 * toolbarLayout, as a child binding. A dirty mask tracks a toolbar change (0x1), a new view model
 * (0x2) and a full rebind (0x4). executeBindings snapshots and clears the mask under the lock,
 * sends the view model's toolbarViewModel to the toolbar only for bits 0x2 or 0x4, and always
 * finishes by running the toolbar's pending bindings.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.R;
import com.galvonex.custom.common.weiget.EmptyView;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.databinding.CartBinding;
import app.databinding.ToolbarBinding;

/**
 * Binds fragment_shopping_cart.xml: the root (slot 0, tagged "layout/fragment_shopping_cart_0"),
 * the included layout_toolbar (slot 1, a direct child of the root) and the views found by id in
 * slots 2 to 7. The view model's toolbarViewModel goes to the toolbar; ShoppingCartFragment sets
 * everything else itself.
 */
public class FragmentShoppingCartBindingImpl extends CartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root, the include and six id views. The numbers in sViewsWithIds and
        // the constructor casts index into them.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Index 0 places the include directly under the root view; its binding fills slot 1.
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {1},
                new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_cart, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.ll_bottom_bar, 5);
        sViewsWithIds.put(R.id.cb_all, 6);
        sViewsWithIds.put(R.id.btn_delete_normal, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentShoppingCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 must match the slot count above, or the constructor's read of slot 7 goes past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included toolbar (id 0 in onFieldChange).
        super(bindingComponent, root, 1
                , (Button) bindings[7]
                , (CheckBox) bindings[6]
                , (EmptyView) bindings[4]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
                , (ToolbarBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root container's layout tag is cleared, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        // Registering the toolbar as a contained binding is what routes its changes to
        // onFieldChange with local id 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Runs after the all-ones field initializer, leaving the mask at 0x4 so that the first
        // pass pushes the toolbar view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so executeBindingsOn recomputes it in the same pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this mask is 0.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 16 is viewModel in the BR ids
        if (16 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under id 16.
            setViewModel((ToolbarViewModel) variable);
            return true;
        }
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar observes with the same lifecycle owner as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        // The field is written outside the lock; the 0x2 bit set below makes the next pass read
        // it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of the whole toolbar binding (field id 0) runs a pass without resending the
        // view model.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock keeps any bit set during this pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mViewModel;
        // 0x6 means viewModel set (0x2) or full rebind (0x4). A mask of only 0x1 gives 0x1 & 0x6 =
        // 0, so the toolbar keeps its current value. A null view model sends null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarLayout.setToolbarViewModel(viewModel != null ? viewModel.toolbarViewModel : null);
        }
        // Runs the toolbar's pending bindings even when this binding had nothing dirty.
        executeBindingsOn(toolbarLayout);
    }

    // 0x1: toolbar changed, 0x2: viewModel set, 0x4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
