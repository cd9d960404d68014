/*
 * Binds a dialog layout under a root CardView: a content container, title, message, negative and
 * positive texts, and a divider view, all found by id. There are no variables or observers, so a
 * pass only clears the pending flag.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.R;

import app.databinding.AlertDialogBinding;

public class DialogBasicBindingImpl extends AlertDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids fill slots 1 to 6. Slot 0 is the CardView root.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message_content, 3);
        sViewsWithIds.put(R.id.negative_text_view, 4);
        sViewsWithIds.put(R.id.btn_driver, 5);
        sViewsWithIds.put(R.id.positive_text_view, 6);
    }
    private final androidx.cardview.widget.CardView mboundView0;

    public DialogBasicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts follow the superclass parameter order, starting with the
        // divider at slot 5.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root is taken from slot 0 and cast to CardView.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. executeBindings() just clears it, so it only keeps hasPendingBindings() true until executeBindings()
                // runs.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the single flag set by invalidateAll().
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
