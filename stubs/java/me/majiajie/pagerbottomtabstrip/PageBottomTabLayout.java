// Stand-in for PagerBottomTabStrip's me.majiajie.pagerbottomtabstrip.PageBottomTabLayout (majiajie, not served by any
// registry): the bottom bar under its older name, the same as PageNavigationView.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;

public class PageBottomTabLayout extends PageNavigationView {
    public PageBottomTabLayout(Context context) {
        super(context);
    }

    public PageBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageBottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
