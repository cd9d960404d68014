/*
 * Starts LocationPOIFragment from the region field of the address editor. This is the same page
 * the current-location icon opens.
 */
package app.address;

import android.view.View;

import com.galvonex.custom.business.address.AddressEditFragment;
import com.galvonex.custom.business.mine.LocationPOIFragment;

/**
 * 所在地区点击监听器：打开选择位置页，选中的 PoiItem 经 EventBus 回到 AddressEditFragment
 */
public final class LocationClickListener implements View.OnClickListener {

    // 所属Fragment
    public final AddressEditFragment fragment;

    /**
     * 构造函数
     */
    public LocationClickListener(AddressEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only starts the page; the chosen place is handled in AddressEditFragment, not in this
        // listener.
        this.fragment.startContainerActivity(LocationPOIFragment.class.getCanonicalName());
    }
}
