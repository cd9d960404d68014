/*
 * Binds the login layout, which has no included layouts: five clickable views plus two text inputs
 * and a container found by id, all under a root LinearLayout. Only the click listener drives a
 * binding. setClickListener() sets bit 0x1 and requests a rebind, and executeBindings() then
 * attaches that one listener to all five views. The view model is stored but never read by the
 * binding pass.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LoginBinding;

@SuppressWarnings("unchecked")
public class ActivityLoginBindingImpl extends LoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings() uses only the id table, which puts three
        // views in slots 6 to 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_input_container, 6);
        sViewsWithIds.put(R.id.account, 7);
        sViewsWithIds.put(R.id.pwd, 8);
    }
    /**
     * All bits are set at first, then reduced to 0x4 by invalidateAll() in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 is the root container, 1 to 5 are the clickable views and 6 to 8
        // are the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, which matches onFieldChange() always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on the six views that mapBindings() found by tag, the root container
        // included.
        this.clean.setTag(null);
        this.forgotPassword.setTag(null);
        this.ivLoginEyes.setTag(null);
        this.llContainer.setTag(null);
        this.loginBut.setTag(null);
        this.register.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a listener set mid-pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // The mask 0x5 joins 0x1 from setClickListener and 0x4 from invalidateAll(), and all five views share
        // the same listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.clean.setOnClickListener(clickListener);
            this.forgotPassword.setOnClickListener(clickListener);
            this.ivLoginEyes.setOnClickListener(clickListener);
            this.loginBut.setOnClickListener(clickListener);
            this.register.setOnClickListener(clickListener);
        }
    }
    /**
     * With no included binding, only this binding's own flags count.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 rather than ORing drops any earlier bits, and since 0x4 is inside the
            // 0x5 mask, all listeners are reapplied.
            mDirtyFlags = 0x4L;
        }
        // rebind if needed
        requestRebind();
    }
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: with flags at 0, this call leaves 0x1, and 0x1 & 0x5 is nonzero, so the next pass
     * sets the listener on all five views; a null listener clears them.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public void setViewModel(@Nullable com.galvonex.custom.business.login.LoginViewModel ViewModel) {
        // No dirty bit is set here and executeBindings() never reads the view model, so setting it changes no
        // view.
        this.mViewModel = ViewModel;
    }
    /**
     * Ids 3 and 16 are handled, and any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 3 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 16 :
                setViewModel((com.galvonex.custom.business.login.LoginViewModel) variable);
                return true;
        }
        return false;
    }
}
