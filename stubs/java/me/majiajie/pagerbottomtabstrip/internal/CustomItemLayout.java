// Stand-in for PagerBottomTabStrip's me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout (majiajie, not served
// by any registry): lays the tabs out in equal-width columns, checks the selected one and tells the listeners when a
// tab is tapped or selected by code.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class CustomItemLayout extends LinearLayout {
    private final List<BaseTabItem> mItems = new ArrayList<>();
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;

    public CustomItemLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Adds the tabs and checks the first. */
    public void initialize(List<BaseTabItem> items) {
        removeAllViews();
        mItems.clear();
        mItems.addAll(items);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            BaseTabItem item = items.get(i);
            item.setChecked(false);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                }
            });
            addView(item, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        mSelected = -1;
        if (!items.isEmpty()) {
            mSelected = 0;
            items.get(0).setChecked(true);
        }
    }

    /** Selecting another tab calls onSelected(index, old); selecting the current one calls onRepeat(index). */
    public void setSelect(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        if (index == mSelected) {
            for (OnTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onRepeat(index);
            }
            return;
        }
        int old = mSelected;
        if (old >= 0) {
            mItems.get(old).setChecked(false);
        }
        mSelected = index;
        mItems.get(index).setChecked(true);
        for (OnTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onSelected(index, old);
        }
    }

    public int getSelected() {
        return mSelected;
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }
}
