/*
 * Shows one merchant's products through a chain of filters: main-category tabs, a sub-category
 * list, a brand tag cloud, and a paged, searchable product list, plus a cart badge and an optional
 * activity strip. Each level's response picks its first entry and starts the next request, so data
 * flows from main category to sub category to brands to products. The current selections,
 * currentPage and searchKeyword together form the query for every product page. Adding to cart
 * goes through a reused bottom-sheet quantity dialog, an accessory lookup and an optional
 * accessory confirmation before the add request, after which the cart count and page 1 are
 * reloaded. Every request is collected in one CompositeDisposable that is disposed in onDestroy,
 * and EventBus registration spans onCreate to onDestroy.
 */
package com.galvonex.custom.business.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.R;
import com.galvonex.custom.common.MyGridLayoutManager;
import com.galvonex.custom.common.base.BasicWebViewActivity;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.BaseItemPresenter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.constant.CartCountEvent;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import app.databinding.ProductItemBinding;
import app.databinding.ProductListBinding;
import app.databinding.SubCategoryItemBinding;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.utils.UnitConverterUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品展示页面
 *
 */
public class ProductListFragment extends BasicFragment<ProductListBinding, ToolbarViewModel> implements OnRefreshLoadmoreListener {

    /**
     * Collects every request subscription made through addDisposable. It is created in initData
     * before any request starts and disposed in onDestroy, so pending callbacks stop once the
     * fragment is destroyed.
     */
    private CompositeDisposable disposableManager;

    /**
     * Merchant id from the arguments. It is sent with every category, brand and product request,
     * and it is compared with ProductListRefreshEvent to decide whether a reload applies to this
     * page.
     */
    private String merchantId;
    /**
     * Used as the toolbar title and passed on to the search screen together with merchantId.
     */
    private String merchantName;

    /**
     * Banner data from the arguments. When it is null the activity strip stays hidden and no click
     * handler is attached, so handleActivityClick can dereference it freely.
     */
    private ImgConfigBean imgConfigDTO;

    /**
     * These four lists are the same instances handed to the adapters. Every reload therefore
     * clears and refills them in place and then notifies the matching adapter, rather than
     * assigning a new list.
     */
    private List<MainCategoryBean> mainCategoryList = new ArrayList<>();
    private List<ProductSubCategoryBean> subCategoryList = new ArrayList<>();
    private List<ProductBrandListBean> brandList = new ArrayList<>();
    /**
     * Grows by one page per load-more. It is cleared only when page 1 arrives, when page 1 fails,
     * or when a category or brand load empties it.
     */
    private List<ProductListBean> productList = new ArrayList<>();

    private BaseBindingAdapter<ProductSubCategoryBean, SubCategoryItemBinding> subCategoryAdapter;
    private BaseBindingAdapter<ProductListBean, ProductItemBinding> productAdapter;

    private TagAdapter<ProductBrandListBean> brandTagAdapter;

    /**
     * The selected main and sub category. loadProductData sends nothing while either is null, and
     * loadBrandData dereferences both, so loadBrandData is only called after both are set.
     */
    private MainCategoryBean currentMainCategoryBean;
    private ProductSubCategoryBean currentSubCategoryBean;
    /**
     * Null means no brand filter, and a null brand id is then sent. It is reset to null each time
     * a brand list loads successfully, and a tag tap sets it, including a tap on the synthetic 全部
     * entry at index 0.
     */
    private ProductBrandListBean currentBrandBean;


    public static final int INITIAL_POSITION = 0;
    /**
     * Built on the first add-to-cart tap and reused for every later product; onDestroy dismisses
     * it if it exists.
     */
    private BottomSheetDialog specDialog;
    /**
     * The product the reused dialog currently acts on. The dialog's add button reads this field,
     * not the product captured when the dialog was first built.
     */
    private ProductListBean currentProductInDialog;
    /**
     * Quantity shown in the spec dialog. It is reset to 1 on every open and kept at 1 or more by
     * the minus button and the text watcher.
     */
    private int selectedQuantity = 1;

    /**
     * True when this page was opened from a banner; tapping the activity strip then just closes
     * this page instead of opening the activity again.
     */
    private boolean isFromBanner = false;

    // 分页相关变量
    private int currentPage = 1;
    /**
     * Also serves as the end-of-data test: a response shorter than this turns load-more off.
     */
    private int pageSize = 20; // 默认每页大小
    /**
     * An empty string means no keyword filter. It changes only on an explicit search action or a
     * clear, not while the user is typing.
     */
    private String searchKeyword = ""; // 搜索关键词

    // 品牌展开/收起相关
    private boolean isBrandExpanded = false;
    /**
     * The collapsed height is brandMaxLines times brandSingleLineHeight, for example 3 × 50px =
     * 150px.
     */
    private int brandMaxLines = 3; // 默认显示3行
    /**
     * Measured from the first tag in initBrandExpandLogic. The expand icon is the only route into
     * toggleBrandExpand, and it is shown only after this measurement succeeds.
     */
    private int brandSingleLineHeight = 0; // 单行高度，初始化时测量

