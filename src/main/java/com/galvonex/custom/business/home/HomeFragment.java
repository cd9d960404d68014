package com.galvonex.custom.business.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.R;
import com.galvonex.custom.business.address.AddressBean;
import com.galvonex.custom.business.address.AddressListOrderFragment;
import com.galvonex.custom.business.mine.VersionBean;
import com.galvonex.custom.business.order.OrderConfirmFragment;
import com.galvonex.custom.common.MyGridLayoutManager;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.BasicWebViewActivity;
import com.galvonex.custom.common.base.adapter.BaseItemPresenter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.view.GridSpacingItemDecoration;
import com.galvonex.custom.utils.UnitConverterUtils;

import app.callbacks.home.BannerItemClickListener;
import app.callbacks.home.BrandLoadErrorCallback;
import app.callbacks.home.DialogDismissClickListener;
import app.callbacks.home.HomeCartLoadErrorCallback;
import app.callbacks.home.HomeDialogConsumer;
import app.callbacks.home.HomeErrorCallback;
import app.callbacks.home.HomeLoadingConsumer;
import app.callbacks.home.HomeRequestLoadingConsumer;
import app.databinding.BrandHotItemBinding;
import app.databinding.HomeBinding;
import app.databinding.HotGoodsItemBinding;
import app.text.StringUtils2;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen: banner carousel, hot brands, category entries and a paged hot-goods grid. It is
 * also the pull-to-refresh/load-more listener for smartRefreshLayout, and it runs the app update
 * check when data first loads.
 */
public class HomeFragment extends BasicFragment<HomeBinding, HomeViewModel> implements OnRefreshLoadmoreListener {

    private BaseBindingAdapter<ProductBrandHotBean, BrandHotItemBinding> brandAdapter;
    private List<String> bannerImageList = new ArrayList<>();
    private List<String> bannerTitleList = new ArrayList<>();
    private List<ImgConfigBean> bannerConfigList = new ArrayList<>();
    private BannerPagerAdapter2 bannerPagerAdapter;
    private List<GoodsHotListBean> hotGoodsList = new ArrayList<>();
    private List<ProductBrandHotBean> hotBrandList = new ArrayList<>();
    private BaseBindingAdapter<GoodsHotListBean, HotGoodsItemBinding> goodsAdapter;
    private String selectBrandId;
    private AddressBean addressBean;
    private String selectCategoryId;
    private CompositeDisposable disposableManager;
    public static final int DEFAULT_VALUE = 0;


