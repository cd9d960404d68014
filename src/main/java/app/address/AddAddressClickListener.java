/*
 * Starts AddressEditFragment from the order's address list through the list fragment's
 * startContainerActivity when the add button is tapped.
 */
package app.address;

import android.view.View;

import com.galvonex.custom.business.address.AddressListOrderFragment;
import com.galvonex.custom.business.address.AddressEditFragment;

/**
 * 添加新地址按钮点击监听器：打开添加地址页（无参数）
 */
public final class AddAddressClickListener implements View.OnClickListener {

    // 所属Fragment
    public final AddressListOrderFragment fragment;

    /**
     * 构造函数
     */
    public AddAddressClickListener(AddressListOrderFragment fragment) {
        // The listener keeps this fragment for as long as the listener itself is held.
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The page is named by its canonical class name string, not by a Class object, and no
        // Bundle goes with it.
        this.fragment.startContainerActivity(AddressEditFragment.class.getCanonicalName());
    }
}
