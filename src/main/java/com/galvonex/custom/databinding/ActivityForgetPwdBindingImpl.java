/*
 * Binds the forgot-password layout: five clickable views, four input fields and a container found
 * by id, and an included toolbar. A click listener and a view model are the two inputs, and
 * setting either one sets its own dirty bit and requests a rebind. executeBindings() then installs
 * the single listener on all five clickable views and hands the view model's toolbarViewModel to
 * the included toolbar, each only when its bits are dirty. The dirty flags are shared between the
 * setters and the binding pass and are guarded by the object's lock.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ToolbarBinding;
import app.databinding.ForgetPwdBinding;

@SuppressWarnings("unchecked")
public class ActivityForgetPwdBindingImpl extends ForgetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root, 1 to 5 are the clickable views, 6 is the included
        // toolbar and 7 to 11 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.et_new_pwd, 9);
        sViewsWithIds.put(R.id.et_confirm_new_pwd, 10);
        sViewsWithIds.put(R.id.et_code, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as -1 so every bit reads dirty until the constructor's invalidateAll() replaces it.
     */
    private long mDirtyFlags = -1L;

    public ActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the twelve-slot array from root using the include and id tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the toolbar at index 0, and the slots are cast in the
        // order the superclass constructor declares its view parameters.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (ToolbarBinding) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tag on each bound view drops the marker that mapBindings() used to locate
        // it.
        this.btnResetPwd.setTag(null);
        setContainedBinding(this.include);
        this.ivClearPhone.setTag(null);
        this.ivConfirmPwdEye.setTag(null);
        this.ivNewPwdEye.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setter running during the pass adds its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        com.galvonex.custom.business.login.ForgetPwdViewModel viewModel = mViewModel;

        // The mask 0xa is 0x2 from setClickListener plus 0x8 from invalidateAll(). All five clickable views
        // share one listener, and a null listener clears all of them.
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnResetPwd.setOnClickListener(clickListener);
            this.ivClearPhone.setOnClickListener(clickListener);
            this.ivConfirmPwdEye.setOnClickListener(clickListener);
            this.ivNewPwdEye.setOnClickListener(clickListener);
            this.tvGetCode.setOnClickListener(clickListener);
        }
        // The mask 0xc is 0x4 from setViewModel plus 0x8 from invalidateAll(), and with no view model the
        // toolbar gets null.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // read viewModel.toolbarViewModel
            viewModelToolbarViewModel = viewModel.toolbarViewModel;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Lets the toolbar run its own pending work after its view model has been set.
        executeBindingsOn(include);
    }
    /**
     * Also true when only the included toolbar has dirty bits.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the flags rather than ORing them, which leaves only 0x8, and both masks
            // in executeBindings() include 0x8.
            mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        // rebind if needed
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares the lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only local field 0, the toolbar, is observed, and other ids report no change.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ToolbarBinding toolbarBinding = (ToolbarBinding) object;
                return onToolbarChanged(fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // No mask in executeBindings() tests 0x1, so this bit only makes hasPendingBindings() report pending
                        // work.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: after the first pass the flags are 0, so this call leaves 0x2. Because 0x2 & 0xa is
     * nonzero, all five listeners are set, while 0x2 & 0xc is 0, so the toolbar is left as it is.
     * The 3 is the id that setVariable() maps to this method.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Sets 0x4, which only the 0xc mask tests, so the next pass re-reads toolbarViewModel without
     * touching the listeners.
     */
    public void setViewModel(@Nullable com.galvonex.custom.business.login.ForgetPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
    /**
     * Handles ids 3 and 16 and returns false for any other id, so the caller knows the variable
     * was not taken.
     */
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 3 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 16 :
                setViewModel((com.galvonex.custom.business.login.ForgetPwdViewModel) variable);
                return true;
        }
        return false;
    }
}