    //----------------------------------------------------------------------------------------------------------
    private int currentPage = 1;
    /**
     * A response with fewer than pageSize items counts as the last page (see loadMoreGoods).
     */
    private int pageSize = 20;
    // 版本更新相关成员变量
    private VersionBean versionInfo = null;
    private int localVersionCode = 0;
    /**
     * Both timeouts are in milliseconds, so 30 s each for connecting and for reading the APK
     * download.
     */
    private static final int TIME_OUT_CONNECT = 30*1000;
    private static final int TIME_OUT_READ = 30*1000;
    private static final int BUFFER_SIZE = 8192;
    private static final long PROGRESS_UPDATE_INTERVAL = 200;
    private static final String APK_NAME = "update_user.apk";
    /**
     * Bound to the main looper, so the banner auto-scroll and runOnUi posts always run on the UI
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    // 下载进度相关成员变量
    private AlertDialog downloadProgressDialog;
    private ProgressBar progressBar;
    private TextView tvProgressPercent;
    private TextView tvDownloadStatus;
    //----------------------------------------------------------------------------------------------------------


    private static final String EXTRA_BANNER_TITLE = "banner_title";
    private static final String EXTRA_BANNER_IMG_DETAIL = "banner_img_detail";
    private static final String EXTRA_BANNER_JUMP_URL = "banner_jump_url";
    private static final String EXTRA_BANNER_MERCHANT_ID = "banner_merchant_id";
    private static final String EXTRA_BANNER_MERCHANT_NAME = "banner_merchant_name";
    private int currentBannerPosition = 0;
    /**
     * Self-rescheduling every 3000 ms. It stops by itself once binding is gone or at most one
     * banner is left, so there is nothing to rotate.
     */
    private final Runnable bannerAutoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding == null || bannerConfigList.size() <= 1) {
                return;
            }
            // Wraps round: with 3 banners the positions go 0 → 1 → 2 → 0.
            currentBannerPosition = (currentBannerPosition + 1) % bannerConfigList.size();
            binding.bannerViewPager.setCurrentItem(currentBannerPosition, true);
            mMainHandler.postDelayed(this, 3000);
        }
    };
    /**
     * onPageSelected also fires for setCurrentItem calls, so a manual swipe and an auto step both
     * resync currentBannerPosition. Each restarts the 3 s countdown.
     */
    private final ViewPager2.OnPageChangeCallback bannerPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentBannerPosition = position;
            updateBannerTitleAndIndicator(position);
            restartBannerAutoScroll();
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    /**
     * 添加 Rxjava 的 Disposable
     */
    public void addDisposable(Disposable disposable) {
        // Created lazily, so requests made before any other setup are still tracked and disposed
        // in onDestroy.
        if (this.disposableManager == null) {
            this.disposableManager = new CompositeDisposable();
        }
        this.disposableManager.add(disposable);
    }


    @Override
    public void initData() {
        super.initData();

        //设置标题
        viewModel.setTitleText("首页");
        //不显示返回按钮
        viewModel.setBackVisible(false);
        // The banner adapter must exist before the first banner response arrives; initBannerView
        // does nothing while it is null.
        initBannerPager();
        // 5. 初始化所有分类适配器
        initAllAdapters();

        // 6. 初始化SmartRefreshLayout
        initSmartRefreshLayout();

        // 7. 加载第一页数据（首页默认展示前20条）
        loadFirstPageData();
        getVersionInfo();
    }

    @Override
    public void onClick(View v) {
    }

    // 初始化所有适配器（抽离公共逻辑）
    public void initAllAdapters() {
        // 适配器间距配置
        int spanH = UnitConverterUtils.dip2px(getActivity(), 6.0f);
        int spanV = UnitConverterUtils.dip2px(getActivity(), 5.0f);

        // 5.1 热门品牌适配器
        (brandAdapter = new BaseBindingAdapter<ProductBrandHotBean, BrandHotItemBinding>(
                getContext(),
                hotBrandList,
                R.layout.item_home_brand_list
        ) {
            @Override
            public void onBindViewHolder(BaseBindingVH<BrandHotItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                BrandHotItemBinding binding1 = holder.getBinding();
                ProductBrandHotBean brand = hotBrandList.get(position);
                binding1.layoutBrandItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectBrandId = brand.getId();
                        selectCategoryId = null;
                        getIsDefaultUsingGET();
                    }
                });
                Glide.with(getContext())
                        .load(brand.getBrandLogo())
                        .into(binding1.ivBrandIcon);
            }
        }).setItemPresenter(new BaseItemPresenter() {
            @Override
            public void onItemClick(Object item, int position) {
                ProductBrandHotBean brand = (ProductBrandHotBean) item;
            }

            @Override
            public boolean onItemLongClick(Object item, int position) {
                ProductBrandHotBean brand = (ProductBrandHotBean) item;
                return false;
            }
        });
        // 适配器间距
        binding.brandRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spanV, spanH, false), -1);

        // The brand grid never scrolls on its own, so its 4 columns lay out fully inside the page.
        // The goods grid below is the scrolling list.
        binding.brandRecyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                // 禁止 RecyclerView 滑动
                return false;
            }
        });
        binding.brandRecyclerView.setAdapter(brandAdapter);

        binding.llSd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four category entries sends a fixed id "1"–"4", without the brand of
                // an earlier brand tap.
                selectCategoryId = "1";
                selectBrandId = null;
                getIsDefaultUsingGET();
            }
        });
        binding.llNw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategoryId = "2";
                selectBrandId = null;
                getIsDefaultUsingGET();
            }
        });
        binding.llMg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategoryId = "3";
                selectBrandId = null;
                getIsDefaultUsingGET();
            }
        });
        binding.llYq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategoryId = "4";
                selectBrandId = null;
                getIsDefaultUsingGET();
            }
        });
        binding.llJx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startContainerActivity(OrderConfirmFragment.class.getCanonicalName());
            }
        });
        // 5.2 热门商品适配器
        (goodsAdapter = new BaseBindingAdapter<GoodsHotListBean, HotGoodsItemBinding>(
                getContext(),
                hotGoodsList,
                R.layout.item_home_goods_list
        ) {
            @Override
            public void onBindViewHolder(BaseBindingVH<HotGoodsItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                HotGoodsItemBinding binding1 = holder.getBinding();
                GoodsHotListBean goods = hotGoodsList.get(position);
                binding1.ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", hotGoodsList.get(position).getGoodsId());
                        bundle.putString("merchantId", hotGoodsList.get(position).getMerchantId());
                        setArguments(bundle);
                        startContainerActivity(GoodsDetailFragment.class.getCanonicalName(), bundle);
                    }
                });
                // 商品规格
                String weight = goods.getSpecName() != null ? goods.getSpecName() :"";  // 默认空字符串
                // 拼接显示文本（无单位时为空字符串）
                String danwei = goods.getUnitName() == null ? "" : new StringBuilder().append("/").append(goods.getUnitName()).toString();
                // The brand is shown in 【】 before the goods name, unless it is null or contains
                // "无". In those cases nothing is prefixed.
                String brand = goods.getBrandName() != null && !goods.getBrandName().contains("无") ?new StringBuilder().append("【").append(goods.getBrandName()).append("】").toString():"";
                String title = new StringBuilder().append(brand).append(goods.getGoodsName()).toString();
                binding1.tvGoodsName.setText(title);
                // Price plus "/unit" when a unit exists. For example, an amount of 12.5 with unit
                // "kg" shows "12.5/kg".
                binding1.tvPrice.setText(goods.getAmount()+danwei);//商品售价
                // 商品图片（使用Glide加载）
                Glide.with(getContext())
                        .load(goods.getCoverImageUrl())
                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_no_jdp_placeholder_foreground))
                        .into(binding1.ivGoodsIcon);
            }
        }).setItemPresenter(new BaseItemPresenter() {
            @Override
            public void onItemClick(Object item, int position) {
                GoodsHotListBean goods = (GoodsHotListBean) item;
            }

            @Override
            public boolean onItemLongClick(Object item, int position) {
                GoodsHotListBean goods = (GoodsHotListBean) item;
                return false;
            }
        });
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return true; // 允许垂直滚动（商品列表需要）
            }
        };
        binding.goodsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spanV, spanH, false), -1);

        binding.goodsRecyclerView.setLayoutManager(layoutManager);
        binding.goodsRecyclerView.setAdapter(goodsAdapter);
    }

    // 7. 初始化SmartRefreshLayout
    private void initSmartRefreshLayout() {
        // 1. 绑定刷新/加载监听
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        // 2. 启用下拉刷新
        binding.smartRefreshLayout.setEnableRefresh(true);

        // 3. 启用上拉加载
        binding.smartRefreshLayout.setEnableLoadmore(true);

        // 4. 关闭自动触发加载
        binding.smartRefreshLayout.setEnableAutoLoadmore(false);
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down refresh restarts paging at page 1 and reloads banners, brands and goods
        // together.
        loadAllData();
    }

    //刷新首页数据
    private void loadFirstPageData() {
        currentPage = 1;
        imgConfiglist();
        loadHotBrandData();
        loadMoreGoods();
    }

    private void loadAllData() {
        currentPage = 1;
        imgConfiglist();
        loadHotBrandData();
        loadMoreGoods();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request, so loadMoreGoods asks for the next page.
        currentPage += 1;
        loadMoreGoods();
    }

