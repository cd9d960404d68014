/*
 * Binds a POI list item click listener to the location POI fragment. The constructor sets the
 * fragment reference once, in a final field.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.LocationPOIFragment;
import com.galvonex.custom.business.mine.PoiAdapter;

/**
 * 位置选择器：POI列表 item 点击 listener
 */
public final class LocationPoiItemListener implements PoiAdapter.OnItemClickListener {
    public final LocationPOIFragment locationPoiFragment;

    public LocationPoiItemListener(LocationPOIFragment locationPoiFragment) {
        this.locationPoiFragment = locationPoiFragment;
    }

}
