/*
 * Hosts a search box and three tabbed pages of ShopListlFragment, created with indices 0, 1 and 2
 * plus the category, brand and address coordinates read from the arguments. initParam has to run
 * before initData, because initData and setTabLayout both read address. The fragment is subscribed
 * to EventBus from onCreate to onDestroy; an AddressBean tagged "ShopFragment" (the tag this
 * screen sends when opening the address list) replaces the address, updates the toolbar's right
 * text and pushes keyword and coordinates to every page. Submitting a search updates only the
 * visible page, and switching tabs pushes the stored keyword to the newly selected page.
 */
package com.galvonex.custom.business.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvonex.custom.R;
import com.galvonex.custom.business.address.AddressBean;
import com.galvonex.custom.business.address.AddressListOrderFragment;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.google.android.material.tabs.TabLayout;

import app.databinding.SearchTabBinding;
import app.text.StringUtils2;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class ShopFragment extends BasicFragment<SearchTabBinding, ToolbarViewModel> {
    /**
     * titleList and fragmentList are parallel: index i holds the title and the page at tab
     * position i, and getCount uses titleList's size, so both must change together.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int payType;
    /**
     * Last submitted keyword; it starts empty and is reapplied on tab selection and address
     * change.
     */
    private String currentSearchKeyword = "";
    private String brandId="";
    private String categoryId="";
    /**
     * Taken from the arguments in initParam and replaced whenever a matching address event
     * arrives.
     */
    private AddressBean address;
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_shop;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        // The brand and category strings are passed unchanged into each page's newInstance call.
        brandId = arguments.getString("brandId");
        address = (AddressBean) arguments.getSerializable("address");
        categoryId = arguments.getString("categoryId");

    }

    private void initSearchFunction() {
        // Only the IME search action is handled; returning true consumes it, and other actions
        // return false so the editor's default handling still runs.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean isConsumed = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchText = binding.etSearch.getText().toString().trim();
                performSearch();
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                isConsumed = true;
            }
            return isConsumed;
        });
    }
    private void performSearch() {
        // 1. 获取搜索框内容
        String keyword = StringUtils2.trimmedText(binding.etSearch);
        // 2. 隐藏键盘
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);

        // 3. 核心逻辑：刷新当前 ViewPager 中的 Fragment
        // 保存搜索关键词并刷新当前 Fragment
        currentSearchKeyword = keyword;
        // The keyword is stored before refreshing, so tab switches and address changes reuse it
        // later.
        refreshCurrentFragmentData(keyword);
    }

    /**
     * Uses the ViewPager's current index into fragmentList; because instantiateItem writes
     * restored fragments back into the list, this reaches the instance actually on screen.
     */
    private void refreshCurrentFragmentData(String keyword) {
        int currentPage = binding.viewPager.getCurrentItem();
        Fragment fragment = fragmentList.get(currentPage);
        if (fragment instanceof ShopListlFragment) {
            ((ShopListlFragment) fragment).setSearchKeyword(keyword);
        }
    }

    private void setTabLayout() {
        // Clearing both lists first means a second call rebuilds the three tabs instead of
        // appending three more.
        titleList.clear();
        fragmentList.clear();
        // 初始化标题列表
        titleList.add("综合");
        // 初始化 Fragment 列表，包含 "综合" 标签页
        fragmentList.add(ShopListlFragment.newInstance(0, categoryId, brandId,address.getLongitude(), address.getLatitude()));
        // 初始化标题列表
        titleList.add("销量");
        // 初始化 Fragment 列表，包含 "销量" 标签页
        fragmentList.add(ShopListlFragment.newInstance(1, categoryId, brandId,address.getLongitude(), address.getLatitude()));
        titleList.add("距离");
        // 初始化 Fragment 列表，包含 "距离" 标签页
        fragmentList.add(ShopListlFragment.newInstance(2, categoryId, brandId,address.getLongitude(), address.getLatitude()));
        // 创建 FragmentPagerAdapter 实例，用于管理 ViewPager 的 Fragment
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A restored page replaces the new instance so fragmentList matches what is shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public Fragment getItem(int position) {
                // 获取指定位置的 Fragment
                payType = position;
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                // 获取标题列表的大小，即 Fragment 数量
                return titleList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // 获取指定位置的标题
                return titleList.get(position);
            }
        };

        // 设置 ViewPager 的适配器为上面创建的适配器
        binding.viewPager.setAdapter(adapter);

        // 设置 ViewPager 的离屏页数限制为 3
        binding.viewPager.setOffscreenPageLimit(3);

        // 将 TabLayout 与 ViewPager 进行关联
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // setupWithViewPager has just created tabs from the page titles; setBigTabView replaces
        // them with custom-view tabs in the same titleList order.
        setBigTabView();
    }


    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("店铺");
        viewModel.rightTextVisibleObservable.set(View.VISIBLE);
        // Addresses longer than 6 characters are cut to their first 6 plus "...", so a
        // 10-character address shows as 9 characters; 6 or fewer characters, or null, pass through
        // unchanged.
        String detailAddress = address.getDetailAddress();
        // 处理地址截取逻辑
        if (detailAddress != null && detailAddress.length() > 6) {
            detailAddress = detailAddress.substring(0, 6) + "...";
        }
        // 设置右侧文本
        viewModel.setRightText(detailAddress);
        setTabLayout();
        initSearchFunction();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The "ShopFragment" class name sent here is the same string onAddressSelected checks on
        // the returned bean, so the two must stay identical.
        viewModel.rightTextOnClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("className", "ShopFragment");
                startContainerActivity(AddressListOrderFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    /**
     * Delivered on the main thread because it updates the view model and the pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressSelected(AddressBean addressBean) {
        if (addressBean == null){
            return;
        }
        // Address events carrying another screen's class name are ignored, so selections made
        // elsewhere do not change this shop list.
        if (!addressBean.getClassName().equals("ShopFragment")) {
            return;
        }
        // 更新地址
        address = addressBean;

        // 处理地址截取逻辑
        String detailAddress = address.getDetailAddress();
        // Same 6-character truncation as in initData, applied to the newly chosen address.
        if (detailAddress != null && detailAddress.length() > 6) {
            detailAddress = detailAddress.substring(0, 6) + "...";
        }

        // 更新右侧文本
        viewModel.setRightText(detailAddress);

        refreshAllFragments();
    }
    /**
     * Unlike a search, an address change reaches every page in fragmentList, giving each the
     * current keyword and the new longitude and latitude.
     */
    private void refreshAllFragments() {
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof ShopListlFragment) {
                ShopListlFragment shopFragment = (ShopListlFragment) fragment;
                shopFragment.refreshWithNewAddress(
                        currentSearchKeyword,   // 搜索关键词
                        address.getLongitude(),          // 经度
                        address.getLatitude()       // 纬度
                );
            }
        }
    }
    @Subscribe
    public void onEvent(Object event) {
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration lasts from onCreate to onDestroy, so address events are received for the
        // fragment's whole lifetime, not only while it is visible.
        super.onCreate(savedInstanceState);
        // 注册EventBus
        EventBus.getDefault().register(this);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Replaces the default tabs with custom views, hides the selection indicator and shows a badge
     * view on the selected tab instead.
     */
    public void setBigTabView() {
        binding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        binding.tabLayout.setSelectedTabIndicatorHeight(0);
        binding.tabLayout.removeAllTabs();
        for (String title : titleList) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_shop_custom, null);
            TextView titleView = view.findViewById(R.id.tv_title);
            titleView.setText(title);
            tab.setCustomView(view);
            binding.tabLayout.addTab(tab);
        }
        // The TabLayout's first child is the strip holding the tab views; width 0 with weight 1
        // gives each tab an equal share, so the three tabs each take a third.
        LinearLayout llTabs = (LinearLayout) binding.tabLayout.getChildAt(0);
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llTabs.getChildAt(i).getLayoutParams();
            lp.weight = 1;
            lp.width = 0;
            llTabs.getChildAt(i).setLayoutParams(lp);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // 选中
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();
                // The tab position indexes fragmentList directly, which relies on the two lists
                // being parallel.
                Fragment fragment = fragmentList.get(position);
                if (fragment instanceof ShopListlFragment) {
                    ((ShopListlFragment) fragment).setSearchKeyword(currentSearchKeyword);
                }
                if (tab.getCustomView() != null) {
                    View badge = tab.getCustomView().findViewById(R.id.view_badge);
                    if (badge != null) badge.setVisibility(View.VISIBLE);
                }
            }

            // 取消选中
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    View badge = tab.getCustomView().findViewById(R.id.view_badge);
                    if (badge != null) badge.setVisibility(View.GONE);
                }
            }

            // 重复选中
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout selects the first tab automatically when it is added to an empty layout,
        // before this listener exists, so select() here gives a reselect callback rather than
        // onTabSelected; the badge of tab 0 is therefore made visible directly.
        if (binding.tabLayout.getTabAt(0) != null) {
            binding.tabLayout.getTabAt(0).select();
            if (binding.tabLayout.getTabAt(0).getCustomView() != null) {
                View badge = binding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.view_badge);
                if (badge != null) badge.setVisibility(View.VISIBLE);
            }
        }
    }
}
