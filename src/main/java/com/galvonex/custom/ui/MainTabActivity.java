/*
 * Hosts a four-tab bottom navigation (home, orders, cart, mine) that swaps fragments inside
 * R.id.fl_container and shows a cart-count badge on the third tab. initData builds the tab bar
 * before the fragments, because initFragment selects tab id on navigationController. Tab taps and
 * the "onRefreshSlectOrder" event both go through getFragment and showTab, which record the
 * visible fragment in tempFragment. The badge is reloaded from the server at start and on
 * "addCart", or set directly from a CartCountEvent. Back presses use a two-second double-press
 * exit.
 */
package com.galvonex.custom.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback.IgnoreErrorCallback;
import app.callback.ResponseConsumer;
import app.databinding.MainActivityBinding;

import com.galvonex.custom.R;
import com.galvonex.custom.business.home.HomeFragment;
import com.galvonex.custom.business.home.ShoppingCartFragment;
import com.galvonex.custom.business.mine.MineFragment;
import com.galvonex.custom.business.order.OrderListFragment;
import com.galvonex.custom.common.base.BasicActivity;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.constant.CartCountEvent;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部导航主 Activity
 *
 */
public class MainTabActivity extends BasicActivity<MainActivityBinding, MainViewModel> {
    /**
     * Red count badge laid over the cart tab. It is null until initBottomTab runs, which is why
     * every writer checks it.
     */
    private TextView cartBadgeView;

    public static final int REQUEST_CODE_APP_INSTALL = 300;

    private Button button_cancel, button_confirm;
    private TextView tv_title, tv_content;
    private String mVersion_name = "1.0";
    private String mSavePath;
    private int mProgress;
    private boolean mIsCancel = false;

    /**
     * Fragments in tab order: index 0 home, 1 orders, 2 cart, 3 mine. This must match the order of
     * the items in the tab bar, because selection indexes map straight into this list.
     */
    private List<BasicFragment> mFragments;
    private NavigationController navigationController;
    /**
     * Fragment now shown; showTab compares against it to skip redundant transactions.
     */
    private Fragment tempFragment;
    /**
     * Index of the tab to show first: 0 by default, or the value saved under current_tab_index
     * once onCreate reads it back.
     */
    private int id = 0;
    @Nullable
    private Disposable tabDisposable;
    /**
     * Holds the subscriptions made through addDisposable. It is created in onCreate and disposed
     * in onDestroy, so pending cart requests end with the activity.
     */
    @NonNull
    private CompositeDisposable disposableManager;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tab_bar;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void onClick(View viewId) {

    }

