/*
 * Binds one address row: it shows the name behind a fixed prefix, the phone and the full address.
 * It marks the default address with a visible tag and a checked icon, and routes taps on three
 * areas to select, delete and edit calls on a listener. setAddress and setListener set dirty bits
 * and request a rebind. executeBindings recomputes the texts, icon and visibility when the address
 * or a full invalidation is dirty, and attaches the click callbacks only on a full invalidation.
 * Each callback carries a number that onSourceClick switches on, reading the current listener and
 * address at tap time.
 */
package com.galvonex.custom.databinding;

import com.galvonex.custom.R;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.galvonex.custom.generated.callback.OnClickListener;

import app.databinding.AddressItemBinding;

public class ItemAddressBindingImpl extends AddressItemBinding implements OnClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 3 take name, phone and full address; slot 4 is the select area; slot 5 the icon;
     * slot 6 the default marker; slots 7 and 8 the delete and edit taps.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback5;
    /**
     * Each callback wraps this binding with a number passed back to onSourceClick: mCallback3
     * carries 1 for select, mCallback4 carries 2 for delete and mCallback5 carries 3 for edit.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    public ItemAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, one per tagged view; with no id table, every view must carry a binding tag
        // in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        // The callbacks are created before invalidateAll, so they exist when the first pass
        // attaches them.
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it satisfies both the 0x4 listener test and the
                // 0x6 content test in executeBindings.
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
        // Two ids are recognised; any other id returns false.
        if (9 == variableId) {
            setListener((com.galvonex.custom.business.address.AddressListAdapter.OnAddressActionListener) variable);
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
    public void setListener(com.galvonex.custom.business.address.AddressListAdapter.OnAddressActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 matches neither 0x4 nor 0x6, so changing the listener alone updates no view.
            // onSourceClick picks up the new listener on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public void setAddress(com.galvonex.custom.business.address.AddressBean Address) {
        this.mAddress = Address;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so a new address redraws texts, icon and marker.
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
        // The copy-and-clear shares the setters' lock, so an address set during the pass sets a
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressName = null;
        java.lang.String addressTel = null;
        android.graphics.drawable.Drawable mboundView5AndroidDrawableAddressCheckedMboundView5AndroidDrawableAddressNormal = null;
        com.galvonex.custom.business.address.AddressBean address = mAddress;
        // These defaults stand when the address is null: no texts, and isDefault treated as 0, so
        // the row is not marked as default.
        int addressIsDefault = 0;
        boolean AddressIsDefaultInt1AddressIsDefaultInt0 = false;
        int AddressIsDefaultInt1AddressIsDefaultInt0mboundView6AndroidVisibility = 0;
        java.lang.String addressFullAddress = null;
        java.lang.Integer addressIsDefaultInt1 = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // Getters run only for a non-null address. A null isDefault becomes 0, and only
                // the value 1 counts as default. Example: isDefault 1 shows the marker and the
                // checked icon; isDefault null or 2 gives GONE and the normal icon.
                if (address != null) {
                    // read address.phone
                    addressTel = address.getPhone();
                    // read address.fullAddress
                    addressFullAddress = address.getFullAddress();
                    // read address.name
                    addressName = address.getName();
                    // read address.isDefault
                    addressIsDefaultInt1 = address.getIsDefault();
                }


                // read ("收货人:") + (address.name)
                addressName = "收货人:" + addressName;


                // read address.isDefault.intValue()
                addressIsDefault = addressIsDefaultInt1 == null ? 0 : addressIsDefaultInt1.intValue();
                // read (address.isDefault.intValue()) == (1)
                AddressIsDefaultInt1AddressIsDefaultInt0 = (addressIsDefault) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(AddressIsDefaultInt1AddressIsDefaultInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // the default address shows its marker, others hide it
                AddressIsDefaultInt1AddressIsDefaultInt0mboundView6AndroidVisibility = AddressIsDefaultInt1AddressIsDefaultInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                // checked icon for the default address, normal icon otherwise
                mboundView5AndroidDrawableAddressCheckedMboundView5AndroidDrawableAddressNormal = AppCompatResources.getDrawable(mboundView5.getContext(), AddressIsDefaultInt1AddressIsDefaultInt0 ? R.drawable.address_checked : R.drawable.address_normal);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners never change, so they are attached only on a full invalidation. Slot 4
            // selects, slot 7 deletes and slot 8 edits.
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
        }
        // Texts, icon and marker visibility are set together whenever the address or a full
        // invalidation is dirty, so the row never mixes two addresses.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressTel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addressFullAddress);
            // The drawable was resolved through AppCompatResources with the icon view's own
            // context.
            this.mboundView5.setImageDrawable(mboundView5AndroidDrawableAddressCheckedMboundView5AndroidDrawableAddressNormal);
            this.mboundView6.setVisibility(AddressIsDefaultInt1AddressIsDefaultInt0mboundView6AndroidVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onSourceClick(int count, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.galvonex.custom.business.address.AddressListAdapter.OnAddressActionListener listener = mListener;
        // address
        com.galvonex.custom.business.address.AddressBean address = mAddress;



        // The number identifies which callback fired. A null listener ignores the tap, and the
        // address, possibly null, is passed as it is at tap time.
        switch(count) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onSelect(address);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onDelete(address);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onEdit(address);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): address
        flag 2 (0x4L): null
        flag 3 (0x8L): address.isDefault.intValue() != 1
        flag 4 (0x10L): address.isDefault.intValue() == 1
        flag 5 (0x20L): address.isDefault.intValue() != 1
        flag 6 (0x40L): address.isDefault.intValue() == 1
    flag mapping end*/
}
