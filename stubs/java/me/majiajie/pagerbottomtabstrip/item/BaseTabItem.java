// Stand-in for PagerBottomTabStrip's me.majiajie.pagerbottomtabstrip.item.BaseTabItem (majiajie, not served by any
// registry): one tab of the bottom bar, a FrameLayout that shows whether it is checked.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {
    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}