    /**
     * Builds a tab item whose opaque dark grey label turns blue while the tab is checked.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(0xFF303030);
        normalItemView.setTextCheckedColor(0xFF328EE4);
        return normalItemView;
    }

    private void initBottomTab() {
        // The cart item is built by hand with the same colours instead of through newItem, so the
        // reference stays available for addBadgeToCartItem after build().
        NormalItemView shoppingCartItem = new NormalItemView(this);
        shoppingCartItem.initialize(R.mipmap.shopping_cart, R.mipmap.shopping_cart_selected, "购物车");
        shoppingCartItem.setTextDefaultColor(0xFF303030);
        shoppingCartItem.setTextCheckedColor(0xFF328EE4);

        //构建自定义底部导航
        PageBottomTabLayout pagerBottomTab = binding.pagerBottomTab;
        // Four items are added, so build() returns a non-null navigationController.
        navigationController = pagerBottomTab.custom()
                .addItem(newItem(R.mipmap.home, R.mipmap.home_selected, "首页"))
                .addItem(newItem(R.mipmap.order, R.mipmap.order_selected, "订单"))
                .addItem(shoppingCartItem)
                .addItem(newItem(R.mipmap.mine, R.mipmap.mine_selected, "我的"))
                .build();

        addBadgeToCartItem(shoppingCartItem);

        // onRepeat is left empty, so tapping the active tab does nothing. A new selection looks up
        // the fragment at the same index in mFragments.
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onRepeat(int index) {

            }

            @Override
            public void onSelected(int index, int old) {
                BaseFragment baseFragment = (BaseFragment) getFragment(index);
                showTab(tempFragment, baseFragment);
            }
        });
    }

    /**
     * Creates the badge hidden, at least dp_20 wide and dp_16 high, pinned to the item's top-end
     * corner with dp_16 right and dp_5 top margins. It is attached only when the item is a
     * FrameLayout; otherwise later updates change a view that never appears on screen.
     */
    private void addBadgeToCartItem(NormalItemView shoppingCartItem) {
        cartBadgeView = new TextView(this);
        cartBadgeView.setTextSize(9);
        cartBadgeView.setTextColor(Color.WHITE);
        cartBadgeView.setGravity(Gravity.CENTER);
        cartBadgeView.setBackgroundResource(R.drawable.shape_menu_num_red);
        int paddingSmall = getResources().getDimensionPixelSize(R.dimen.dp_5);
        cartBadgeView.setPadding(paddingSmall, 0, paddingSmall, 0);
        int minSize = getResources().getDimensionPixelSize(R.dimen.dp_20);
        cartBadgeView.setMinWidth(minSize);

        int badgeSize = getResources().getDimensionPixelSize(R.dimen.dp_16);
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, badgeSize);
        params.gravity = Gravity.TOP | Gravity.END;
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_16);
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_5);
        cartBadgeView.setLayoutParams(params);
        cartBadgeView.setVisibility(View.GONE);

        if (shoppingCartItem instanceof android.widget.FrameLayout) {
            ((android.widget.FrameLayout) shoppingCartItem).addView(cartBadgeView);
        }
    }

    /**
     * Shows the count or hides the badge. A count of 0 or less hides it, 1 to 999 is shown as is,
     * and larger counts are capped, so 1500 displays as 999. Touches views directly, so it must be
     * called on the main thread.
     */
    public void setCartBadgeCount(int count) {
        if (cartBadgeView != null) {
            if (count > 0) {
                cartBadgeView.setVisibility(View.VISIBLE);
                if (count > 999) {
                    cartBadgeView.setText("999");
                } else {
                    cartBadgeView.setText(String.valueOf(count));
                }
            } else {
                cartBadgeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null while mFragments is unset or empty; an index outside 0 to 3 throws from
     * List.get.
     */
    private BasicFragment getFragment(int index) {
        if (mFragments != null && mFragments.size() > 0) {
            return mFragments.get(index);
        }
        return null;
    }

    /**
     * Returns early when the target is already shown, so a repeated selection costs no
     * transaction. Otherwise it hides every added fragment, adds the target if needed and shows
     * it, leaving only the target visible among mFragments.
     */
    private void showTab(Fragment from, BaseFragment to) {
        if (tempFragment == to) {
            return;
        }
        tempFragment = to;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        //提交之前，所有的Fragment隐藏
        for (Fragment fragment : mFragments) {
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }

        if (!to.isAdded()) {
            ft.add(R.id.fl_container, to, null);
        }
        ft.show(to).commit();
    }

    /**
     * Saves the selected tab so onCreate can read it back into id and initFragment can reopen the
     * same tab after recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_tab_index", navigationController.getSelected());
    }

    /**
     * 完全退出
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            // A failure to inflate or show the toast is only logged, so the reset message below is
            // still scheduled and isExit does not stay true.
            try {
                View view = getLayoutInflater().inflate(R.layout.my_toast, null);
                toast = new android.widget.Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(view);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After 2000 ms mHandler clears isExit, so a later press counts as a first press
            // again.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Created during field initialisation on the main thread, so it uses that thread's looper. Any
     * message it gets only clears isExit.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    private android.widget.Toast toast;
    private boolean isExit = false;

    /**
     * Requests the cart quantity from the server with the schedulers from RxUtils. Results go to
     * ResponseConsumer with this activity, and errors go to DefaultErrorConsumer with
     * IgnoreErrorCallback. The subscription is tracked, so onDestroy cancels it.
     */
    private void updateCartBadge() {
        addDisposable(
            Api.apiService().getQuantity()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                    new ResponseConsumer(this),
                    new DefaultErrorConsumer(IgnoreErrorCallback.INSTANCE)
                )
        );
    }

    /**
     * Uses the same thresholds as setCartBadgeCount, but posts through runOnUiThread because it is
     * called from the EventBus subscriber, which may run on the posting thread.
     */
    @SuppressLint("CheckResult")
    private void updateCartBadgeLocally(int quantity) {
        runOnUiThread(() -> {
            if (cartBadgeView != null) {
                if (quantity > 0) {
                    cartBadgeView.setVisibility(View.VISIBLE);
                    if (quantity > 999) {
                        cartBadgeView.setText("999");
                    } else {
                        cartBadgeView.setText(String.valueOf(quantity));
                    }
                } else {
                    cartBadgeView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Replaces the default finish, so back always goes through the double-press check in exit.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * initBottomTab must come before initFragment, which calls setSelect on navigationController;
     * the cart request then fills in the badge.
     */
    @Override
    public void initData() {
        initBottomTab();
        initFragment();
        updateCartBadge();
    }

    /**
     * EventBus registration here is matched by unregister in onDestroy. A saved index replaces the
     * default 0 in id.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
        // ADJUST_PAN pans the window to keep a focused field visible instead of resizing the
        // layout above the bottom tabs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        disposableManager = new CompositeDisposable();
        if (savedInstanceState != null) {
            id = savedInstanceState.getInt("current_tab_index", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initFragment() {
        mFragments = new ArrayList<>();
        //重建时找到之前重建时保存的fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        HomeFragment homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        OrderListFragment orderListFragment = (OrderListFragment) fragmentManager.findFragmentByTag("order");
        if (orderListFragment == null) {
            orderListFragment = new OrderListFragment();
        }
        ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) fragmentManager.findFragmentByTag("cart");
        if (shoppingCartFragment == null) {
            shoppingCartFragment = new ShoppingCartFragment();
        }
        MineFragment mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mine");
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }

        mFragments.add(homeFragment);
        mFragments.add(orderListFragment);
        mFragments.add(shoppingCartFragment);
        mFragments.add(mineFragment);

        // 开启事务添加fragment
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!homeFragment.isAdded()) {
            transaction.add(R.id.fl_container, homeFragment, "home");
        }
        transaction.hide(homeFragment);
        if (!orderListFragment.isAdded()) {
            transaction.add(R.id.fl_container, orderListFragment, "order");
        }
        transaction.hide(orderListFragment);
        if (!shoppingCartFragment.isAdded()) {
            transaction.add(R.id.fl_container, shoppingCartFragment, "cart");
        }
        transaction.hide(shoppingCartFragment);
        if (!mineFragment.isAdded()) {
            transaction.add(R.id.fl_container, mineFragment, "mine");
        }
        transaction.hide(mineFragment);

        // tempFragment and the tab selection are then set to match this fragment. If setSelect
        // fires the selection listener, showTab returns early because tempFragment already holds
        // this fragment.
        Fragment firstFragment = mFragments.get(id);
        transaction.show(firstFragment);
        transaction.commit();

        //记录当前显示的 Fragment
        tempFragment = firstFragment;

        //选中当前 Fragment 对应的底部导航项
        navigationController.setSelect(id);

    }

    /**
     * Tracks the subscription only once disposableManager exists; before that the disposable is
     * not kept anywhere.
     */
    private void addDisposable(@NonNull Disposable disposable) {
        if (disposableManager != null) {
            disposableManager.add(disposable);
        }
    }

    /**
     * Receives every object posted on the default bus. The String "onRefreshSlectOrder" switches
     * to tab 1, the orders fragment. "addCart" reloads the count from the server. A CartCountEvent
     * sets the badge from its count with no request. Anything else is ignored.
     */
    @Subscribe
    public void onEvent(Object message) {
        if (message instanceof String) {
            if (message.equals("onRefreshSlectOrder")) {
                // setSelect moves the tab highlight and showTab swaps the fragment. If the
                // listener also fires, showTab's early return keeps the swap from running twice.
                navigationController.setSelect(1);
                BasicFragment orderFragment = getFragment(1);
                showTab(tempFragment, orderFragment);
            } else if (message.equals("addCart")) {
                updateCartBadge();
            }
        } else if (message instanceof CartCountEvent) {
            int count = ((CartCountEvent) message).getCount();
            updateCartBadgeLocally(count);
        }
    }
}
