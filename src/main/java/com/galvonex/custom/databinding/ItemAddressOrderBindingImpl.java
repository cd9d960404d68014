/*
 * Binds an address row in an order flow: it shows the name behind a fixed prefix, the phone and
 * the full address, and makes the whole row tappable. setAddress and setListener set dirty bits
 * and request a rebind. executeBindings refreshes the three texts when the address or a full
 * invalidation is dirty, and attaches the row click only on a full invalidation. A tap goes to
 * onSourceClick, which forwards the current address to the listener read at that moment.
 */
package com.galvonex.custom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.generated.callback.OnClickListener;

import app.databinding.AddressOrderItemBinding;

public class ItemAddressOrderBindingImpl extends AddressOrderItemBinding implements OnClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 3 show name, phone and full address; slot 0, the root, receives the click.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback8;

    public ItemAddressOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, one per tagged view, with no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddressOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag links this binding to its root, and the single callback created next carries
        // number 1, which onSourceClick does not need to check.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces both the listener attachment and the text refresh on the first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the listener and address ids are accepted; any other id returns false.
        if (9 == variableId) {
            setListener((com.galvonex.custom.business.address.AddressListOrderAdapter.OnAddressItemClickListener) variable);
        }
        else if (1 == variableId) {
            setAddress((com.galvonex.custom.business.address.AddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(com.galvonex.custom.business.address.AddressListOrderAdapter.OnAddressItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Setting 0x1 alone changes no view, since the listener is read only when a tap
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public void setAddress(com.galvonex.custom.business.address.AddressBean Address) {
        this.mAddress = Address;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the three texts are redrawn for the new address.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the setters' lock, so updates made during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonex.custom.business.address.AddressBean address = mAddress;
        java.lang.String addressName = null;
        java.lang.String addressPhone = null;
        java.lang.String addressFullAddress = null;

        // Example: flags 0x2 give 0x2 & 0x6, which is nonzero, so the texts refresh. Flags 0x1
        // give 0, so the texts are left unchanged.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null address all three strings stay null, and only the prefix line is
                // built from the name.
                if (address != null) {
                    // read address.name
                    addressName = address.getName();
                    // read address.phone
                    addressPhone = address.getPhone();
                    // read address.fullAddress
                    addressFullAddress = address.getFullAddress();
                }


                // read ("收货人:") + (address.name)
                addressName = "收货人:" + addressName;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The root click never changes, so it is attached once on full invalidation.
            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addressFullAddress);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onSourceClick(int count, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // address
        com.galvonex.custom.business.address.AddressBean address = mAddress;
        // listener
        com.galvonex.custom.business.address.AddressListOrderAdapter.OnAddressItemClickListener listener = mListener;



        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // A null listener makes the tap do nothing; otherwise it receives whatever address,
        // possibly null, is set when the tap happens.
        if (listenerJavaLangObjectNull) {

            listener.onAddressClick(address);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): address
        flag 2 (0x4L): null
    flag mapping end*/
}
