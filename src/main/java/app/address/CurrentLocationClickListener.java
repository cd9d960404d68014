/*
 * Starts LocationPOIFragment from the address editor when the current-location icon is tapped. It
 * opens the same page as LocationClickListener, so both controls lead to one picker.
 */
package app.address;

import android.view.View;

import com.galvonex.custom.business.address.AddressEditFragment;
import com.galvonex.custom.business.mine.LocationPOIFragment;

/**
 * 当前位置图标点击监听器：打开选择位置页，它先定位再列出附近的位置
 */
public final class CurrentLocationClickListener implements View.OnClickListener {

    // 所属Fragment
    public final AddressEditFragment fragment;

    /**
     * 构造函数
     */
    public CurrentLocationClickListener(AddressEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only starts the page; nothing from the picker is read here.
        this.fragment.startContainerActivity(LocationPOIFragment.class.getCanonicalName());
    }
}
