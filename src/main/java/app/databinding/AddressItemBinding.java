/*
 * Binds one address row to an AddressBean and an AddressListAdapter.OnAddressActionListener.
 * Storing values is left to a subclass through the abstract setters. The getters only read the
 * public mAddress and mListener fields, which this class never assigns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.address.AddressBean;
import com.galvonex.custom.business.address.AddressListAdapter;

public abstract class AddressItemBinding extends ViewDataBinding {
  public AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAddress(@Nullable AddressBean address);

  public abstract void setListener(@Nullable AddressListAdapter.OnAddressActionListener listener);

  @Nullable
  public AddressBean getAddress() {
    // Returns null until some code stores an address in mAddress.
    return mAddress;
  }

  @Nullable
  public AddressListAdapter.OnAddressActionListener getListener() {
    return mListener;
  }

  public AddressBean mAddress;

  public AddressListAdapter.OnAddressActionListener mListener;
}
