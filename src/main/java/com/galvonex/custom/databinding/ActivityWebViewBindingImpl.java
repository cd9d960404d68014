/*
 * Binds a web page screen: a WebView, an enter-shop button and an included toolbar under a root
 * LinearLayout. Setting the view model marks it dirty and schedules a pass. The pass reads the
 * view model's toolbarViewModel field and hands it to the include, then runs the include's own
 * bindings. Changes reported by the include raise a flag that keeps the binding pending without
 * re-pushing anything.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ShopWebBinding;

public class ActivityWebViewBindingImpl extends ShopWebBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 equals the slot count. The toolbar included in the root is stored at
        // bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.galvonex.custom.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The WebView goes to slot 2 and the button to slot 3.
        sViewsWithIds.put(R.id.wv_web, 2);
        sViewsWithIds.put(R.id.btn_enter_shop, 3);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is the one observed local field, the toolbar include. The casts pass slots
        // in the superclass parameter order, button first, not in index order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Registers the include before invalidateAll(), which calls include.invalidateAll().
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside mask 0xc, so the first executeBindings() passes the toolbar view model to the
                // include.
                mDirtyFlags = 0x8L;
        }
        // Resets the include too, because hasPendingBindings() also reports the include's state.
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
        // A pending include alone also makes the whole binding report pending work.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            // The view model here is itself a ToolbarViewModel, yet executeBindings() passes on its
            // toolbarViewModel field, not the object.
            setViewModel((com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Only stores the listener. No dirty bit is set and executeBindings() never reads it.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setViewModel(com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside mask 0xc, so executeBindings() re-reads the toolbar view model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies id 16, the same id setVariable routes here, and then schedules a pass.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include takes the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other id returns false.
        switch (localFieldId) {
            case 0 :
                app.databinding.ToolbarBinding toolbarBinding = (app.databinding.ToolbarBinding) object;
                return onChangeToolbarLayout(fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarLayout(int fieldId) {
        // Flag 0x1 is outside mask 0xc. It makes hasPendingBindings() true but triggers no setter in executeBindings().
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
        // The flags are snapshotted and cleared under the lock, so setViewModel during a pass
        // marks the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel viewModel = mViewModel;
        // Stays null when the view model is null. In that case the include is given null whenever
        // 0x4 or 0x8 is set.
        com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel toolbarViewModel = null;

        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    toolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // The same mask as the read above, so a null left from a skipped read is never passed on.
        if ((dirtyFlags & 0xcL) != 0) {

            this.include.setToolbarViewModel(toolbarViewModel);
        }
        // Runs after the push so that the include applies the new toolbar view model in the same
        // pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
