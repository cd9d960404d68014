/*
 * Binds a horizontal category item: the CategoryBean's category name goes into the name text view,
 * and a click on the root layout calls the presenter's onItemClick with the bean and position.
 * Setters store their value, OR a dirty bit and request a rebind. executeBindings takes and clears
 * the bits under the lock, sets the name when 0x8 or 0x10 is set, and attaches the click listener
 * only on 0x10. Presenter and position are read when the click fires, not during binding.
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

import com.galvonex.custom.business.home.CategoryBean;
import com.galvonex.custom.common.base.adapter.BaseItemPresenter;
import com.galvonex.custom.generated.callback.OnClickListener;

import app.databinding.CategoryItemBinding3;

public class ItemHomeHorizontalListBindingImpl extends CategoryItemBinding3
        implements OnClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image is found by id and stored in slot 2; the text view in slot 1 is passed to the
        // superclass, which exposes it as name.
        sViewsWithIds.put(R.id.iv, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback6;

    public ItemHomeHorizontalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2, matching the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ItemHomeHorizontalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, so onFieldChange always has nothing to
        // do.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // name holds a bound expression, so its tag is cleared along with the root layout's.
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // The 0x10 this sets makes the first pass both write the name and attach mCallback6, which
        // exists by this point.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bits 0x2 and 0x4 count here as well, even though executeBindings acts on neither of
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x10, which executeBindings treats as "rebind the name and attach
            // the listener".
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Dispatches a binding variable id to its setter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Example: setVariable(4, category) casts to CategoryBean, runs setData and returns true;
        // an unknown id such as 5 returns false. The ids match those of the chard list row.
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (11 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setItemP((BaseItemPresenter) variable);
        } else if (4 == variableId) {
            setData((CategoryBean) variable);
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
            // executeBindings never tests bit 0x2. A new position is only seen when a click reads mPosition.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setItemP(@Nullable BaseItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized (this) {
            // executeBindings never tests 0x4; the presenter matters only when onSourceClick runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable CategoryBean Data) {
        this.mData = Data;
        synchronized (this) {
            // 0x8 selects the name update on the next pass.
            mDirtyFlags |= 0x8L;
        }
        // Uses id 4, the same id setVariable maps to data.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the setters' lock keeps a bit set during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryBean data = mData;
        String dataCategoryName = null;

        // 0x8 marks a new data bean, 0x10 a full invalidation
        if ((dirtyFlags & 0x18L) != 0 && data != null) {
            // With a null bean dataCategoryName stays null and is still passed to setText.
            dataCategoryName = data.getCategoryName();
        }
        // Example: after setData the flags are 0x8, so the name updates but the listener is not
        // reattached. After invalidateAll they are 0x10, so both happen.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.name,
                    dataCategoryName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onSourceClick(int sourceId, android.view.View callbackArg_0) {
        // All three are read at click time. With no presenter the tap is ignored, and a null bean
        // or position is passed on unchanged.
        Integer position = mPosition;
        BaseItemPresenter itemP = mItemP;
        CategoryBean data = mData;
        boolean itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {
            itemP.onItemClick(data, position);
        }
    }
}
