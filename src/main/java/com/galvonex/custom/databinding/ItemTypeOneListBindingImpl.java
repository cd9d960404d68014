/*
 * Binds one menu list row. Four text views show a MenuListBean's name, link type, code and
 * category id. A click on the row's root layout goes to a BaseItemPresenter together with the bean
 * and the row position. Each setter stores its value, raises a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. Position and presenter are never drawn; onSourceClick reads them
 * when the row is clicked, and the ImageView found by id is handed to the base class without being
 * bound here.
 */
package com.galvonex.custom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.R;
import com.galvonex.custom.generated.callback.OnClickListener;

import app.databinding.MenuItemBinding3;

public class ItemTypeOneListBindingImpl extends MenuItemBinding3 implements OnClickListener.Callback {

    /**
     * No included layouts are mapped for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the icon's id to slot 5 of the bindings array. Slots 0 to 4 are found by tag, which
        // is why mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.iv_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ItemTypeOneListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array with the root, the tagged text views and the id-mapped
        // icon. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTypeOneListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observables this binding listens to, which is why onFieldChange below
        // returns false for every change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings matched on. The same is done for each tagged
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Raises the full-rebind bit so the first pass fills the texts and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is in both masks executeBindings tests, so it
                // alone makes every branch run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including position and presenter bits that
            // executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged. An unknown id changes
        // nothing and returns false.
        if (3 == variableId) {
            // A value of the wrong type for its id throws ClassCastException at the cast.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setItemP((com.galvonex.custom.common.base.adapter.BaseItemPresenter) variable);
        }
        else if (4 == variableId) {
            setData((com.galvonex.custom.data.bean.MenuListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 has no branch in executeBindings, because position is only read when the row
            // is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        // requestRebind schedules a pass instead of running one now, so several setters called in
        // a row are bound together.
        super.requestRebind();
    }
    @Override
    public void setItemP(@Nullable com.galvonex.custom.common.base.adapter.BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            // Bit 0x4 likewise drives no view; the presenter is read at click time in
            // onSourceClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.galvonex.custom.data.bean.MenuListBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 together with 0x10 forms the 0x18 mask that refreshes all four texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside one lock means a setter that runs during the
            // pass raises bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.data.bean.MenuListBean data = mData;
        java.lang.String dataCategoryId = null;
        java.lang.String dataCode = null;
        java.lang.String dataLinkType = null;
        java.lang.String dataName = null;

        // Example: after setData alone the flags are 0x8, and 0x8 & 0x18 is non-zero, so the texts
        // are re-read but the listener block is skipped. After invalidateAll the flags are 0x10,
        // so both blocks run.
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null bean all four strings stay null, so the text views are cleared rather
            // than keeping the previous row's content.
            if (data != null) {

                dataCategoryId = data.getCategoryId();
                dataCode = data.getCode();
                dataLinkType = data.getLinkType();
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object is fixed at construction, so it only needs attaching on a full
            // rebind, not on each data change.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataLinkType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataCategoryId);
        }
    }
    // callback impls
    @Override
    public final void onSourceClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // itemP != null
        boolean itemPJavaLangObjectNull = false;
        // itemP
        com.galvonex.custom.common.base.adapter.BaseItemPresenter itemP = mItemP;
        // data
        com.galvonex.custom.data.bean.MenuListBean data = mData;



        // Nothing happens without a presenter. Bean and position are passed on even when null, and
        // because they are read at click time, the latest setter values apply before any rebind
        // has run. sourceId is not checked; mCallback2 is the only callback created with this
        // binding as its target.
        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {



            itemP.onItemClick(data, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): position
        flag 2 (0x4L): itemP
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