    /**
     * Wires the toolbar, the banner strip, the lists and the listeners, then starts the category
     * chain. Adapters and the disposable set must exist before loadMainCategoryData, because its
     * responses notify adapters and are added to that set.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText(merchantName);
        viewModel.setRightText("搜索商品");
        viewModel.setRightTextVisible(View.VISIBLE);
        // The toolbar's right text opens the product search screen for the same merchant.
        viewModel.rightTextOnClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                //点击右侧文字的逻辑处理
                Bundle bundle = new Bundle();
                bundle.putString("merchantId", merchantId);
                bundle.putString("merchantName", merchantName);
                startContainerActivity(ProductSearchFragment.class.getCanonicalName(), bundle);
            }
        });

        // 初始化活动信息显示
        initActivityInfo();

        // Created before any request so that addDisposable can track it; addDisposable also
        // creates the set lazily if needed.
        disposableManager = new CompositeDisposable();
        initAdapters();
        initSmartRefreshLayout();
        initSearchFunction();
        // Each later step runs from the previous step's response, not from here.
        loadMainCategoryData();

        // A tab position indexes straight into mainCategoryList, because initMainCategoryTab adds
        // the tabs in list order.
        binding.tabMainCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                currentMainCategoryBean = mainCategoryList.get(position);
                // Clears the keyword and reloads page 1 with the current selection;
                // loadSubCategoryData then fetches the new category's sub categories, which in
                // turn reload brands and products.
                clearSearch(); // 切换分类时清空搜索
                loadSubCategoryData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 不需要处理
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 不需要处理
            }
        });
        // The floating cart button opens the shopping cart with isBack set to true.
        binding.fvGwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBack", true);
                startContainerActivity(ShoppingCartFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    /**
     * Reads the launch arguments. The bundle is used without a null check, so this fragment must
     * always be started with arguments.
     */
    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        merchantId = bundle.getString("merchantId");
        merchantName = bundle.getString("merchantName");
        imgConfigDTO = (ImgConfigBean) bundle.getSerializable("imgConfigDTO");
        // The fallback key img_config_bean is the same key this fragment uses when it passes the
        // banner bean on in handleActivityClick.
        if (imgConfigDTO == null) {
            // 尝试从其他可能的字段名获取
            imgConfigDTO = (ImgConfigBean) bundle.getSerializable("img_config_bean");
        }
        // Defaults to false when the key is absent.
        isFromBanner = bundle.getBoolean("is_from_banner", false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    /**
     * Registration happens before the base onCreate and is paired with the unregister call in
     * onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Unregisters before posting addCart, so this fragment does not receive its own event. It then
     * disposes pending requests and dismisses the spec dialog if it was ever built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // 退出时发送 addCart 事件
        EventBus.getDefault().post("addCart");

        if (disposableManager != null) {
            disposableManager.dispose();
        }
        if (specDialog != null) {
            specDialog.dismiss();
        }
    }

    /**
     * Subscribes to every event type and filters by runtime type. The string onRefreshSlectOrder
     * closes the page, and a ProductListRefreshEvent for the same merchant reloads products from
     * page 1. Any other event, including the CartCountEvent this fragment posts itself, matches
     * neither branch and is ignored.
     */
    @Subscribe
    public void onEvent(Object event) {
        if (event instanceof String) {
            String eventString = (String) event;
            if (eventString.equals("onRefreshSlectOrder")) {
                // 收到该事件时关闭当前页面
                viewModel.finish();
            }
        } else if (event instanceof ProductListRefreshEvent) {
            // 监听商品列表刷新事件
            ProductListRefreshEvent refreshEvent = (ProductListRefreshEvent) event;
            // Because of the emptiness check, an event without a merchant id never matches, even
            // when merchantId is also missing.
            if (!TextUtils.isEmpty(refreshEvent.getMerchantId()) && TextUtils.equals(merchantId, refreshEvent.getMerchantId())) {
                // 重新加载商品数据
                currentPage = 1;
                loadProductData();
            }
        }
    }

    /**
     * Moves to the next page before loading; loadProductData steps currentPage back by one if that
     * page fails.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        currentPage++;
        loadProductData();
    }

    /**
     * Pull-to-refresh restarts at page 1, which makes loadProductData replace the list rather than
     * append to it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        loadProductData();
    }

    /**
     * Refreshes the cart badge each time the page returns to the foreground, for example after
     * coming back from the cart or a detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 刷新购物车数量
        getQuantity();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_product_list;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    /**
     * 初始化活动信息显示
     */
    private void initActivityInfo() {
        // The strip shows the banner title, or a default text when the title is empty. The click
        // handler is attached only in this branch, where imgConfigDTO is non-null.
        if (imgConfigDTO != null) {
            binding.llActivityInfo.setVisibility(View.VISIBLE);
            String title = imgConfigDTO.getTitle();
            String text = TextUtils.isEmpty(title) ? "门店活动，点击查看详情" : title;
            binding.tvActivityInfo.setText(text);
            binding.llActivityInfo.setOnClickListener(v -> handleActivityClick());
        } else {
            binding.llActivityInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 处理活动信息点击
     */
    private void handleActivityClick() {
        // The branches are checked in order. A banner origin closes the page. A link without a
        // route opens the web page. A link with a route opens the web page carrying the route and
        // banner data. A route naming a loadable Fragment subclass opens it in a container.
        // Anything else, for example no link and an unresolvable route, opens the poster detail
        // screen.
        if (isFromBanner) {
            // 从横幅进入时直接返回
            viewModel.finish();
            return;
        }
        String jumpUrl = imgConfigDTO.getJumpUrl();
        String activityRoute = getActivityRoute(imgConfigDTO.getActivityUrl());
        if (!TextUtils.isEmpty(jumpUrl) && TextUtils.isEmpty(activityRoute)) {
            // 只有链接：打开网页
            BasicWebViewActivity.start(getActivity(), jumpUrl, safeTitle(imgConfigDTO.getTitle()));
            return;
        }
        // Both are present here, so the route and a banner bundle are passed along with the URL to
        // the web screen.
        if (!TextUtils.isEmpty(jumpUrl) && !TextUtils.isEmpty(activityRoute)) {
            // 链接和页面路由都有：打开网页并附带路由
            Bundle bundle = new Bundle();
            bundle.putString("banner_title", safeTitle(imgConfigDTO.getTitle()));
            bundle.putString("banner_img_detail", imgConfigDTO.getImgDetail());
            bundle.putString("banner_jump_url", jumpUrl);
            bundle.putString("banner_merchant_id", imgConfigDTO.getMerchantId());
            bundle.putString("banner_merchant_name", imgConfigDTO.getMerchantName());
            bundle.putSerializable("img_config_bean", imgConfigDTO);
            BasicWebViewActivity.start(getActivity(), jumpUrl, safeTitle(imgConfigDTO.getTitle()), activityRoute, bundle);
            return;
        }
        // This point is reached only when jumpUrl is empty, because the two branches above cover
        // every non-empty link. The banner_jump_url put below is therefore always empty or null.
        if (!TextUtils.isEmpty(activityRoute) && isValidFragmentClass(activityRoute)) {
            // 路由是有效的Fragment：直接跳转
            Bundle bundle = new Bundle();
            bundle.putString("banner_title", safeTitle(imgConfigDTO.getTitle()));
            bundle.putString("banner_img_detail", imgConfigDTO.getImgDetail());
            bundle.putString("banner_jump_url", jumpUrl);
            bundle.putString("banner_merchant_id", imgConfigDTO.getMerchantId());
            bundle.putString("banner_merchant_name", imgConfigDTO.getMerchantName());
            bundle.putSerializable("img_config_bean", imgConfigDTO);
            startContainerActivity(activityRoute, bundle);
        } else {
            // 其他情况：打开海报详情页
            Bundle bundle = new Bundle();
            // The poster detail bundle has no banner_jump_url, because no link exists in this
            // case.
            bundle.putString("banner_title", safeTitle(imgConfigDTO.getTitle()));
            bundle.putString("banner_img_detail", imgConfigDTO.getImgDetail());
            bundle.putString("banner_merchant_id", imgConfigDTO.getMerchantId());
            bundle.putString("banner_merchant_name", imgConfigDTO.getMerchantName());
            bundle.putSerializable("img_config_bean", imgConfigDTO);
            startContainerActivity(BannerPosterDetailFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * 获取活动路由，空值或"null"返回空字符串
     */
    private String getActivityRoute(Object activityUrl) {
        // Accepts any object and turns it into a trimmed string. Both null and the text null in
        // any letter case give an empty route; for example, " NULL " trims to NULL and returns an
        // empty string.
        if (activityUrl == null) {
            return "";
        }
        String route = String.valueOf(activityUrl).trim();
        if ("null".equalsIgnoreCase(route)) {
            return "";
        }
        return route;
    }

    /**
     * 判断类名是否为Fragment子类
     */
    private boolean isValidFragmentClass(String className) {
        // Loads the class by name and checks that it extends the AndroidX Fragment. Only a missing
        // class is caught, and it returns false.
        try {
            return Fragment.class.isAssignableFrom(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Maps null to an empty string, so the web and detail screens receive an empty title rather
     * than null.
     */
    private String safeTitle(String title) {
        return TextUtils.isEmpty(title) ? "" : title;
    }


    /**
     * Sets up the three list views and their click handling. This must run before any response
     * arrives, because the load callbacks notify these adapters.
     */
    private void initAdapters() {

        final int logoSize = UnitConverterUtils.dip2px(getActivity(), 5);

        // 子分类适配器 - 增加选中状态处理
        (subCategoryAdapter = new BaseBindingAdapter<ProductSubCategoryBean, SubCategoryItemBinding>(getContext(), subCategoryList, R.layout.item_sub_category) {
            @Override
            public void onBindViewHolder(BaseBindingVH<SubCategoryItemBinding> vh, int position) {
                super.onBindViewHolder(vh, position);
                SubCategoryItemBinding binding = vh.getBinding();
                ProductSubCategoryBean bean = subCategoryList.get(position);
                binding.tvSubCategory.setText(bean.getSubcategoryName());

                // 设置选中状态
                boolean isSelected = bean.equals(currentSubCategoryBean);
                // The highlight follows currentSubCategoryBean by equals, so after a reload the
                // first item, which loadSubCategoryData chooses, is highlighted.
                binding.getRoot().setSelected(isSelected); // 设置根布局的选中状态
                binding.tvSubCategory.setSelected(isSelected); // 设置文本的选中状态
            }
        }).setItemPresenter(new BaseItemPresenter() {
            // A tap marks only the tapped bean as selected and redraws the list so the highlight
            // moves. It then makes that bean the current sub category and clears the search, which
            // reloads page 1 of products. Finally it loads that sub category's brands, which
            // reloads products again with the brand filter reset.
            @Override
            public void onItemClick(Object item, int position) {
                // 点击子分类时，更新选中状态
                ProductSubCategoryBean bean = (ProductSubCategoryBean) item;

                // 更新所有项的选中状态
                for (int i = 0; i < subCategoryList.size(); i++) {
                    ProductSubCategoryBean subBean = subCategoryAdapter.getItem(i);
                    subBean.setSelected(i == position); // 使用实体类的setSelected方法
                }
                subCategoryAdapter.notifyDataSetChanged();

                // 更新当前选中的子分类
                currentSubCategoryBean = bean;
                // 清空搜索关键词，因为切换了分类
                clearSearch();
                // 加载品牌数据
                loadBrandData();
            }

            @Override
            public boolean onItemLongClick(Object item, int position) {
                ProductSubCategoryBean bean = (ProductSubCategoryBean) item;
                return false;
            }
        });
        binding.rvSubCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSubCategory.setBackgroundColor(Color.parseColor("#FFFFFF"));
        binding.rvSubCategory.setAdapter(subCategoryAdapter);

        // 商品适配器
        (productAdapter = new BaseBindingAdapter<ProductListBean, ProductItemBinding>(getContext(), productList, R.layout.item_product) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ProductItemBinding> vh, int position) {
                super.onBindViewHolder(vh, position);
                ProductItemBinding binding = vh.getBinding();
                // Binds straight from productList, the list the adapter was built on. Brand and
                // spec fall back to 无 when they are null.
                ProductListBean bean = productList.get(position);
                binding.tvProductName.setText(bean.getGoodsName());
                binding.tvProductBrand.setText("品牌：" + (bean.getBrandName() == null ? "无" : bean.getBrandName()));
                binding.tvProductSpec.setText("规格：" + (bean.getSpecName() != null ? bean.getSpecName() : "无"));
                binding.tvProductUnit.setText("单位：" + bean.getUnitName());

                binding.tvProductPrice.setText("" + bean.getAmount());

                // 设置购物车数量
                if (bean.getQuantity() > 0) {
                    // The per-item badge shows the cart quantity carried in the product data and
                    // is hidden at zero. It changes only when products are reloaded, which is why
                    // a successful add reloads page 1.
                    binding.tvCartQuantity.setVisibility(View.VISIBLE);
                    binding.tvCartQuantity.setText(String.valueOf(bean.getQuantity()));
                } else {
                    binding.tvCartQuantity.setVisibility(View.GONE);
                }

                // Tapping the row opens goods detail with this product's merchant id and goods id.
                binding.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantId", productList.get(position).getMerchantId());
                        bundle.putString("goodsId", productList.get(position).getGoodsid());
                        startContainerActivity(GoodsDetailFragment.class.getCanonicalName(), bundle);

                    }
                });
                Glide.with(ProductListFragment.this.getContext())
                        .load(bean.getCoverImageUrl())
                        .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                        .into(binding.ivProduct);
                // The add button carries its bean as a tag. The listener below reads the product
                // back from the clicked view's tag and acts only when a product tag is present, as
                // it is on btnAddCart.
                binding.btnAddCart.setTag(bean);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductListBean data = (ProductListBean) v.getTag();
                        if (data != null) {
                            showProductSpecDialog(data);
                        }
                    }
                });
            }
        }).setItemPresenter(new BaseItemPresenter() {
            @Override
            public void onItemClick(Object item, int position) {
                ProductListBean bean = (ProductListBean) item;

            }

            @Override
            public boolean onItemLongClick(Object item, int position) {
                ProductListBean bean = (ProductListBean) item;
                return false;
            }
        });
        // 单列布局管理器
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // A span count of 1 puts one product per row, with vertical scrolling kept on.
        binding.rvProduct.setLayoutManager(myGridLayoutManager);
        binding.rvProduct.setAdapter(productAdapter);

        // Brand tags are built from brandList. After a successful brand load, index 0 always holds
        // the synthetic 全部 entry.
        brandTagAdapter = new TagAdapter<ProductBrandListBean>(brandList) {

            @Override
            public View getView(FlowLayout parent, int position, ProductBrandListBean bean) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_brand_tag, parent, false);
                tv.setText(bean.getBrandName());
                tv.setTextSize(14);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // A selected tag gets the selected background and white text, and an unselected
                // tag gets the normal background and dark grey text; the view is the TextView
                // inflated in getView.
                view.setBackgroundResource(R.drawable.tag_selected_bg);
                ((TextView) view).setTextColor(Color.parseColor("#FFFFFF"));
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.tag_normal_bg);
                ((TextView) view).setTextColor(Color.parseColor("#333333"));
            }
        };
        binding.tflBrand.setAdapter(brandTagAdapter);
        // At most one tag can be selected at a time, matching the single currentBrandBean filter.
        binding.tflBrand.setMaxSelectCount(1);
        // A tag tap sets the brand filter and reloads page 1.
        binding.tflBrand.setOnTagClickListener(this::onBrandTagClick);

    }

    /**
     * Refresh and load-more are both enabled, but auto load-more is off, so the next page is
     * fetched only on an explicit pull at the bottom. loadProductData later turns load-more off
     * when a page comes back short.
     */
    private void initSmartRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setEnableLoadmore(true);
        binding.smartRefreshLayout.setEnableAutoLoadmore(false);
    }

    private void initSearchFunction() {
        // The keyboard's search action runs performSearch and hides the keyboard. Any other action
        // returns false and is left to the default handling.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The clear icon is visible only while the box has text. When clearSearch sets empty
            // text, this watcher hides the icon again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 显示/隐藏清除按钮
                binding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The clear icon resets the keyword and reloads page 1 with the current categories and
        // brand.
        binding.ivClear.setOnClickListener(v -> {
            clearSearch();
        });
    }

    private void performSearch() {
        // Uses the trimmed box text as the keyword, so input made only of spaces searches like an
        // empty keyword. The search restarts at page 1 with the current category and brand
        // filters.
        searchKeyword = binding.etSearch.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);

        // 重置分页并加载数据
        currentPage = 1;
        loadProductData();
    }

    /**
     * Resets the keyword and the page, then reloads. If the categories are not known yet,
     * loadProductData only finishes the refresh indicators.
     */
    private void clearSearch() {
        binding.etSearch.setText("");
        searchKeyword = "";
        currentPage = 1;
        loadProductData();
    }

    /**
     * Shows the loading dialog while fetching. A successful non-empty list replaces the tabs and
     * makes the first category current before loading its sub categories. An empty or failed
     * result only shows a toast and leaves the existing tabs as they were.
     */
    private void loadMainCategoryData() {
        Disposable disposable = Api.apiService().getProductMainCategory(merchantId)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(subscription -> showLoadingDialog("加载中...")).subscribe(
                        data -> {
                            dismissLoadingDialog();
                            if (data.isSuceess() && data.data != null && !data.data.isEmpty()) {
                                mainCategoryList.clear();
                                mainCategoryList.addAll(data.data);
                                initMainCategoryTab();
                                // Index 0 matches the first tab that initMainCategoryTab just
                                // added.
                                currentMainCategoryBean = mainCategoryList.get(0);
                                loadSubCategoryData();
                            } else {
                                ToastUtils.showLong(data.msg);
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            dismissLoadingDialog();
                            ToastUtils.showLong("加载主分类失败：" + message);
                        })
                );
        addDisposable(disposable);
    }

    /**
     * Requires currentMainCategoryBean to be set. A non-empty result selects the first sub
     * category and continues to brands. An empty result clears both selections and all three lists
     * and shows the empty view, so later product loads are skipped until a category is chosen
     * again.
     */
    private void loadSubCategoryData() {
        Disposable disposable = Api.apiService().getProductSubCategory(merchantId, currentMainCategoryBean.getId())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(subscription -> showLoadingDialog("加载中...")).subscribe(data -> {
                    dismissLoadingDialog();
                    if (data.isSuceess() && data.data != null && !data.data.isEmpty()) {
                        subCategoryList.clear();
                        subCategoryList.addAll(data.data);


                        subCategoryAdapter.notifyDataSetChanged();

                        currentSubCategoryBean = subCategoryList.get(0);
                        loadBrandData();

                    } else {
                        currentSubCategoryBean = null;
                        currentBrandBean = null;
                        showEmptyView(true);
                        subCategoryList.clear();
                        brandList.clear();
                        productList.clear();
                        subCategoryAdapter.notifyDataSetChanged();
                        brandTagAdapter.notifyDataChanged();
                        productAdapter.notifyDataSetChanged();
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    // On failure, shows the error and clears the three lists, so no entries from
                    // the previous category stay visible.
                    dismissLoadingDialog();
                    ToastUtils.showLong("加载子分类失败：" + message);
                    showEmptyView(true);
                    subCategoryList.clear();
                    brandList.clear();
                    productList.clear();
                    subCategoryAdapter.notifyDataSetChanged();
                    brandTagAdapter.notifyDataChanged();
                    productAdapter.notifyDataSetChanged();
                }));
        addDisposable(disposable);
    }

    /**
     * 加载品牌数据
     */
    private void loadBrandData() {
        // 重置展开/收起状态
        isBrandExpanded = false;
        // Before the request, the tag box is reset to wrap its content and the expand icon is
        // hidden, so a collapsed height left from the previous brand list cannot clip the new one.
        binding.tflBrand.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.tflBrand.requestLayout();
        binding.ivExpand.setVisibility(View.GONE);

        // Both selections must be non-null here; each caller sets them before calling this method.
        Disposable disposable = Api.apiService().productBrandList(merchantId, currentMainCategoryBean.getId(), currentSubCategoryBean.getId())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(data -> {
                    if (data.isSuceess() && data.data != null) {

                        brandList.clear();
                        // The synthetic 全部 entry has only a name. It is inserted at index 0 after
                        // the server brands are added, so position 0 stands for all brands.
                        ProductBrandListBean allBrands = new ProductBrandListBean();
                        allBrands.setBrandName("全部");
                        brandList.addAll(data.data);
                        brandList.add(0, allBrands);

                        brandTagAdapter.notifyDataChanged();
                        // A null brand means the product request carries no brand id.
                        currentBrandBean = null;

                        // 设置默认选中项
                        binding.tflBrand.post(() -> {
                            // This runs inside a post on the tag view, so the new tags exist
                            // before index 0 is selected and measured. Products load only after
                            // that, so the first product request of each brand load uses the null
                            // brand filter.
                            brandTagAdapter.setSelectedList(0);
                            // 初始化品牌展开/收起逻辑
                            initBrandExpandLogic();
                            // 加载商品数据
                            loadProductData();
                        });
                    } else {
                        // An unsuccessful flag or null data empties the brands and products, while
                        // the sub category list stays as it is.
                        showEmptyView(true);
                        brandList.clear();
                        productList.clear();
                        brandTagAdapter.notifyDataChanged();
                        productAdapter.notifyDataSetChanged();
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    ToastUtils.showLong("加载品牌失败：" + message);
                    showEmptyView(true);
                    brandList.clear();
                    productList.clear();
                    brandTagAdapter.notifyDataChanged();
                    productAdapter.notifyDataSetChanged();
                }));
        addDisposable(disposable);
    }

    /**
     * Public so that it can be used as the method reference in initAdapters. Position 0 selects
     * the synthetic 全部 entry. Returning true marks the tap as handled.
     */
    public boolean onBrandTagClick(View view, int position, FlowLayout parent) {
        currentBrandBean = brandList.get(position);
        // 重置分页并加载数据
        currentPage = 1;
        loadProductData();
        return true;
    }

    /**
     * Builds one page request from the main and sub category ids, the optional brand id, the
     * merchant, the keyword, currentPage and pageSize. Page 1 replaces productList, and any later
     * page extends it.
     */
    private void loadProductData() {
        // Requests are skipped until both categories are known, e.g. a clearSearch before the
        // first sub category arrives sends no request.
        if (currentMainCategoryBean == null || currentSubCategoryBean == null) {
            // Both indicators are finished here, so a pull gesture does not keep spinning when no
            // request is sent.
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadmore();
            return;
        }

        Disposable disposable = Api.apiService().getMemberList(
                currentMainCategoryBean.getId(),
                currentSubCategoryBean.getId(),
                currentBrandBean == null ? null : currentBrandBean.getId(),
                merchantId, searchKeyword, currentPage, pageSize
        ).compose(RxUtils.schedulersTransformer())
                .subscribe(data -> {
                    dismissLoadingDialog();
                    if (data.isSuceess() && data.data != null) {

                        // Page 1 replaces the list, while later pages append; for example, page 2
                        // adds items 21 to 40 after the first 20.
                        if (currentPage == 1) {
                            productList.clear();
                            binding.smartRefreshLayout.finishRefresh();
                        }

                        // A short page means there is no more data. With pageSize 20, a page of 20
                        // items keeps load-more on, while a page of 7 turns it off until a page-1
                        // reload returns a full page again.
                        if (((List) data.data).size() < pageSize) {
                            binding.smartRefreshLayout.setEnableLoadmore(false);
                        } else {
                            binding.smartRefreshLayout.setEnableLoadmore(true);
                        }
                        binding.smartRefreshLayout.finishLoadmore();
                        productList.addAll(data.data);
                        productAdapter.notifyDataSetChanged();
                        // The empty view depends on the whole accumulated list, not only on the
                        // page that just arrived.
                        if (productList.isEmpty() == true) {
                            showEmptyView(true);
                        } else {
                            showEmptyView(false);
                        }

                    } else {
                        binding.smartRefreshLayout.finishRefresh();
                        binding.smartRefreshLayout.finishLoadmore();
                        // If page 1 fails, the list is emptied. If a later page fails, the
                        // increment from onLoadmore is undone so the next pull asks for the same
                        // page again; for example, a failed page 3 leaves currentPage at 2.
                        if (currentPage == 1) {
                            showEmptyView(true);
                            productList.clear();
                            productAdapter.notifyDataSetChanged();
                        } else {
                            currentPage--;
                        }
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLong("加载商品失败：" + message);
                    binding.smartRefreshLayout.finishRefresh();
                    binding.smartRefreshLayout.finishLoadmore();
                    // Applies the same page-1 clearing and later-page rollback as the
                    // unsuccessful-response branch.
                    if (currentPage == 1) {
                        showEmptyView(true);
                        productList.clear();
                        productAdapter.notifyDataSetChanged();
                    } else {
                        currentPage--;
                    }
                }));
        addDisposable(disposable);
    }

    /**
     * Rebuilds the tabs from scratch so repeated loads never duplicate them. Tab i holds
     * mainCategoryList entry i, which onTabSelected relies on.
     */
    private void initMainCategoryTab() {
        binding.tabMainCategory.removeAllTabs();

        for (int i = 0; i < mainCategoryList.size(); i++) {
            TabLayout.Tab tab = binding.tabMainCategory.newTab();
            tab.setText(mainCategoryList.get(i).getCategoryName());
            binding.tabMainCategory.addTab(tab);
        }
    }

    /**
     * Creates the set on demand, so a request started before initData is still tracked and
     * disposed in onDestroy.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    //显示空页面
    private void showEmptyView(boolean show) {
        // The empty view and the product list are never shown together. Showing the empty view
        // also resets its icon and message.
        if (show) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyView.setImageResource(R.mipmap.ic_empty_order);
            binding.emptyView.setMessage("暂无商品数据");
            binding.rvProduct.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.rvProduct.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the add button by id in the same way as the adapter's listener: the product comes
     * from the view's tag, and a missing tag is ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btnAddCart) {
            // 获取绑定的商品数据
            ProductListBean data = (ProductListBean) v.getTag();
            if (data != null) {
                showProductSpecDialog(data);
            }
        }
    }

    /**
     * 显示商品规格选择弹窗
     */
    private void showProductSpecDialog(ProductListBean productBean) {
        // The product and quantity are stored before the dialog is built or reused, because the
        // dialog's listeners read these fields at click time.
        currentProductInDialog = productBean;
        selectedQuantity = 1;

        // The dialog is built only on the first call. Later calls take the else branch and only
        // rewrite the name, price, quantity and image.
        if (specDialog == null) {
            // 获取屏幕高度
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The sheet is sized to 75% of the screen height; for example, a screen 2000px tall
            // gives a 1500px sheet.
            int screenHeight = dm.heightPixels;

            // 创建自定义布局
            View dialogView = LayoutInflater.from(getContext())
                    .inflate(R.layout.dialog_product_spec, null);

            // 设置dialogView的高度为屏幕高度的75%
            dialogView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (screenHeight * 0.75)
            ));

            // 创建BottomSheetDialog
            specDialog = new BottomSheetDialog(getContext());
            specDialog.setContentView(dialogView);



            // 关键：设置Behavior
            try {
                // Reads the dialog's private behavior field by reflection to turn off
                // swipe-to-hide and to open the sheet fully expanded. If any step of that throws,
                // the content view instead consumes every touch it receives.
                Field behaviorField = BottomSheetDialog.class.getDeclaredField("behavior");
                behaviorField.setAccessible(true);
                BottomSheetBehavior behavior = (BottomSheetBehavior) behaviorField.get(specDialog);

                behavior.setHideable(false);  // 关键设置：不可拖动隐藏

                // 初始状态：展开
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            } catch (Exception e) {
                e.printStackTrace();
                // 反射失败时拦截触摸事件
                dialogView.setOnTouchListener((view, event) -> true);
            }
            // 初始化控件
            ImageView ivProduct = dialogView.findViewById(R.id.ivProduct);
            TextView tvProductNameWithSpec = dialogView.findViewById(R.id.tvProductNameWithSpec);
            TextView tvProductPrice = dialogView.findViewById(R.id.tvProductPrice);
            TextView tvMinus = dialogView.findViewById(R.id.tvMinus);
            EditText tvQuantity = dialogView.findViewById(R.id.tvQuantity);
            TextView tvPlus = dialogView.findViewById(R.id.tvPlus);
            Button btnAddCart = dialogView.findViewById(R.id.btnUseAccessories);
            ImageView cancel = dialogView.findViewById(R.id.cancel);

            // 设置数据
            Glide.with(getContext())
                    .load(productBean.getCoverImageUrl())
                    .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                    .into(ivProduct);

            // 商品名称+规格
            String nameWithSpec = productBean.getGoodsName() +
                    (productBean.getSpecName() != null ? productBean.getSpecName() : "");
            // The name and spec are joined without a separator, and a null spec adds nothing.
            tvProductNameWithSpec.setText(nameWithSpec);

            // 商品价格
            if (productBean.getAmount() == null || productBean.getAmount().compareTo(BigDecimal.ZERO) == 0) {
                // compareTo treats 0.00 as zero too. A null or zero amount shows only the unit,
                // while an amount of 12.50 with unit 个 shows ¥12.50/个.
                tvProductPrice.setText("单位:" + productBean.getUnitName());
            } else {
                tvProductPrice.setText("¥" + productBean.getAmount() + "/" +
                        productBean.getUnitName());
            }

            // 初始化数量
            tvQuantity.setText(String.valueOf(selectedQuantity));

            // Keeps selectedQuantity in step with the typed text. Empty text changes nothing,
            // values below 1 are rewritten to 1, and text that does not parse, such as a number
            // beyond the int range, resets to 1. Each rewrite runs this watcher again with 1,
            // which parses cleanly, so the cycle stops there.
            tvQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String text = s.toString().trim();
                        if (!TextUtils.isEmpty(text)) {
                            int newQuantity = Integer.parseInt(text);
                            if (newQuantity < 1) {
                                // 如果小于1，恢复为1
                                tvQuantity.setText("1");
                                tvQuantity.setSelection(tvQuantity.getText().length());
                                selectedQuantity = 1;
                            } else {
                                selectedQuantity = newQuantity;
                            }
                        }
                    } catch (NumberFormatException e) {
                        // 非法输入，恢复默认值
                        tvQuantity.setText("1");
                        tvQuantity.setSelection(tvQuantity.getText().length());
                        selectedQuantity = 1;
                    }
                }
            });

            // 减号点击
            tvMinus.setOnClickListener(v -> {
                // The minus button stops at 1. setText also runs the watcher, which reads back the
                // same value.
                if (selectedQuantity > 1) {
                    selectedQuantity--;
                    tvQuantity.setText(String.valueOf(selectedQuantity));
                }
            });

            // 加号点击
            tvPlus.setOnClickListener(v -> {
                selectedQuantity++;
                tvQuantity.setText(String.valueOf(selectedQuantity));
            });

            // 加入购物车
            btnAddCart.setOnClickListener(v -> {
                // Reads the fields rather than the captured productBean, so a reused dialog adds
                // the product from the latest open with its current quantity.
                addToCart(currentProductInDialog, selectedQuantity);
                specDialog.dismiss();
            });

            cancel.setOnClickListener(v -> {
                specDialog.dismiss();
            });

        } else {
            // 更新商品信息
            TextView tvProductNameWithSpec = specDialog.findViewById(R.id.tvProductNameWithSpec);
            // On the reuse path, the listeners attached at the first build stay in place and act
            // through currentProductInDialog and selectedQuantity.
            TextView tvProductPrice = specDialog.findViewById(R.id.tvProductPrice);
            EditText tvQuantity = specDialog.findViewById(R.id.tvQuantity);
            ImageView ivProduct = specDialog.findViewById(R.id.ivProduct);

            if (tvProductNameWithSpec != null) {
                tvProductNameWithSpec.setText(productBean.getGoodsName()
                        + (productBean.getSpecName() != null ? productBean.getSpecName() : ""));
            }

            // 价格为空或为0时只显示单位
            if (productBean.getAmount() == null || productBean.getAmount().compareTo(BigDecimal.ZERO) == 0) {
                // 价格为0或空，显示单位而不显示¥
                tvProductPrice.setText("单位:" + productBean.getUnitName());
            } else {
                // 价格不为0，正常显示
                tvProductPrice.setText("¥" + productBean.getAmount() + "/" + productBean.getUnitName());
            }

            if (tvQuantity != null) {
                // Writes the reset quantity of 1 into the box, and the watcher then copies it back
                // into selectedQuantity.
                tvQuantity.setText(String.valueOf(selectedQuantity));
            }
            if (ivProduct != null) {
                Glide.with(getContext())
                        .load(productBean.getCoverImageUrl())
                        .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                        .into(ivProduct);
            }
        }

        // 显示弹窗
        specDialog.show();
    }

    /**
     * 加入购物车主方法
     */
    private void addToCart(@NonNull ProductListBean product, int quantity) {
        // First asks for the goods' accessories for this merchant and quantity. A non-empty list
        // leads to the confirmation dialog. An unsuccessful, empty or failed lookup adds the goods
        // without accessories, using flag 0.
        Disposable disposable = Api.apiService().getGoodslistByGoodsId(
                        product.getGoodsid(),
                        product.getMerchantId(),
                        quantity
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        data -> {
                            if (data.isSuceess() && data.data != null && !((List) data.data).isEmpty()) {
                                // 有配件，显示配件选择弹窗
                                showAccessoryConfirmDialog(product, quantity, (List) data.data);
                            } else {
                                // 无配件或API调用失败但允许继续，直接加入购物车
                                executeAddToCart(product, quantity, 0);
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            // API调用失败，提示用户并尝试不带配件加入购物车
                            ToastUtils.showLong("查询配件失败：" + message);
                            executeAddToCart(product, quantity, 0);
                        })
                );
        addDisposable(disposable);
    }

    /**
     * 显示配件确认弹窗
     */
    private void showAccessoryConfirmDialog(ProductListBean product, int quantity,
                                            List<ProductListBean> accessories) {
        // 1. 创建弹窗布局
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_accessory_confirm, null);

        // 2. 获取控件
        LinearLayout container = dialogView.findViewById(R.id.container);
        ScrollView scrollView = dialogView.findViewById(R.id.scrollView);

        // 3. 动态添加配件列表
        for (int i = 0; i < accessories.size(); i++) {
            // Each accessory row is numbered from 1 and gets its spec in brackets when one is
            // present, for example 2. Filter (large).
            ProductListBean accessory = accessories.get(i);

            // 创建配件项布局
            View accessoryView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_accessory, container, false);

            TextView tvAccessoryName = accessoryView.findViewById(R.id.tvAccessoryName);
            String accessoryName = (i + 1) + ". " + accessory.getGoodsName();

            // 如果有规格信息，添加到名称后面
            if (accessory.getSpecName() != null && !accessory.getSpecName().isEmpty()) {
                accessoryName += " (" + accessory.getSpecName() + ")";
            }
            tvAccessoryName.setText(accessoryName);

            container.addView(accessoryView);

            // 添加分割线（最后一个除外）
            if (i < accessories.size() - 1) {
                // Dividers go only between rows, so n accessories get n − 1 dividers; for example,
                // 3 rows get 2 dividers.
                View divider = new View(getContext());
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.divider_height)
                );
                divider.setLayoutParams(dividerParams);
                container.addView(divider);
            }
        }

        // 4. 设置ScrollView高度（如果配件很多，需要滚动）
        if (accessories.size() > 10) {
            // 限制最大高度，需要滚动
            ViewGroup.LayoutParams scrollLayoutParams = scrollView.getLayoutParams();
            // More than 10 accessories caps the scroll area at a fixed dimension so the list
            // scrolls. With 10 or fewer, the scroll area wraps its content.
            scrollLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.scroll_max_height);
            scrollView.setLayoutParams(scrollLayoutParams);
        } else {
            // 配件不多，ScrollView自适应内容高度
            ViewGroup.LayoutParams scrollLayoutParams = scrollView.getLayoutParams();
            scrollLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollView.setLayoutParams(scrollLayoutParams);
        }

        // 5. 创建AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        builder.setCancelable(false); // 点击外部不关闭
        AlertDialog dialog = builder.create();
        // Removes the default dialog window background behind the custom layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btnReject = dialogView.findViewById(R.id.btnReject);
        Button btnUseAccessories = dialogView.findViewById(R.id.btnUseAccessories);

        // Either button closes the dialog and adds the main goods. Rejecting sends accessory flag
        // 0, and accepting sends flag 1.
        btnReject.setOnClickListener(v -> {
            dialog.dismiss();
            ToastUtils.showShort("拒绝使用配件商品");
            executeAddToCart(product, quantity, 0);
        });

        btnUseAccessories.setOnClickListener(v -> {
            dialog.dismiss();
            ToastUtils.showShort("使用配件商品");
            executeAddToCart(product, quantity, 1);
        });

        dialog.show();

        // 7. 设置弹窗宽度
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is applied after show(), so the window layout the dialog sets when shown does
        // not replace it.
        params.width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 执行加入购物车API调用
     */
    private void executeAddToCart(ProductListBean product, int quantity, Integer accessoryFlag) {
        // Adds by SKU id, not goods id, along with the quantity and the accessory flag. On success
        // it refreshes the cart badge and reloads products from page 1; any failure only shows a
        // toast.
        showLoadingDialog("加入购物车中...");

        Disposable disposable = Api.apiService().addToCart(
                        product.getGoodsSkuId(),
                        quantity,
                        accessoryFlag
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        data -> {
                            dismissLoadingDialog();
                            if (data.isSuceess()) {
                                // 刷新购物车数量
                                getQuantity();
                                ToastUtils.showShort("加入购物车成功！");
                                // Reloads products from page 1 so the per-item cart quantity badges
                                // update without appending the current page again.
                                currentPage = 1;
                                loadProductData();
                            } else {
                                ToastUtils.showLong("加入购物车失败：" + data.msg);
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            dismissLoadingDialog();
                            ToastUtils.showLong("网络异常，加入购物车失败：" + message);
                        })
                );
        addDisposable(disposable);
    }

    /**
     * 获取购物车数量
     */
    private void getQuantity() {
        // Fetches the total cart count for the badge. Zero hides the badge, and counts above 999
        // are capped, so 1234 shows as 999.
        Disposable disposable = Api.apiService().getQuantity()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        data -> {
                            dismissLoadingDialog();
                            if (data.isSuceess()) {
                                int quantity = (int) data.data;
                                if (quantity > 0) {
                                    binding.tvNum.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvNum.setVisibility(View.GONE);
                                }
                                binding.tvNum.setText(quantity > 999 ? "999" : String.valueOf(quantity));

                                // Other subscribers receive the count. This fragment's own onEvent
                                // ignores it, because it is neither a String nor a
                                // ProductListRefreshEvent.
                                EventBus.getDefault().post(new CartCountEvent(quantity));
                            }
                        },
                        new DefaultErrorConsumer((code, message) -> {
                            dismissLoadingDialog();
                        })
                );
        addDisposable(disposable);
    }

    /**
     * 显示加载对话框
     */
    private void showLoadingDialog(String message) {
        // Delegates to the base fragment's dialog. dismissLoadingDialog is also called by requests
        // that never showed it, such as the product and cart-count requests.
        showDialog(message);
    }

    /**
     * 隐藏加载对话框
     */
    private void dismissLoadingDialog() {
        dismissDialog();
    }

    /**
     * 初始化品牌展开/收起逻辑
     */
    private void initBrandExpandLogic() {
        // Runs from the post in loadBrandData after the new tags have been set. It starts in the
        // expanded-off state and waits for the next layout pass before measuring.
        isBrandExpanded = false;
        binding.ivExpand.setVisibility(View.GONE);

        // 先确保容器宽度已经测量完成
        binding.tflBrand.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器
                binding.tflBrand.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 获取容器尺寸
                int containerHeight = binding.tflBrand.getMeasuredHeight();
                // The listener is removed first, so measuring happens once per brand load. If the
                // box has no height yet, the method gives up for this load and the expand icon
                // stays hidden.
                if (containerHeight <= 0) {
                    // 容器还没有高度，不处理
                    return;
                }

                // 计算单行高度：获取第一个子项的高度
                if (binding.tflBrand.getChildCount() > 0) {
                    View firstChild = binding.tflBrand.getChildAt(0);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) firstChild.getLayoutParams();
                    // One line is the first tag's measured height plus its top and bottom margins,
                    // taken as the height of every line. The cast requires the tags to carry
                    // margin layout params.
                    brandSingleLineHeight = firstChild.getMeasuredHeight() + params.topMargin + params.bottomMargin;

                    // 计算实际占用的行数
                    int actualLines = (int) Math.ceil((double) containerHeight / brandSingleLineHeight);

                    // 如果实际行数超过3行，显示展开按钮
                    if (actualLines > brandMaxLines) {
                        // 初始收起状态
                        binding.tflBrand.getLayoutParams().height = brandSingleLineHeight * brandMaxLines;
                        // For example, a 250px box with 50px lines gives ceil(5.0) = 5 lines,
                        // which is above 3, so the box is clipped to 150px with the arrow at 0°. A
                        // 150px box is exactly 3 lines and stays unclipped.
                        binding.tflBrand.requestLayout();
                        binding.ivExpand.setVisibility(View.VISIBLE);
                        binding.ivExpand.setRotation(0);
                    }
                }
            }
        });

        // 设置展开/收起点击事件
        binding.ivExpand.setOnClickListener(v -> {
            // setOnClickListener replaces any earlier listener, so repeated brand loads keep a
            // single toggle handler.
            toggleBrandExpand();
        });
    }

    /**
     * 切换品牌展开/收起状态
     */
    private void toggleBrandExpand() {
        // Flips between two states: wrap-content with the arrow turned 180°, and the clipped
        // height of brandMaxLines lines with the arrow back at 0°.
        isBrandExpanded = !isBrandExpanded;

        if (isBrandExpanded) {
            // 展开：显示全部
            binding.tflBrand.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.ivExpand.setRotation(180); // 旋转箭头
        } else {
            // 收起：只显示指定行数
            binding.tflBrand.getLayoutParams().height = brandSingleLineHeight * brandMaxLines;
            binding.ivExpand.setRotation(0);
        }

        // A height change on the existing layout params takes effect only after requestLayout.
        binding.tflBrand.requestLayout();
    }
}
