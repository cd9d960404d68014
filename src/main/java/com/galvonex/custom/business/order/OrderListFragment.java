/*
 * Shows the order list as a scrollable tab strip over a ViewPager of seven pages: six
 * OrderSubListFragment pages, built with null or the codes 0 through 4, followed by a
 * RefundRecordListFragment. setTabLayout fills two parallel lists, titles and pages, that the
 * pager adapter reads by index. It then links tabs and pager and swaps in custom tab views whose
 * own indicator replaces the built-in one. A search box sends the trimmed keyword only to the page
 * currently shown.
 */
package com.galvonex.custom.business.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.google.android.material.tabs.TabLayout;

import app.text.StringUtils2;
import app.databinding.SearchTabBinding2;

import java.util.ArrayList;

public class OrderListFragment extends BasicFragment<SearchTabBinding2, ToolbarViewModel> {
    /**
     * Parallel to fragmentList: index i holds the title of page i. The adapter takes its count
     * from this list, so both lists must keep the same length.
     */
    private ArrayList<String> titleList = new ArrayList<>();

    /**
     * The adapter serves pages from here. instantiateItem overwrites entries with the instances
     * the fragment manager actually attaches.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    
    // 当前搜索关键字、
    private String currentSearchKeyword = "";
    /**
     * Converts dp to pixels, rounding by adding 0.5 before truncating. For example, at density
     * 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28 px. With no context the dp value is returned
     * unscaled.
     */
    private int dp2px(Context context, float dipValue) {
        if (context == null) {
            return (int) dipValue;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    /**
     * 初始化搜索功能
     */
    private void initSearchFunction() {
        // 设置回车键搜索
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search IME action is consumed. Returning false for other actions leaves
            // them to the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        });
    }

    /**
     * 执行搜索
     */
    private void performSearch() {
        // Read before the keyboard is hidden and the page is notified, so the page receives the
        // text as it was on submit.
        String keyword = StringUtils2.trimmedText(binding.etSearch);

        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);

        // 更新当前搜索关键字
        currentSearchKeyword = keyword;

        // 通知当前显示的 fragment 搜索
        refreshCurrentFragmentData(keyword);
    }


    /**
     * Only the visible page is given the keyword. Other pages are not touched here.
     */
    private void refreshCurrentFragmentData(String keyword) {
        int currentPosition = binding.viewPager.getCurrentItem();
        // Relies on fragmentList holding the attached instances, which instantiateItem keeps in
        // sync. Without that, the keyword could go to a fragment that is not on screen.
        Fragment currentFragment = fragmentList.get(currentPosition);

        // Pages of any other type are left unchanged.
        if (currentFragment instanceof OrderSubListFragment) {
            ((OrderSubListFragment) currentFragment).setSearchKeyword(keyword);
        } else if (currentFragment instanceof RefundRecordListFragment) {
            ((RefundRecordListFragment) currentFragment).setSearchKeyword(keyword);
        }
    }

    /**
     * Runs after setupWithViewPager has created one tab per title. The title lookup by index
     * therefore depends on the tab count matching titleList.
     */
    private void setCustomTabView() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_custom_layout, null);
                TextView textView = tabView.findViewById(R.id.tv_tab_text);
                textView.setText(this.titleList.get(i));
                tab.setCustomView(tabView);
                // Tab 0 starts selected, and the selection listener below is added too late to
                // fire for it. Its indicator is therefore made visible by hand here.
                if (i == 0) {
                    View indicator = tabView.findViewById(R.id.v_indicator);
                    if (indicator != null)
                        indicator.setVisibility(View.VISIBLE);
                }
            }
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    View indicator = tab.getCustomView().findViewById(R.id.v_indicator);
                    if (indicator != null)
                        indicator.setVisibility(View.VISIBLE);
                }
                // Passing false jumps to the page without a scroll animation.
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    View indicator = tab.getCustomView().findViewById(R.id.v_indicator);
                    if (indicator != null)
                        indicator.setVisibility(View.GONE);
                }
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {}

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            // Keeps the tab strip in step when the user swipes. Selecting the tab also shows its
            // custom indicator through onTabSelected.
            public void onPageSelected(int position) {
                binding.tabLayout.setScrollPosition(position, 0.0F, true);
                TabLayout.Tab tabAt = binding.tabLayout.getTabAt(position);
                if (tabAt != null)
                    tabAt.select();
            }
        });
    }

    private void setTabLayout() {
        // Clearing first keeps a repeated call from appending a second set of seven pages.
        this.titleList.clear();
        this.fragmentList.clear();
        this.titleList.add("全部");
        // null goes with the first title, and the codes 0 to 4 go with the next five titles in the
        // same order.
        this.fragmentList.add(OrderSubListFragment.newInstance(null));
        this.titleList.add("待接单");
        this.fragmentList.add(OrderSubListFragment.newInstance(Integer.valueOf(0)));
        this.titleList.add("待付款");
        this.fragmentList.add(OrderSubListFragment.newInstance(Integer.valueOf(1)));
        this.titleList.add("备货中");
        this.fragmentList.add(OrderSubListFragment.newInstance(Integer.valueOf(2)));
        this.titleList.add("配送中");
        this.fragmentList.add(OrderSubListFragment.newInstance(Integer.valueOf(3)));
        this.titleList.add("已完成");
        this.fragmentList.add(OrderSubListFragment.newInstance(Integer.valueOf(4)));
        this.titleList.add("退货记录");
        // The one page of a different type, which the second branch of refreshCurrentFragmentData
        // handles.
        this.fragmentList.add(new RefundRecordListFragment());
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            public Fragment getItem(int i) {
                return OrderListFragment.this.fragmentList.get(i);
            }

            public Object instantiateItem(ViewGroup container, int i) {
                // When pages are restored, the fragment manager may return an existing fragment
                // rather than the one getItem built. Storing it keeps fragmentList pointing at the
                // live instance.
                Fragment fragment = (Fragment) super.instantiateItem(container, i);
                OrderListFragment.this.fragmentList.set(i, fragment);
                return fragment;
            }

            public int getCount() {
                return OrderListFragment.this.titleList.size();
            }

            public CharSequence getPageTitle(int i) {
                return OrderListFragment.this.titleList.get(i);
            }
        };
        // Keeps one page on each side of the current page alive.
        this.binding.viewPager.setOffscreenPageLimit(1);
        this.binding.viewPager.setAdapter(adapter);
        // Mode 0 is TabLayout.MODE_SCROLLABLE. The zero indicator color and height hide the
        // built-in indicator, leaving the v_indicator view in each custom tab.
        this.binding.tabLayout.setTabMode(0);
        this.binding.tabLayout.setSelectedTabIndicatorColor(0);
        this.binding.tabLayout.setSelectedTabIndicatorHeight(0);
        Object object = this.binding;
        ((SearchTabBinding2)object).tabLayout.setupWithViewPager(((SearchTabBinding2)object).viewPager);
        setCustomTabView();
    }

    public void initData() {
        super.initData();
        this.viewModel.setTitleText("订单");
        this.viewModel.setBackVisible(false);
        // The tabs must be built before search is wired, because a search looks up the current
        // page in fragmentList.
        setTabLayout();
        initSearchFunction();
    }

    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_order_list;
    }

    public int initVariableId() {
        return 16;
    }

    public void initViewObservable() {
        super.initViewObservable();
    }

    public void onClick(View v) {}

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
