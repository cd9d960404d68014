/*
 * Binds one row of the order-side address list to an AddressBean and an
 * AddressListOrderAdapter.OnAddressItemClickListener. The abstract setters leave storing values
 * and updating views to a subclass. The getters return the public fields mAddress and mListener as
 * they stand.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.address.AddressBean;
import com.galvonex.custom.business.address.AddressListOrderAdapter;

public abstract class AddressOrderItemBinding extends ViewDataBinding {
  public AddressOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAddress(@Nullable AddressBean address);

  public abstract void setListener(
      @Nullable AddressListOrderAdapter.OnAddressItemClickListener listener);

  @Nullable
  public AddressBean getAddress() {
    return mAddress;
  }

  @Nullable
  public AddressListOrderAdapter.OnAddressItemClickListener getListener() {
    return mListener;
  }

  public AddressBean mAddress;

  /**
   * Null unless assigned; getListener() hands back this same reference.
   */
  public AddressListOrderAdapter.OnAddressItemClickListener mListener;
}
