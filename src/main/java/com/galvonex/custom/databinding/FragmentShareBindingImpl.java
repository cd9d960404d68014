/*
 * Binds the share layout, which holds a QR code image, invite code text, copy text and two buttons
 * beside the toolbar include stored as include. Of the two variables that can be set, only the
 * ShareViewModel affects binding: its toolbarViewModel is copied into the include on the next
 * executeBindings. The include is observed as local field 0 and is contained, so its changes and
 * pending bindings run through this binding.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvonex.custom.R;
import com.galvonex.custom.business.mine.ShareViewModel;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.databinding.ShareBinding;
import app.databinding.ToolbarBinding;

/**
 * Binds fragment_share: root LinearLayout (slot 0),
 * the toolbar included as include (slot 1), 5 views found by id.
 * The view model goes to the toolbar as its toolbarViewModel.
 * The click listener is only stored: no view of this layout is wired to it.
 */
public class FragmentShareBindingImpl extends ShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, include 1, then iv_qrcode 2, tv_invite_code 3, tv_copy 4, btn_share
        // 5 and btn_save 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qrcode, 2);
        sViewsWithIds.put(R.id.tv_invite_code, 3);
        sViewsWithIds.put(R.id.tv_copy, 4);
        sViewsWithIds.put(R.id.btn_share, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below read the two AppCompatButtons from slots 6 and 5, the ImageView from 2 and
     * the TextViews from 4 and 3, so changing the ids above means changing these indexes.
     */
    private FragmentShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the include, field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[5]
            , (ToolbarBinding) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit left after this, and it falls in the 0x6 mask used by
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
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
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 3 = clickListener, 16 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 takes a View.OnClickListener and id 16 a ShareViewModel. A value of the wrong type
        // throws ClassCastException, and any other id returns false.
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setViewModel((ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void setViewModel(@Nullable ShareViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass resend the toolbar view model to the include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this binding's lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude(fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            // Only the all-properties id sets bit 0x1. Since 0x1 lies outside the 0x6 mask, the
            // include is re-run but not handed a new model.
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
            dirtyFlags = mDirtyFlags;
            // Read and reset happen under one lock, so a bit set by a setter on another thread
            // afterwards waits for the next pass.
            mDirtyFlags = 0;
        }
        ShareViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // Example: after setViewModel(null) the flags are 0x2, 0x2 & 0x6 = 2, and the include is
        // given null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the include's pending bindings in this pass, after its toolbar view model was
        // updated above.
        executeBindingsOn(include);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: include
        0x2L: viewModel
        0x4L: full rebind (invalidateAll)
    flag mapping end*/
}
