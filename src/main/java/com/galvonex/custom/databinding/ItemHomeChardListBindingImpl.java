/*
 * Binds a list row to a MenuListBean: the bean's link type and category id go into two text views,
 * and a click on the root layout is passed to a BaseItemPresenter together with the bean and the
 * row position. Each setter stores its value, ORs a dirty bit (0x2 position, 0x4 presenter, 0x8
 * data) and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * touches only views whose bits are set, with 0x10 standing for a full refresh. The click path
 * reads the fields when the tap happens, so presenter and position need no view update.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.common.base.adapter.BaseItemPresenter;
import com.galvonex.custom.data.bean.MenuListBean;
import com.galvonex.custom.generated.callback.OnClickListener;

import app.databinding.MenuItemBinding2;

public class ItemHomeChardListBindingImpl extends MenuItemBinding2
        implements OnClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image view has an id but no bound expression, so mapBindings finds it by id and
        // stores it in slot 3. The constructor reads slots 0 to 2 as the root layout and the two
        // text views.
        sViewsWithIds.put(R.id.iv, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment the field is
     * initialised.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final android.view.View.OnClickListener mCallback7;

    public ItemHomeChardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers slots 0 to 3, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ItemHomeChardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the view's tag once mapBindings has mapped it; the same is done for both text
        // views below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Runs last, once the views and listener exist. It leaves mDirtyFlags at 0x10, so the
        // first executeBindings pass sets both texts and attaches the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including 0x2 and 0x4, which executeBindings
            // ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing them. Pending setter bits are lost, but 0x10
            // alone makes executeBindings redo every bound view.
            mDirtyFlags = 0x10L;
        }
        // Only schedules executeBindings; the views are not updated inside this call.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed to the superclass is 0), so
        // there is never anything to react to.
        return false;
    }

    // Dispatches a binding variable id to its setter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Example: setVariable(4, bean) casts to MenuListBean, runs setData and returns true,
        // while setVariable(5, x) changes nothing and returns false. An object of the wrong type
        // for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (11 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setItemP((BaseItemPresenter) variable);
        } else if (4 == variableId) {
            setData((MenuListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // executeBindings never tests bit 0x2, so a new position changes no view. onSourceClick reads
            // mPosition when the click happens.
            mDirtyFlags |= 0x2L;
        }
        // Tells registered property callbacks that id 11 changed, the same id setVariable routes
        // to this setter.
        notifyPropertyChanged(11);
        // If a rebind is already pending, this adds no second one, so several setter calls before
        // the next pass lead to one executeBindings run.
        super.requestRebind();
    }

    @Override
    public void setItemP(@Nullable BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized (this) {
            // Like 0x2, bit 0x4 is never tested in executeBindings; the presenter is read only
            // when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable MenuListBean Data) {
        this.mData = Data;
        synchronized (this) {
            // 0x8 is one of the two bits in the 0x18 mask that makes executeBindings refresh both
            // texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the same lock the setters use means a setter that runs
            // during this pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once so both getters below see the same bean even if setData runs during
        // the pass.
        MenuListBean data = mData;
        String dataLinkType = null;
        String dataCategoryId = null;

        // 0x8 marks a new data bean, 0x10 a full invalidation
        if ((dirtyFlags & 0x18L) != 0 && data != null) {
            // With a null bean both strings stay null and are still passed to setText below.
            dataCategoryId = data.getCategoryId();
            dataLinkType = data.getLinkType();
        }
        // Example: after only setData, dirtyFlags is 0x8, and 0x8 & 0x18 = 0x8, so both texts
        // update, while 0x8 & 0x10 = 0, so the listener is not attached again.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1,
                    dataLinkType);
            TextViewBindingAdapter.setText(this.mboundView2,
                    dataCategoryId);
        }
        // The listener is attached only on full invalidation, that is after construction or invalidateAll, and
        // not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void onSourceClick(int sourceId, android.view.View callbackArg_0) {
        // The click passes the bean and position current at tap time, not at bind time. If no
        // presenter is set the tap does nothing, while a null bean or position is passed on as it
        // is. sourceId is not checked, since mCallback7 is the only listener and uses id 1.
        MenuListBean data = mData;
        Integer position = mPosition;
        BaseItemPresenter itemP = mItemP;
        boolean itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {
            itemP.onItemClick(data, position);
        }
    }
}
