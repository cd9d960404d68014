/*
 * Serves a fixed list of fragments to a ViewPager, with page titles taken from a parallel list at
 * the same position.
 */
package com.galvonex.custom.ui.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<String> mTitle;

    public BaseFragmentPagerAdapter(FragmentManager fm , List<Fragment> list , List<String> Title) {
        super(fm);

        this.list = list;
        this.mTitle = Title;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * The page count comes from the fragment list, so the title list must be at least as long or
     * this index lookup fails.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }

}
