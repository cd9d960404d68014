/*
 * Wraps an inflated fragment layout in a binding. mapBindings fills an array of views by tag and
 * id, the private constructor hands them to CategoryBinding, and the included toolbar becomes a
 * child binding. A bitmask of dirty flags records what changed: setViewModel and onFieldChange set
 * bits, and invalidateAll resets the mask to the full-rebind bit. executeBindings copies and
 * clears the mask under the object lock, pushes the toolbar view model only when its bits are set,
 * and always ends by running the toolbar's own pending bindings.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import app.databinding.CategoryBinding;
import app.databinding.ToolbarBinding;

/**
 * Binds fragment_shop_goods.xml: the root (slot 0, tagged "layout/fragment_shop_goods_0"), the
 * included layout_toolbar (slot 1, a direct child of the root) and the views found by id in slots
 * 2 to 6. The view model's toolbarViewModel goes to the toolbar.
 */
public class FragmentShopGoodsBindingImpl extends CategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root, the include and five id views. The indexes here must match the
        // numbers in sViewsWithIds and the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 means the include sits directly under the root view; its binding lands in slot
        // 1.
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {1},
                new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_electric, 2);
        sViewsWithIds.put(R.id.tv_water, 3);
        sViewsWithIds.put(R.id.tv_wood, 4);
        sViewsWithIds.put(R.id.rv_left_category, 5);
        sViewsWithIds.put(R.id.rv_right_goods, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentShopGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array that mapBindings returns, so a view added to the layout
        // needs this count raised along with the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentShopGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included toolbar (id 0 in onFieldChange).
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[1]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root container's layout tag is cleared, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        // Registering the include as a contained binding is what routes its changes to
        // onFieldChange with local id 0.
        setContainedBinding(this.include);
        setRootTag(root);
        // The field initializer has already run at this point, so this call replaces the all-ones
        // mask with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the mask, which the setters and executeBindings both touch, possibly
        // from different threads.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here even when this binding's own
        // mask is 0.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 16 is viewModel in the BR ids
        if (16 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under id 16.
            setViewModel((ToolbarViewModel) variable);
            return true;
        }
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar observes with the same lifecycle owner as this
        // binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        // The field is written outside the lock; the 0x2 bit set below makes the next pass read
        // the new value.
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
            // Copying and then zeroing under the lock keeps any bit that another thread sets
            // during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mViewModel;
        // 0x6 means viewModel set (0x2) or full rebind (0x4). After the constructor the mask is
        // 0x4, so the first pass pushes the value, and a later setViewModel pushes it again. A
        // lone 0x1 from onFieldChange gives 0x1 & 0x6 = 0 and skips this step. A null view model
        // sends null to the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {
            this.include.setToolbarViewModel(viewModel != null ? viewModel.toolbarViewModel : null);
        }
        // Runs the toolbar's pending bindings in the same pass, even when nothing in this binding
        // was dirty.
        executeBindingsOn(include);
    }

    // 0x1: toolbar changed, 0x2: viewModel set, 0x4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
