/*
 * Connects the inflated registration screen to a click listener and a registration view model,
 * with a toolbar layout included at the root. Views are found once through mapBindings and handed
 * to the superclass constructor. Each setter records a dirty bit and asks for a rebind.
 * executeBindings() then uses those bits to choose between re-applying the listener to the six
 * clickable views, pushing the view model's toolbar view model into the include, or both. The
 * include's own changes come back through onFieldChange, and its pending work is run at the end of
 * each pass.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.RegisterBinding;

public class ActivityRegisterBindingImpl extends RegisterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 15 matches the slot count given to mapBindings. The include sits inside the
        // root view (index 0) and is stored at bindings[7].
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {com.galvonex.custom.R.layout.layout_toolbar});
        // Views looked up by id fill slots 8 to 14. Slots 1 to 6 have no id entry; they are the
        // views that carry binding expressions, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.et_pwd, 10);
        sViewsWithIds.put(R.id.et_confirm_pwd, 11);
        sViewsWithIds.put(R.id.et_code, 12);
        sViewsWithIds.put(R.id.et_invite_code, 13);
        sViewsWithIds.put(R.id.ck_agree, 14);
    }
    /**
     * The root view, taken from slot 0 of the bindings array.
     */
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 15-slot array. The private constructor
        // below then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observed local fields. Field 0 is the toolbar
        // include, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (app.databinding.ToolbarBinding) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings read, so each view's tag is free again.
        this.btnRegister.setTag(null);
        // Registers the include so that its changes arrive in onFieldChange with localFieldId 0.
        setContainedBinding(this.include);
        this.ivClearPhone.setTag(null);
        this.ivConfirmPwdEye.setTag(null);
        this.ivPwdEye.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvUserAgreement.setTag(null);
        // The root is tagged and invalidateAll() runs only after every field is assigned, because
        // the scheduled pass reads all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. 0x8 falls inside both
                // masks used in executeBindings() (0x8 & 0xa and 0x8 & 0xc are nonzero), so the next executeBindings() applies
                // both the listener and the toolbar view model.
                mDirtyFlags = 0x8L;
        }
        // Resets the include as well, because hasPendingBindings() also reports the include's state.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's state is checked outside this object's lock, so a pending include alone
        // also makes this return true.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 3 and 16 are accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.galvonex.custom.business.login.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 lies inside mask 0xa, so executeBindings() re-applies the listener to all six clickable views.
            mDirtyFlags |= 0x2L;
        }
        // The id passed here is the same variable id that setVariable matches. requestRebind()
        // only schedules executeBindings() and does not run it here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.galvonex.custom.business.login.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside mask 0xc, so executeBindings() re-reads the toolbar view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the include observes with the same lifecycle as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                app.databinding.ToolbarBinding toolbarBinding = (app.databinding.ToolbarBinding) object;
                return onChangeToolbarLayout(fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarLayout(int fieldId) {
        // Flag 0x1 is outside both masks 0xa and 0xc. It makes hasPendingBindings() true but triggers no setter in
        // executeBindings().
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
        // The flags are copied and cleared under the lock. A setter called while this pass runs
        // therefore sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // This starts as null. For example, a dirty value of 0x2 alone gives 0x2 & 0xc = 0, so it
        // stays null, but the same mask guards setToolbarViewModel, so the null is never pushed.
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel toolbarViewModel = null;
        com.galvonex.custom.business.login.RegisterViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xcL) != 0) {

                // With a null view model and flag 0x4 or 0x8 set, the include receives null.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    toolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnRegister.setOnClickListener(clickListener);
            this.ivClearPhone.setOnClickListener(clickListener);
            this.ivConfirmPwdEye.setOnClickListener(clickListener);
            this.ivPwdEye.setOnClickListener(clickListener);
            this.tvGetCode.setOnClickListener(clickListener);
            this.tvUserAgreement.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.include.setToolbarViewModel(toolbarViewModel);
        }
        // Runs the include's pending bindings after the toolbar view model has been pushed, so the
        // include uses the new value in this same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
