/*
 * Binds a layout with no includes: a root container, two rows that receive a shared click
 * listener, and fourteen more views found by id that this class only hands to its base. Setting
 * the click listener records a bit in a flag word under the object's lock and requests a rebind.
 * executeBindings takes and clears that word and, when the listener or a full refresh is flagged,
 * gives the current listener to both rows. No observable is watched, so field changes never
 * trigger a rebind here.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.databinding.MineBinding;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class FragmentMineBindingImpl extends MineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is no child binding to invalidate, check or forward a
        // lifecycle owner to.
        sIncludes = null;
        // Ids for slots 3 to 16 only; slots 0, 1 and 2 (the root container and the two listener
        // rows) are not in this map, so mapBindings locates them through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layout, 3);
        sViewsWithIds.put(R.id.layout_user_info, 4);
        sViewsWithIds.put(R.id.iv_header, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.layout_my_wallet, 8);
        sViewsWithIds.put(R.id.layout_recommend_list, 9);
        sViewsWithIds.put(R.id.stuts, 10);
        sViewsWithIds.put(R.id.layout_address, 11);
        sViewsWithIds.put(R.id.layout_service, 12);
        sViewsWithIds.put(R.id.layout_invite, 13);
        sViewsWithIds.put(R.id.layout_feed_back, 14);
        sViewsWithIds.put(R.id.layout_about_us, 15);
        sViewsWithIds.put(R.id.btn_logout, 16);
    }

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: this binding watches nothing, which is why onFieldChange
        // returns false for every call.
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Clears the mapping tags on the three tag-located views; setRootTag then ties the root
        // view to this binding.
        this.layoutAuth.setTag(null);
        this.layoutPwd.setTag(null);
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones starting value and any pending bits, and lies inside
                // the 0x5 mask, so a full refresh reapplies the listener.
                mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so every notification reports no
        // change.
        return false;
    }

    // variable ids: 3 = clickListener, 16 = viewModel
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 3 and 16 are handled; any other id returns false, and a value of the wrong type
        // fails at the matching cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x1 is inside the 0x5 mask, so the next pass hands the new listener to both rows.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that variable 3 changed, then schedules executeBindings instead of
        // binding at once.
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a listener set during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // 0x5 is 0x1 | 0x4. After setClickListener the flags are 0x1, and 0x1 & 0x5 = 0x1, so the
        // listener is applied; after invalidateAll they are 0x4, which also matches.
        if ((dirtyFlags & 0x5L) != 0) {
            // Both rows get the same listener, null included, so the handler has to tell them
            // apart by the view it is passed.
            this.layoutAuth.setOnClickListener(clickListener);
            this.layoutPwd.setOnClickListener(clickListener);
        }
    }
    // dirty flag: 0x1 clickListener set, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
