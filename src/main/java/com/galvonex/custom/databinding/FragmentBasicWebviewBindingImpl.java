/*
 * Connects fragment_basic_webview to its view model and keeps the included toolbar in step. Views
 * are looked up once into a five-slot array. Setters record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears those bits, then pushes the view
 * model's toolbarViewModel into the include only when the view model changed or a full rebind was
 * asked for. The include is then always told to run its own pending bindings, and invalidation,
 * pending checks and lifecycle owner all pass through to it.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.adapter.BasicWebViewViewModel;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import app.databinding.ToolbarBinding;
import app.databinding.WebViewBinding;

/**
 * Binds fragment_basic_webview: root LinearLayout (slot 0),
 * the toolbar included as include (slot 1), 3 views found by id.
 * The view model goes to the toolbar as its toolbarViewModel.
 * The click listener is only stored: no view of this layout is wired to it.
 */
public class FragmentBasicWebviewBindingImpl extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, matching the count passed to mapBindings. The include sits at index 1 inside
        // root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // The three id-found views take indices 2, 3 and 4, which the private constructor casts
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.view_image, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentBasicWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array with the root, the include binding and the three
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The super arguments come in a different order from the slot indices: progress is 2, image is
     * 4 and web view is 3. Each cast must match its slot.
     */
    private FragmentBasicWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the include, field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            , (ProgressBar) bindings[2]
            , (ImageView) bindings[4]
            , (BridgeWebView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that the layout placed on the root view.
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding, so this binding drives its rebinding and lifecycle.
        setContainedBinding(this.include);
        setRootTag(root);
        // Schedules the first binding pass as soon as the object is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any other dirty bits are replaced by the full-rebind bit
            // alone.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full rebind refreshes the toolbar's own bindings.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when either this binding or the included toolbar has bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 3 = clickListener, 16 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 3 or 16, so the caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setViewModel((BasicWebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Only stored. No dirty bit is set and no rebind is requested, because no view here reads
        // it.
        this.mClickListener = clickListener;
    }

    @Override
    public void setViewModel(@Nullable BasicWebViewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks the view model dirty. The next pass then reads its toolbarViewModel again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so LiveData in the toolbar observes the same owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include. Any other id is ignored and reported as unhandled.
                return onChangeInclude(fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(int fieldId) {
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
            // The bits are copied and cleared under the lock. A setter called while bindings run
            // therefore sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasicWebViewViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // Mask 0x6 means the view model bit or the full-rebind bit. For example, after the
        // constructor the flags are 0x4 and setViewModel makes them 0x6, so the test passes. The
        // include bit 0x1 alone fails it, and then only the include's own bindings run below.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model sets the toolbar's view model to null instead of leaving the old
            // one in place.
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs on every pass, whatever bits were set, so the toolbar's pending bindings are never
        // skipped.
        executeBindingsOn(include);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: include
        0x2L: viewModel
        0x4L: full rebind (invalidateAll)
    flag mapping end*/
}
