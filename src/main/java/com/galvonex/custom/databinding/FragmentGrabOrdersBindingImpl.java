/*
 * Connects a layout with one LinearLayout, a RecyclerView and an EmptyView to a data-binding
 * object. The constructor has mapBindings fill four slots, passes the views to the parent binding
 * and raises the full-rebind flag. A click listener and a GrabOrdersViewModel can be set directly
 * or through setVariable, but both are only stored: neither raises a flag nor asks for a rebind.
 * As a result, executeBindings has no views to update and only clears the flags.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.R;
import com.galvonex.custom.business.graborders.GrabOrdersViewModel;
import com.galvonex.custom.common.weiget.EmptyView;

import app.databinding.GrabOrdersBinding;

/**
 * Binds fragment_grab_orders: root LinearLayout (slot 0), 3 views found by id.
 * The click listener is only stored: no view of this layout is wired to it.
 * The view model is only stored: nothing in this layout reads it.
 */
public class FragmentGrabOrdersBindingImpl extends GrabOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot that mapBindings fills for that view. Slot 0 is the root, so
        // slots 1 to 3 make an array of four entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear, 1);
        sViewsWithIds.put(R.id.commission_recycler_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentGrabOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must cover the highest slot number used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGrabOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange returns false. The
        // views are passed in the order of the parent constructor's parameters, not slot order:
        // slot 2 comes first and slot 1 last.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (EmptyView) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the 0x1 flag, so hasPendingBindings reports true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 3 = clickListener, 16 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setViewModel((GrabOrdersViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // This stores the listener only, so hasPendingBindings is unaffected by this call.
        this.mClickListener = clickListener;
    }

    @Override
    public void setViewModel(@Nullable GrabOrdersViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind: only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set once the field initializer runs, and the constructor's invalidateAll then
     * narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: full rebind (invalidateAll)
    flag mapping end*/
}
