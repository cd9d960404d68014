// Stand-in for PagerBottomTabStrip's me.majiajie.pagerbottomtabstrip.NavigationController (majiajie, not served by any
// registry): what PageNavigationView's builder hands back to select tabs and listen to their selection.
package me.majiajie.pagerbottomtabstrip;

import me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final CustomItemLayout mItemLayout;

    NavigationController(CustomItemLayout itemLayout) {
        mItemLayout = itemLayout;
    }

    public void setSelect(int index) {
        mItemLayout.setSelect(index);
    }

    public int getSelected() {
        return mItemLayout.getSelected();
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mItemLayout.addTabItemSelectedListener(listener);
    }
}