//-------------------------------------轮播图  start--------------------------------------------


    private void initBannerPager() {
        bannerPagerAdapter = new BannerPagerAdapter2();
        binding.bannerViewPager.setAdapter(bannerPagerAdapter);
        binding.bannerViewPager.registerOnPageChangeCallback(bannerPageChangeCallback);
        // ViewPager2's first child is its internal RecyclerView. Turning off its overscroll
        // removes the edge glow at the first and last banner.
        RecyclerView child = (RecyclerView) binding.bannerViewPager.getChildAt(0);
        if (child != null) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    public void imgConfiglist() {
        // 发起图片配置列表请求
        addDisposable(Api.apiService().imgConfiglist(1)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new HomeRequestLoadingConsumer(this))
                .subscribe(baseData -> {
                    // The three lists are cleared and refilled in the same loop, so index i refers
                    // to the same banner in each. Adapter, title and indicator all depend on that.
                    if (baseData.isSuceess() && baseData.data != null) {
                        // 清空数据
                        bannerImageList.clear();
                        bannerTitleList.clear();
                        bannerConfigList.clear();

                        for(int i=0;i<baseData.data.size();i++){
                            ImgConfigBean banner = baseData.data.get(i);
                            bannerConfigList.add(banner);
                            bannerImageList.add(banner.getImg());
                            // Null or empty titles become "", so bannerTitleList never holds null.
                            bannerTitleList.add(TextUtils.isEmpty(banner.getTitle()) ? "" : banner.getTitle());
                        }

                        // 数据加载完成后初始化视图
                        initBannerView();
                    } else {
                        ToastUtils.showLong(baseData.msg);
                    }
                }, new DefaultErrorConsumer(BrandLoadErrorCallback.INSTANCE)));
    }

    /**
     * Routes a banner tap by which targets are set. URL only opens the web view. URL plus route
     * opens the web view carrying the route and extras. Route only opens the container activity.
     * Neither does nothing.
     */
    public final void handleBannerClick(int position) {
        // The position comes from bind time; the list may have been reloaded since, so
        // out-of-range taps are ignored.
        if (position < 0 || position >= bannerConfigList.size()) {
            return;
        }
        ImgConfigBean banner = bannerConfigList.get(position);
        String jumpUrl = banner.getJumpUrl();
        String activityRoute = getActivityRoute(banner.getActivityUrl());

        if (!TextUtils.isEmpty(jumpUrl) && TextUtils.isEmpty(activityRoute)) {
            BasicWebViewActivity.start(getActivity(), jumpUrl, safeTitle(banner.getTitle()));
            return;
        }
        if (!TextUtils.isEmpty(jumpUrl) && !TextUtils.isEmpty(activityRoute)) {
            Bundle params = new Bundle();
            params.putString(EXTRA_BANNER_TITLE, safeTitle(banner.getTitle()));
            params.putString(EXTRA_BANNER_IMG_DETAIL, banner.getImgDetail());
            params.putString(EXTRA_BANNER_JUMP_URL, jumpUrl);
            params.putString(EXTRA_BANNER_MERCHANT_ID, banner.getMerchantId());
            params.putString(EXTRA_BANNER_MERCHANT_NAME, banner.getMerchantName());
            params.putSerializable("img_config_bean", banner);
            BasicWebViewActivity.start(getActivity(), jumpUrl, safeTitle(banner.getTitle()), activityRoute, params);
            return;
        }
        if (!TextUtils.isEmpty(activityRoute)) {
            Bundle params = new Bundle();
            params.putString(EXTRA_BANNER_TITLE, safeTitle(banner.getTitle()));
            params.putString(EXTRA_BANNER_IMG_DETAIL, banner.getImgDetail());
            params.putString(EXTRA_BANNER_JUMP_URL, jumpUrl);
            params.putString(EXTRA_BANNER_MERCHANT_ID, banner.getMerchantId());
            params.putString(EXTRA_BANNER_MERCHANT_NAME, banner.getMerchantName());
            params.putSerializable("img_config_bean", banner);
            startContainerActivity(activityRoute, params);
        }
    }

    // 加载成功后更新视图
    // 初始化轮播图视图（仅在数据加载后调用，增加安全校验）
    private void initBannerView() {
        // Only called from the banner response. The adapter is null only if initBannerPager has
        // not run.
        if (bannerPagerAdapter == null){
            return;
        }

        // 防止当前位置超出新数据范围
        if (currentBannerPosition >= bannerConfigList.size()) {
            currentBannerPosition = 0;
        }

        // 更新适配器数据
        bannerPagerAdapter.notifyDataSetChanged();

        // The dots must be rebuilt before updateBannerTitleAndIndicator, which only recolours
        // existing children.
        updateIndicator();
        updateBannerTitleAndIndicator(currentBannerPosition);


        // 滚动到当前位置（防止索引越界）
        binding.bannerViewPager.setCurrentItem(currentBannerPosition, false);
        restartBannerAutoScroll();
    }

    public class BannerPagerAdapter2 extends RecyclerView.Adapter<BannerPagerAdapter2.BannerViewHolder> {
        public final HomeFragment fragment = HomeFragment.this;

        @NonNull
        @Override
        public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
            return new BannerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
            ImgConfigBean banner = bannerConfigList.get(position);
            Glide.with(holder.itemView.getContext())
                    .load(banner.getImg())
                    .into(holder.imageView);
            holder.itemView.setOnClickListener(new BannerItemClickListener(this,position));
        }

        @Override
        public int getItemCount() {
            // Reads bannerConfigList directly, so the page count always matches the list that
            // initBannerView just refreshed.
            return bannerConfigList == null ? 0 : bannerConfigList.size();
        }

        public class BannerViewHolder extends RecyclerView.ViewHolder {
            private final ImageView imageView;

            public BannerViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.banner_image);
            }
        }
    }



    /**
     * One 5 dp dot per banner with a 6 dp gap before every dot but the first. The dots are rebuilt
     * from scratch, so their count always equals the banner count.
     */
    private void updateIndicator() {
        binding.llBannerIndicator.removeAllViews();
        if (bannerConfigList.isEmpty()) {
            return;
        }
        for (int i = 0; i < bannerConfigList.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    UnitConverterUtils.dip2px(getContext(), 5),
                    UnitConverterUtils.dip2px(getContext(), 5));
            if (i > 0) {
                params.leftMargin = UnitConverterUtils.dip2px(getContext(), 6);
            }
            dot.setLayoutParams(params);
            dot.setBackgroundResource(i == currentBannerPosition ? R.drawable.shape_banner_indicator_selected : R.drawable.shape_banner_indicator_unselected);
            binding.llBannerIndicator.addView(dot);
        }
    }

    /**
     * An out-of-range position falls back to banner 0 rather than failing. An empty list clears
     * the title.
     */
    private void updateBannerTitleAndIndicator(int position) {
        if (bannerTitleList.isEmpty()) {
            binding.tvBannerTitle.setText("");
            return;
        }
        if (position < 0 || position >= bannerTitleList.size()) {
            position = 0;
        }
        binding.tvBannerTitle.setText(bannerTitleList.get(position));

        for (int i = 0; i < binding.llBannerIndicator.getChildCount(); i++) {
            binding.llBannerIndicator.getChildAt(i)
                    .setBackgroundResource(i == position ? R.drawable.shape_banner_indicator_selected : R.drawable.shape_banner_indicator_unselected);
        }
    }

    /**
     * Removing first keeps at most one pending runnable, so repeated calls never speed up the
     * rotation. With 0 or 1 banner nothing is posted.
     */
    private void restartBannerAutoScroll() {
        mMainHandler.removeCallbacks(bannerAutoScrollRunnable);
        if (bannerConfigList.size() > 1) {
            mMainHandler.postDelayed(bannerAutoScrollRunnable, 3000);
        }
    }

    private void stopBannerAutoScroll() {
        mMainHandler.removeCallbacks(bannerAutoScrollRunnable);
    }

    /**
     * Accepts any object. null, a blank value or the text "null" in any letter case all yield "",
     * which handleBannerClick treats as no route.
     */
    private String getActivityRoute(Object activityUrlValue) {
        if (activityUrlValue == null) {
            return "";
        }
        String route = String.valueOf(activityUrlValue).trim();
        if ("null".equalsIgnoreCase(route)) {
            return "";
        }
        return route;
    }

    private String safeTitle(String title) {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    //-------------------------------------轮播图  end----------------------------------------------


    ////////////////////////////网络请求接口开始///////////////////////////////////////////


    //01:获取品牌列表配置
    public void loadHotBrandData() {

        // 发起请求
        addDisposable(Api.apiService().productBrandHot()
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new HomeLoadingConsumer(this))
                .subscribe(baseData -> {
                    if (baseData.isSuceess() && baseData.data != null) {
                        hotBrandList.clear();
                        hotBrandList.addAll(baseData.data);
                        brandAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showLong(baseData.msg);
                    }
                }, new DefaultErrorConsumer(BrandLoadErrorCallback.INSTANCE)));
    }


    //02:热门商品列表
    private void loadMoreGoods() {
        // Appends page currentPage of pageSize items. Page 1 replaces the list and ends the
        // refresh animation; later pages add to it.
        addDisposable(Api.apiService().goodsHotList(currentPage, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new HomeRequestLoadingConsumer(this))
                .subscribe(baseData -> {
                    dismissDialog();
                    if (baseData.isSuceess() && baseData.data != null) {
                        if (currentPage == 1) {
                            // 刷新
                            hotGoodsList.clear();
                            binding.smartRefreshLayout.finishRefresh(); // 结束刷新动画
                        }
                        // 根据业务状态动态更新加载功能状态
                        if (baseData.data.size() < pageSize) {
                            // 没满一页，禁用加载功能
                            binding.smartRefreshLayout.setEnableLoadmore(false);

                        } else {
                            // 满一页，启用加载功能
                            binding.smartRefreshLayout.setEnableLoadmore(true);

                        }
                        // Called on every successful response so the load-more animation never
                        // stays running after a refresh or a short page.
                        binding.smartRefreshLayout.finishLoadmore(); // 结束加载动画
                        // 添加数据
                        hotGoodsList.addAll(baseData.data);

                        // 通知适配器数据变化
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }
                        binding.smartRefreshLayout.finishRefresh();
                        binding.smartRefreshLayout.finishLoadmore();
                    }
                }, new DefaultErrorConsumer(HomeErrorCallback.INSTANCE)));
    }


    /**
     * Receives the address picked in the address list. Only events tagged "HomeFragment", the
     * className that getIsDefaultUsingGET passes, continue to the shop list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressSelected(AddressBean event) {
        if (event != null) {
            if (event.getClassName().equals("HomeFragment")) {
                this.addressBean = event;
                this.addressBean = event;
                Bundle bundle = new Bundle();
                bundle.putString("brandId", selectBrandId);
                bundle.putString("categoryId", selectCategoryId);
                bundle.putSerializable("address", event);
                startContainerActivity(ShopFragment.class.getCanonicalName(), bundle);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two lifecycle points stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Auto-scroll is stopped and the page callback removed before teardown, so no queued step
        // touches the pager afterwards.
        stopBannerAutoScroll();
        binding.bannerViewPager.unregisterOnPageChangeCallback(bannerPageChangeCallback);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing cancels every request added through addDisposable, so no response handler runs
        // after destroy.
        if (this.disposableManager != null) {
            this.disposableManager.dispose();
        }
    }

    // 查询默认收货地址：没有则先选择地址，有则进入商家列表
    private void getIsDefaultUsingGET() {

        // 发起请求
        addDisposable(Api.apiService().getIsDefault()
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new HomeDialogConsumer(this))
                .subscribe(baseData -> {
                    dismissDialog();
                    if (baseData.isSuceess()) {
                        AddressBean info = baseData.data;
                        if (info == null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("className", "HomeFragment");
                            startContainerActivity(AddressListOrderFragment.class.getCanonicalName(), bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("brandId", selectBrandId);
                            bundle.putString("categoryId", selectCategoryId);
                            bundle.putSerializable("address", info);
                            startContainerActivity(ShopFragment.class.getCanonicalName(), bundle);
                        }
                    }
                }, new DefaultErrorConsumer(HomeCartLoadErrorCallback.INSTANCE)));
    }

    @Override
    public void onResume() {
        super.onResume();
        restartBannerAutoScroll();
    }

    @Override
    public void onPause() {
        stopBannerAutoScroll();
        super.onPause();
    }

    // ====================== 版本更新功能模块 ======================

    /**
     * 获取版本信息（自动执行版本对比+显示更新弹窗）
     */
    public void getVersionInfo() {
        // Success here is judged by code == 0 alone. Only a non-null VersionBean continues to the
        // local version comparison.
        addDisposable(Api.apiService().getByAppNameAndPlatform("材惠通用户端", 1)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showLoadingDialog("检查更新中..."))
                .subscribe(baseData -> {
                    dismissLoadingDialog();
                    if (baseData.code == 0 && baseData.data != null) {
                        versionInfo = baseData.data;
                        getLocalVersion(); // 获取本地版本并完成后续对比
                    } else {
                        ToastUtils.showLong(baseData.msg);
                    }
                }, new DefaultErrorConsumer((code, errorMsg) -> {
                    dismissLoadingDialog();
                    StringUtils2.showLongToast("获取版本信息失败：", errorMsg);
                })));
    }

    /**
     * 获取本地版本号（完成后自动执行版本对比逻辑）
     */
    private void getLocalVersion() {
        try {
            Context context = getContext();
            if (context == null) return;

            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Read synchronously just before comparing, so the comparison always uses the running
            // build's code.
            this.localVersionCode = packageInfo.versionCode;
            // 本地版本获取完成后，自动执行版本对比
            compareVersion();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * 版本号对比：判断是否需要更新（远程版本号 > 本地版本号时显示更新弹窗）
     */
    private void compareVersion() {
        if (versionInfo == null) return;
        // 核心逻辑：远程版本号大于本地版本号时，执行更新弹窗
        boolean needUpdate = versionInfo.getVersionCode() > localVersionCode;
        if(needUpdate){
            showUpdateDialog();
        }
    }
    /**
     * 显示更新弹窗（对接versionInfo中的数据，支持强制更新逻辑）
     */
    private void showUpdateDialog() {
        if (getContext() == null) return;

        // 创建 AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.version_update_dialog, null);
        builder.setView(dialogView);

        // 创建对话框
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false); // 点击外部无法关闭
        // 根据是否强制更新设置对话框属性（强制更新时不可取消）
        boolean isForceUpdate = versionInfo.getForceUpdate() == 1; // 1表示强制更新
        dialog.setCancelable(!isForceUpdate); // 强制更新时禁止取消

        // 获取控件并设置更新信息
        TextView tvTitle = dialogView.findViewById(R.id.tvUpdateTitle);
        TextView tvAppName = dialogView.findViewById(R.id.tvAppName);
        TextView tvVersion = dialogView.findViewById(R.id.tvVersion);
        TextView tvUpdateContent = dialogView.findViewById(R.id.tvUpdateContent);
        TextView tvForceUpdateTip = dialogView.findViewById(R.id.tvForceUpdateTip);
        TextView tvUpdateSubtitle = dialogView.findViewById(R.id.tvUpdateSubtitle);
        ImageView imgClose = dialogView.findViewById(R.id.imgClose);
        Button btnUpdate = dialogView.findViewById(R.id.btnUpdate);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);

        // 设置应用名称和版本号
        tvAppName.setText("材惠通用户端");
        tvVersion.setText("新版本 " + versionInfo.getVersionCode());

        // 设置更新内容
        String updateDescription = versionInfo.getUpdateContent();
        if (updateDescription != null && !updateDescription.isEmpty()) {
            // 处理换行逻辑，确保每行更新内容点都单独显示
            String processedContent = updateDescription;

            // 1. 如果包含 "\\n"，先替换为真正的换行符
            if (processedContent.contains("\\n")) {
                // A server text carrying the two characters "\" and "n" becomes real line breaks.
                // For example, "A\nB" in that form becomes two lines.
                processedContent = processedContent.replace("\\n", "\n");
            }

            // 2. 格式化每行内容，确保编号正确排列
            if (!processedContent.matches("(?s)^[\\d\\s•\\-].*")) {
                // 当没有序号时，按行添加序号
                String[] lines = processedContent.split("\n");
                StringBuilder formattedContent = new StringBuilder();
                for (int i = 0; i < lines.length; i++) {
                    if (!lines[i].trim().isEmpty()) {
                        // The numbering uses the original line index, so blank lines leave gaps.
                        // For example, "A", "", "B" becomes "1. A" and "3. B".
                        formattedContent.append(i + 1).append(". ").append(lines[i].trim()).append("\n");
                    }
                }
                // trim drops the trailing newline added after the last line.
                processedContent = formattedContent.toString().trim();
            }

            tvUpdateContent.setText(processedContent);
        } else {
            // Shown when the server gives no update text.
            tvUpdateContent.setText("1. 优化用户体验\n2. 修复已知问题");
        }

        // 根据强制更新状态设置UI
        if (isForceUpdate) {
            tvForceUpdateTip.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
            imgClose.setVisibility(View.GONE);
        } else {
            tvForceUpdateTip.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            imgClose.setVisibility(View.VISIBLE);
            // 关闭按钮点击事件
            imgClose.setOnClickListener(new DialogDismissClickListener(dialog));
        }

        // 更新按钮事件（启动下载）
        btnUpdate.setOnClickListener(v -> {
            dialog.dismiss();
            startDownloadApk(); // 启动下载任务
        });

        // 取消按钮事件（普通更新时可用）
        btnCancel.setOnClickListener(new DialogDismissClickListener(dialog));

        dialog.show();

        // 设置对话框宽度为屏幕的85%
        if (dialog.getWindow() != null) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // The width is set after show() so it replaces the layout's own width. For example, a
            // 1080 px screen gives 918 px.
            int dialogWidth = (int) (screenWidth * 0.85);
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 启动后台下载任务
     */
    private void startDownloadApk() {
        // The progress dialog is shown on the UI thread before the download thread starts. The
        // download itself runs off the main thread.
        showDownloadProgressDialog();
        new Thread(() -> {
            HttpURLConnection connection = null;
            FileOutputStream fos = null;
            InputStream is = null;

            try {
                String downloadUrl = versionInfo.getDownloadUrl();
                URL url = new URL(downloadUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(TIME_OUT_CONNECT);
                connection.setReadTimeout(TIME_OUT_READ);
                connection.connect();

                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    Context context = getContext();
                    // 使用应用专属外部存储目录
                    File apkFile = new File(context.getExternalFilesDir(null), APK_NAME);
                    // A leftover APK from an earlier run is removed first. If it cannot be
                    // deleted, the download stops rather than writing over it.
                    if (apkFile.exists()) {
                        if (!apkFile.delete()) { // 删除旧文件
                            runOnUi(() -> {
                                dismissDownloadProgressDialog();
                                ToastUtils.showShort("文件占用，无法继续下载");
                            });
                            return;
                        }
                    }
                    is = connection.getInputStream();
                    fos = new FileOutputStream(apkFile);
                    byte[] buffer = new byte[BUFFER_SIZE];
                    // getContentLength returns -1 when the size is unknown. Progress then stays at
                    // 0 and the total shows "0 B".
                    long totalBytes = connection.getContentLength();
                    long downloadedBytes = 0;
                    long lastUpdateTime = System.currentTimeMillis();
                    DecimalFormat df = new DecimalFormat("#.##");
                    int bytesRead;
                    while ((bytesRead = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                        downloadedBytes += bytesRead;
                        // 计算百分比+格式化大小
                        int progress = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
                        String downloaded = formatFileSize(downloadedBytes);
                        String total = formatFileSize(totalBytes > 0 ? totalBytes : 0);
                        long currentTime = System.currentTimeMillis();
                        // 每200ms或下载完成时刷新一次进度
                        if (currentTime - lastUpdateTime >= PROGRESS_UPDATE_INTERVAL || progress == 100) {
                            lastUpdateTime = currentTime;
                            int finalProgress = progress;
                            runOnUi(() -> updateDownloadProgress(finalProgress, downloaded, total));
                        }
                    }
                    fos.flush();

                    // 验证文件完整性后安装
                    if (apkFile.exists() && apkFile.length() > 0) {
                        // Only an APK with this app's package name and the same signing
                        // certificates reaches the installer. Any other file is deleted.
                        if (isSignedLikeInstalledApp(apkFile)) {
                            runOnUi(() -> {
                                dismissDownloadProgressDialog();
                                installApk(apkFile);
                            });
                        } else {
                            apkFile.delete();
                            runOnUi(() -> {
                                dismissDownloadProgressDialog();
                                ToastUtils.showShort("安装包签名校验失败");
                            });
                        }
                    } else {
                        runOnUi(() -> {
                            dismissDownloadProgressDialog();
                            ToastUtils.showShort("下载完成，但安装包损坏");
                        });
                    }
                } else {
                    runOnUi(() -> {
                        dismissDownloadProgressDialog();
                        ToastUtils.showShort("下载失败：服务器异常");
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
                runOnUi(() -> {
                    dismissDownloadProgressDialog();
                    ToastUtils.showShort("下载异常：网络或文件错误");
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUi(() -> {
                    dismissDownloadProgressDialog();
                    ToastUtils.showShort(StringUtils2.newBuilderWith("下载失败：").append(e.getMessage()).toString());
                });
            } finally {
                // Runs on every path, including the early return when the old file cannot be
                // deleted.
                try {
                    if (fos != null) fos.close();
                    if (is != null) is.close();
                    if (connection != null) connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "apk-download-thread").start();
    }
    /**
     * 安装APK
     */
    private void installApk(File apkFile) {
        try {
            if (!apkFile.exists()) {
                ToastUtils.showShort("安装包不存在");
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri apkUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android 7.0及以上版本使用FileProvider
                apkUri = FileProvider.getUriForFile(getContext(), "com.galvonex.custom.fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // 低版本直接使用文件URI
                apkUri = Uri.fromFile(apkFile);
            }

            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // 确保在Activity上下文中启动
            if (getActivity() != null) {
                getActivity().startActivity(intent);
            } else {
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("安装失败："+e.getMessage());

            // 备用方案：尝试直接使用文件URI安装
            try {
                // A second attempt with a plain file URI. If it also throws, the user is told to
                // install by hand.
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
                fallbackIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(fallbackIntent);
            } catch (Exception ex) {
                ex.printStackTrace();
                ToastUtils.showShort("请前往下载目录手动安装");
            }
        }
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private boolean isSignedLikeInstalledApp(File apkFile) {
        Context context = getContext();
        if (context == null) return false;
        try {
            PackageManager pm = context.getPackageManager();
            // Reading the archive's signatures requires GET_SIGNATURES. Without it, signatures
            // would be null and the check would always fail.
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // A missing archive, empty signatures or a different package name is a failure. Any
            // exception also returns false.
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !context.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Set comparison ignores order and duplicates. Both sides must hold exactly the same
            // certificates.
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 显示下载进度对话框（适配box.xml简洁布局）
     */
    private void showDownloadProgressDialog() {
        if (getContext() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.box, null); // 使用简洁的box布局
        builder.setView(dialogView);

        downloadProgressDialog = builder.create();
        downloadProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        downloadProgressDialog.setCanceledOnTouchOutside(false); // 禁止点击外部取消
        // Neither back nor an outside tap closes it. Only dismissDownloadProgressDialog does, on
        // every download outcome.
        downloadProgressDialog.setCancelable(false); // 禁止返回键取消
        // 设置弹窗背景半透明（增强"进行中"状态感知）
        downloadProgressDialog.getWindow().setDimAmount(0.5f); // 背景变暗0.5

        // 绑定控件
        progressBar = dialogView.findViewById(R.id.pb_download_progress);
        tvProgressPercent = dialogView.findViewById(R.id.tv_progress_percent); // 进度百分比
        tvDownloadStatus = dialogView.findViewById(R.id.tv_download_status);   // 下载状态文本
        downloadProgressDialog.show();

        // 设置弹窗宽度为屏幕75%
        if (downloadProgressDialog.getWindow() != null) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int dialogWidth = (int) (screenWidth * 0.75);
            downloadProgressDialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    /**
     * 关闭下载对话框
     */
    private void dismissDownloadProgressDialog() {
        // The reference is cleared after dismissal, so a later call does nothing.
        if (downloadProgressDialog != null && downloadProgressDialog.isShowing()) {
            downloadProgressDialog.dismiss();
            downloadProgressDialog = null;
        }
    }

    /**
     * Runs inline when already on the main thread, otherwise posts to mMainHandler.
     * Download-thread callbacks therefore always touch views on the UI thread.
     */
    private void runOnUi(Runnable block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.run();
        } else {
            mMainHandler.post(block);
        }
    }

    private void showLoadingDialog(String message) {
        showDialog(message);
    }

    /**
     * 关闭加载弹窗
     */
    private void dismissLoadingDialog() {
        dismissDialog();
    }

    /**
     * Picks the unit by powers of 1024. For example, 1,572,864 bytes: log base 1024 ≈ 2.06, giving
     * group 2 and "1.5 MB". 1023 bytes gives "1023 B". Zero or negative gives "0 B".
     */
    private String formatFileSize(long totalBytes) {
        if (totalBytes <= 0) return "0 B";
        String[] units = {"B", "KB", "MB", "GB"};
        int digitGroups = (int) (Math.log10(totalBytes) / Math.log10(1024));
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(totalBytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * The views are null until showDownloadProgressDialog binds them, so an update can arrive
     * early without failing.
     */
    private void updateDownloadProgress(int progress, String downloadedSize, String totalSize) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (tvProgressPercent != null) {
            tvProgressPercent.setText(progress + "%");
        }
        if (tvDownloadStatus != null) {
            // 显示已下载/总大小（如：12.5MB / 100MB）
            tvDownloadStatus.setText(downloadedSize + " / " + totalSize);
        }
    }
//-------------------------------------版本更新功能end--------------------------------------------
}
