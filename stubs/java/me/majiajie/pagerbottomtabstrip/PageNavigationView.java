// Stand-in for PagerBottomTabStrip's me.majiajie.pagerbottomtabstrip.PageNavigationView (majiajie, not served by any
// registry): the bottom bar; custom().addItem(..).build() fills it with the tabs and returns their controller.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends FrameLayout {
    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {
        private final List<BaseTabItem> mItems = new ArrayList<>();

        CustomBuilder() {
        }

        public CustomBuilder addItem(BaseTabItem item) {
            mItems.add(item);
            return this;
        }

        /** Replaces the bar's content with the tabs (the first one checked); null when no tab was added. */
        public NavigationController build() {
            if (mItems.isEmpty()) {
                return null;
            }
            CustomItemLayout itemLayout = new CustomItemLayout(getContext());
            itemLayout.initialize(mItems);
            removeAllViews();
            addView(itemLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return new NavigationController(itemLayout);
        }
    }
}
