/*
 * Click handler on the address list that opens the address editing screen by passing that screen's
 * canonical class name to the owning fragment's container-activity launcher.
 */
package app.mine.listener;

import android.view.View;

import com.galvonex.custom.business.address.AddressEditFragment;
import com.galvonex.custom.business.mine.AddressListFragment;

/**
 * 添加新地址按钮点击监听器
 */
public final class AddressListAddClickListener implements View.OnClickListener {

    // 所属Fragment
    public final AddressListFragment fragment;

    /**
     * 构造函数
     */
    public AddressListAddClickListener(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.startContainerActivity(AddressEditFragment.class.getCanonicalName());
    }
}
