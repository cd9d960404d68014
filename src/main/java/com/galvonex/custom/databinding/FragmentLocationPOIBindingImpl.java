/*
 * Binds a layout made of a root linear layout, an included toolbar layout and three views found by
 * id, and forwards the toolbar view model held by the bound view model into the toolbar. Setters
 * record change bits in one shared flag word under the object's lock and then request a rebind.
 * executeBindings later takes a snapshot of that word and clears it, pushes the toolbar view model
 * when a view-model or full-refresh bit is set, and then lets the toolbar binding run its own
 * pending work. Invalidation, pending state and lifecycle owner are passed through to the toolbar
 * binding so the two stay in step.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LocationPoiBinding;
import app.databinding.ToolbarBinding;

import com.galvonex.custom.business.mine.LocationPOIViewModel;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public class FragmentLocationPOIBindingImpl extends LocationPoiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in the bindings array: slot 0 is the root, slot 1 receives the included
        // layout_toolbar binding, and slots 2 to 4 hold the views mapped by id below; the public
        // constructor passes the same count of 5 to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root (index 0) and lands in slot 1, so the cast of
        // bindings[1] to ToolbarBinding in the private constructor depends on this entry.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a resource id to its slot in the bindings array; these slot numbers must
        // match the indexes cast in the private constructor.
        sViewsWithIds.put(R.id.tv_city, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.rv_poi, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLocationPOIBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills an array of 5 entries, which the
        // private constructor then unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLocationPOIBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, used for the included toolbar, which is why
        // onFieldChange handles only local field id 0; the typed views follow in the base
        // constructor's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (EditText) bindings[3]
            , (RecyclerView) bindings[4]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        // Marks the toolbar binding as contained in this one, so it is bound as part of this
        // layout rather than on its own.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Starts with a full refresh so that the first executeBindings pushes the toolbar view
        // model even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value and any
                // pending bits with just 0x8, which lies inside the 0xc mask tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well, so a full refresh also reaches the toolbar's own
        // views.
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
        // Work queued only inside the toolbar binding still counts as pending here, because
        // executeBindings reaches it through executeBindingsOn.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar so that lifecycle-aware data it binds follows this
        // binding's owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the toolbar slot reserved in the constructor; any other id is not
        // watched and reports no change.
        switch (localFieldId) {
            case 0 :
                return onToolbarLayoutChanged(fieldId);
        }
        return false;
    }
    public final boolean onToolbarLayoutChanged(int fieldId) {
        switch (fieldId) {
            // Only property id 0 of the toolbar sets bit 0x1; returning true tells the base class
            // that a rebind is needed, while other property ids are ignored.
            case 0: {
                synchronized(this) {
                        // Bit 0x1 lies outside the 0xc mask, so a toolbar change alone does not
                        // reassign the toolbar view model; it only keeps hasPendingBindings true
                        // until the next pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // variable ids: 3 = clickListener, 16 = viewModel
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 3 or 16, so the caller learns that this layout has
        // no such variable; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setViewModel((LocationPOIViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setViewModel(@Nullable LocationPOIViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is one of the two bits in the 0xc mask, so the next pass rereads the toolbar
            // view model from the new view model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding that variable 16 changed; requestRebind then
        // schedules executeBindings instead of binding at once.
        notifyPropertyChanged(16);
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a setter that runs during this
            // pass sets fresh bits that stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationPOIViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // 0xc is 0x4 | 0x8. After setViewModel alone the flags are 0x4, and 0x4 & 0xc = 0x4, so
        // the value is read; after only a toolbar change they are 0x1, and 0x1 & 0xc = 0, so this
        // step and the assignment below are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null view model the local stays null, and null is what the toolbar
                // binding receives below.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarLayout.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's pending bindings after its view model has been set, including changes
        // that reached only the toolbar.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag: 0x1 toolbarLayout changed, 0x4 viewModel set, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
