/*
 * Connects a layout to a data-binding object, with the toolbar layout nested inside it as a child
 * binding. The constructor fills 17 slots, links the child and raises a full rebind. Setting a
 * HomeViewModel raises a flag and schedules a rebind. executeBindings then hands the model's
 * toolbarViewModel to the child, or null if no model is set, and runs the child's own bindings.
 * Invalidation, the pending check and the lifecycle owner are all forwarded to the toolbar, so the
 * two bindings stay in step.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvonex.custom.R;
import com.galvonex.custom.business.home.HomeViewModel;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.databinding.HomeBinding;
import app.databinding.ToolbarBinding;

/**
 * Binds fragment_home: root LinearLayout (slot 0),
 * the toolbar included as toolbarLayout (slot 1), 15 views found by id.
 * The view model goes to the toolbar as its toolbarViewModel.
 * The click listener is only stored: no view of this layout is wired to it.
 */
public class FragmentHomeBindingImpl extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 17 slots are the root (0), the toolbar include (1) and 15 ids (2 to 16). The include
        // entry says that view 0 holds layout_toolbar, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.banner_view_pager, 4);
        sViewsWithIds.put(R.id.tv_banner_title, 5);
        sViewsWithIds.put(R.id.ll_banner_indicator, 6);
        sViewsWithIds.put(R.id.category_recycler_view, 7);
        sViewsWithIds.put(R.id.ll_sd, 8);
        sViewsWithIds.put(R.id.ll_nw, 9);
        sViewsWithIds.put(R.id.ll_mg, 10);
        sViewsWithIds.put(R.id.ll_yq, 11);
        sViewsWithIds.put(R.id.ll_jx, 12);
        sViewsWithIds.put(R.id.tv_brand_title, 13);
        sViewsWithIds.put(R.id.brand_recycler_view, 14);
        sViewsWithIds.put(R.id.tv_goods_title, 15);
        sViewsWithIds.put(R.id.goods_recycler_view, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must match the IncludedLayouts size and cover slot 16, the highest id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the parent constructor's parameter order, not slot order. The ViewPager2
     * from slot 4 comes first and the toolbar binding from slot 1 is thirteenth, so reordering the
     * casts mismatches the views.
     */
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the include, field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ViewPager2) bindings[4]
            , (RecyclerView) bindings[14]
            , (CardView) bindings[3]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[16]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (SmartRefreshLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must come after super, which is what assigns toolbarLayout; this links the child binding
        // to this one.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Runs last, because invalidateAll also invalidates the toolbarLayout that has just been
        // linked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 0x4 outright rather than OR-ing it in. 0x4 already passes
            // executeBindings' 0x6 test, so the model is handed on anyway.
            mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, a change pending only in the toolbar still
        // counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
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
            setViewModel((HomeViewModel) variable);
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
        // The listener is stored only: no flag is raised, no rebind is requested and
        // executeBindings never reads it.
        this.mClickListener = clickListener;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is one of the two bits in executeBindings' mask 0x6, so the next pass reads
            // toolbarViewModel again.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that variable 16 changed before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so both bindings follow one lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar include. No other local field exists, so any other
                // id falls through to false.
                return onChangeToolbarLayout(fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                // Records a toolbar change. 0x1 lies outside mask 0x6, so it does not hand the
                // model on again; it only leaves the flags non-zero until the next pass.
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
            // Read and clear under the lock, so a setViewModel that runs during this pass raises a
            // new flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // After setViewModel alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the model is handed
        // on. After a toolbar-only change they are 0x1, and 0x1 & 0x6 = 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            // With no view model this passes null and clears the toolbar's model.
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs on every pass, whatever the flags, so changes pending in the toolbar are applied
        // along with this binding's.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbarLayout
        0x2L: viewModel
        0x4L: full rebind (invalidateAll)
    flag mapping end*/
}
