/*
 * Searches one merchant's goods by keyword and shows the results as a paged, single-column list,
 * from which a product can be opened or added to the cart. A search, a pull-to-refresh or a
 * load-more sets currentPage and calls loadSearchData, which fills the shared productList that the
 * adapter reads. The add-cart button opens a quantity sheet. Confirming calls addToCart, which
 * looks up accessories and then either asks the user in a second dialog or goes straight to
 * executeAddToCart. Every subscription is added to disposableManager, which onDestroy disposes.
 */
package com.galvonex.custom.business.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.R;
import com.galvonex.custom.common.MyGridLayoutManager;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.BaseItemPresenter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callbacks.home.CartCountUpdateConsumer;
import app.callbacks.home.EmptyProductSearchErrorCallback;
import app.callbacks.home.SearchAddCartErrorCallback;
import app.callbacks.home.ProductListTouchListener;
import app.databinding.ProductItemBinding;
import app.databinding.SearchProductBinding;
import app.text.StringUtils2;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ProductSearchFragment extends BasicFragment<SearchProductBinding, ToolbarViewModel> implements OnRefreshLoadmoreListener {

    /**
     * Holds every network subscription made here so that onDestroy can cancel them all at once.
     */
    private CompositeDisposable disposableManager;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_product_search;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initParam() {
        super.initParam();
        // getArguments() must return a Bundle, so the fragment has to be started with one carrying
        // merchantId and merchantName; a null Bundle throws a NullPointerException on the next
        // line, and a missing key just leaves that field null.
        Bundle arguments = getArguments();
        merchantId = arguments.getString("merchantId");
        merchantName = arguments.getString("merchantName");
    }


    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("搜索商品");
        disposableManager = new CompositeDisposable();
        // Order matters: initAdapter assigns productAdapter, which the clear button and the search
        // callbacks later call notifyDataSetChanged on.
        initAdapter();
        initSmartRefreshLayout();
        initSearchFunction();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the cart count is fetched again each time the fragment comes
        // back to the foreground.
        getQuantity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending searches and cart requests so none of their callbacks runs after the
        // fragment is destroyed; the spec sheet is dismissed only if one was ever opened.
        if (disposableManager != null) {
            disposableManager.dispose();
        }
        if (specDialog != null) {
            specDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

    }

    public static final int NO_FLAG = 0;

    private String merchantId;

    private String merchantName;

    /**
     * The same list instance is handed to the adapter, so results are changed here in place and
     * then announced with notifyDataSetChanged.
     */
    private List<ProductListBean> productList = new ArrayList<>();
    private BaseBindingAdapter<ProductListBean, ProductItemBinding> productAdapter;

    /**
     * Last keyword actually searched. Refresh and load-more reuse it, so editing the text box
     * alone does not change what they fetch.
     */
    private String searchKeyword = "";

    /**
     * Page index starts at 1 and is sent with each request; pageSize rows are asked for per page.
     */
    private int currentPage = 1;
    private int pageSize = 20;

    private void initSmartRefreshLayout() {
        // Auto load-more is off, so the next page is fetched only when the user pulls up.
        // loadSearchData later turns load-more on or off depending on how full the last page was.
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        binding.smartRefreshLayout.mEnableRefresh = true;
        binding.smartRefreshLayout.setEnableLoadmore(true);
        binding.smartRefreshLayout.mEnableAutoLoadmore = false;
    }

    private void initSearchFunction() {
        // Only the keyboard's search action starts a search; typing alone never queries the
        // server.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                return true;
            }
            return false;
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly while the box holds text.
                binding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Resets to a blank state without sending any request: the text and keyword are cleared,
        // the list is emptied, the empty view is hidden and the list is shown.
        binding.ivClear.setOnClickListener(v -> {
            binding.etSearch.setText("");
            searchKeyword = "";
            productList.clear();
            productAdapter.notifyDataSetChanged();
            binding.emptyView.setVisibility(View.GONE);
            binding.rvProduct.setVisibility(View.VISIBLE);
        });
    }

    private void performSearch() {
        // The trimmed text is stored as the keyword before the check. An empty keyword stops here
        // with a toast, sends no request and leaves the current rows in place.
        searchKeyword = StringUtils2.trimmedText(binding.etSearch);
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastUtils.showShort("请输入搜索关键词");
            return;
        }
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        // A new search always starts from the first page, which makes loadSearchData replace the
        // old results when the new ones arrive.
        currentPage = 1;
        loadSearchData(true);
    }

    /**
     * Only a user-started search shows the blocking loading dialog; refresh and load-more pass
     * false.
     */
    private void loadSearchData(boolean showLoading) {
        if (showLoading) {
            showDialog("搜索中...");
        }
        // Asks for page currentPage, of pageSize goods, for merchantId, filtered by searchKeyword.
        addDisposable(Api.apiService().getMemberList(null, null, null, merchantId, searchKeyword, currentPage, pageSize).compose(RxUtils.schedulersTransformer())
                .subscribe(networkResult -> {
                    dismissDialog();
                    if (networkResult.isSuceess() && networkResult.data != null) {
                        // Page 1 replaces the list, so old rows are dropped here before the new
                        // ones are appended. The refresh indicator is closed only in this case.
                        if (currentPage == 1) {
                            productList.clear();
                            binding.smartRefreshLayout.finishRefresh();
                        }
                        // A short page means the end was reached. With pageSize 20, a reply of 13
                        // rows turns load-more off, while a full 20 rows keeps it on for the next
                        // page.
                        if (networkResult.data.size() < pageSize) {
                            binding.smartRefreshLayout.setEnableLoadmore(false);
                        } else {
                            binding.smartRefreshLayout.setEnableLoadmore(true);
                        }
                        binding.smartRefreshLayout.finishLoadmore();
                        productList.addAll(networkResult.data);
                        productAdapter.notifyDataSetChanged();

                        // The empty view is judged on the whole list, so an empty later page keeps
                        // the earlier rows visible.
                        showEmptyView(productList.isEmpty());
                    } else {
                        binding.smartRefreshLayout.finishRefresh();
                        binding.smartRefreshLayout.finishLoadmore();

                        // A failed first page wipes the list and shows the empty view. A failed
                        // later page only steps currentPage back, so the next load-more asks for
                        // that page again; for example, a failed page 3 returns the index to 2.
                        if (currentPage == 1) {
                            showEmptyView(true);
                            productList.clear();
                            productAdapter.notifyDataSetChanged();
                        } else {
                            currentPage--;
                        }
                    }
                }, new DefaultErrorConsumer((s, msg) -> {
                    // Request errors follow the same page rules as an unsuccessful reply, after a
                    // toast that carries the error message.
                    dismissDialog();

                    ToastUtils.showLong("搜索商品失败：" + msg);

                    binding.smartRefreshLayout.finishRefresh();
                    binding.smartRefreshLayout.finishLoadmore();
                    if (currentPage == 1) {
                        showEmptyView(true);
                        productList.clear();
                        productAdapter.notifyDataSetChanged();
                    } else {
                        currentPage--;
                    }
                })));
    }

    /**
     * Each row is bound from productList by position, and its row click and add-cart click are
     * wired here.
     */
    private void initAdapter() {
        (this.productAdapter = new BaseBindingAdapter<ProductListBean, ProductItemBinding>(getContext(), productList, R.layout.item_product) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ProductItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                final ProductItemBinding binding = holder.getBinding();
                final ProductListBean product = productList.get(position);
                binding.tvProductName.setText(product.getGoodsName());
                // A null brand or spec is replaced by a fixed placeholder text instead of being
                // passed through.
                StringUtils2.appendAndSetText(StringUtils2.newBuilderWith("品牌："), product.getBrandName() == null ? "无" : product.getBrandName(), binding.tvProductBrand);
                StringUtils2.appendAndSetText(StringUtils2.newBuilderWith("规格："), product.getSpecName() == null ? "无" : product.getSpecName(), binding.tvProductSpec);
                binding.tvProductUnit.setText(StringUtils2.newBuilderWith("单位：").append(product.getUnitName()).toString());
                binding.tvProductPrice.setText("" + product.getAmount());

                // The in-cart quantity is shown only when it is positive; zero or a negative value
                // hides it.
                if (product.getQuantity() > 0) {
                    binding.tvCartQuantity.setVisibility(View.VISIBLE);
                    binding.tvCartQuantity.setText(String.valueOf(product.getQuantity()));
                } else {
                    binding.tvCartQuantity.setVisibility(View.GONE);
                }

                // Opening a row starts GoodsDetailFragment with that product's merchantId and
                // goodsId.
                binding.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantId", product.getMerchantId());
                        bundle.putString("goodsId", product.getGoodsid());
                        startContainerActivity(GoodsDetailFragment.class.getCanonicalName(), bundle);
                    }
                });

                // Loads the cover image, with a square placeholder shown while it loads.
                Glide.with(ProductSearchFragment.this.getContext())
                        .load(product.getCoverImageUrl())
                        .apply(RequestOptions.placeholderOf(R.drawable.placeholder_product_square))
                        .into(binding.ivProduct);
                // 设置购物车按钮的 Tag
                binding.btnAddCart.setTag(product);
                // The listener reads the product back from the clicked view's tag, which is set
                // just above on the add-cart button; a view with no tag is ignored.
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductListBean product = (ProductListBean) v.getTag();
                        if (product != null) {
                            showProductSpecDialog(product);
                        }
                    }
                });
            }
        }).setItemPresenter(new BaseItemPresenter() {
            @Override
            public void onItemClick(Object item, int position) {
                ProductListBean product = (ProductListBean) item;
            }

            @Override
            public boolean onItemLongClick(Object item, int position) {
                ProductListBean category = (ProductListBean) item;
                return false;
            }
        });
        // Span count 1 gives a single-column list, and vertical scrolling is always allowed.
        MyGridLayoutManager productLayoutManager = new MyGridLayoutManager(getContext(), 1) {

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.rvProduct.setLayoutManager(productLayoutManager);
        binding.rvProduct.setAdapter(productAdapter);
    }

    /**
     * Toggles between the empty view and the list so that exactly one of them is visible.
     */
    private void showEmptyView(boolean show) {
        if (show) {
            binding.emptyView.setVisibility(View.VISIBLE);

            binding.emptyView.setImageResource(R.drawable.empty_pic);
            binding.emptyView.setMessage("暂无商品数据");
            binding.rvProduct.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.rvProduct.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Creates the container on first use if initData has not run yet, so getQuantity from onResume
     * can register its request whatever the lifecycle order.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    /**
     * Fetches the cart count; the result goes to the shared count consumer and errors go to a
     * dedicated error callback.
     */
    private void getQuantity() {
        addDisposable(Api.apiService().getQuantity().compose(RxUtils.schedulersTransformer())
                .subscribe(CartCountUpdateConsumer.INSTANCE, new DefaultErrorConsumer(EmptyProductSearchErrorCallback.INSTANCE)));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reruns the last keyword from page 1 without the loading dialog.
        currentPage = 1;
        loadSearchData(false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced before the request, and loadSearchData steps it back if that page
        // fails.
        currentPage++;
        loadSearchData(false);
    }

    // 规格选择弹窗
    private BottomSheetDialog specDialog;
    /**
     * The product the open spec sheet belongs to; the confirm button reads it, together with
     * selectedQuantity, when pressed.
     */
    private ProductListBean currentProductInDialog;
    // 购买
    private int selectedQuantity = 1;

    /**
     * 加入购物车
     */
    private void addToCart(ProductListBean product, int quantity) {
        // 查询商品配件
        addDisposable(Api.apiService().getGoodslistByGoodsId(product.getGoodsid(), product.getMerchantId(), quantity)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(networkResult -> {
                    // Any non-empty accessory list asks the user first. A failed reply, null data
                    // or an empty list adds the product without accessories, with flag 0.
                    if (networkResult.isSuceess() && networkResult.data != null && !networkResult.data.isEmpty()) {
                        // 有配件时，显示配件确认弹窗
                        showAccessoryConfirmDialog(product, quantity, networkResult.data);
                    } else {
                        // 无配件时直接加入购物车
                        executeAddToCart(product, quantity, 0);
                    }
                }, new DefaultErrorConsumer((code, message) -> {
                    // 查询配件失败时，直接加入购物车（不带配件）
                    ToastUtils.showLong("查询配件失败：" + message);
                    executeAddToCart(product, quantity, 0);
                })));
    }

    /**
     * 显示配件确认弹窗
     */
    private void showAccessoryConfirmDialog(ProductListBean product, int quantity, List<ProductListBean> accessories) {
        // 加载布局
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.cart_add_confirm_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        // Neither Back nor an outside tap closes this dialog, so the user must pick one of the two
        // buttons, and each of them adds the product to the cart.
        builder.setCancelable(false); // 点击外部不可关闭

        AlertDialog dialog = builder.create();

        // 设置背景透明
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // 初始化配件列表
        LinearLayout llAccessoryList = dialogView.findViewById(R.id.llAccessoryList);
        ScrollView scrollView = dialogView.findViewById(R.id.scrollView);
        // 动态添加配件数据
        for (int i = 0; i < accessories.size(); i++) {
            // Rows are numbered from 1 and show the spec in brackets when one is present; for
            // example, a second accessory "Bolt" with spec "M8" shows as "2. Bolt (M8)".
            ProductListBean accessory = accessories.get(i);
            View itemViewAccessory = LayoutInflater.from(getContext()).inflate(R.layout.accessory_confirm_dialog_item, llAccessoryList, false);
            TextView tvAccessoryName = itemViewAccessory.findViewById(R.id.tvAccessoryName);
            String accessoryName = (i + 1) + ". " + accessory.getGoodsName();
            if (accessory.getSpecName() != null && !accessory.getSpecName().isEmpty()) {
                accessoryName = StringUtils2.newBuilderWithTwo(accessoryName, " (").append(accessory.getSpecName()).append(")").toString();
            }
            tvAccessoryName.setText(accessoryName);
            llAccessoryList.addView(itemViewAccessory);
            // 添加分隔线（最后一项不添加）
            if (i < accessories.size() - 1) {
                // A divider goes only between rows, so n accessories get n − 1 dividers.
                View divider = new View(getContext());
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.line)
                );
                divider.setLayoutParams(dividerParams);
                llAccessoryList.addView(divider);
            }
        }

        // Up to 10 accessories, the list wraps its content. From 11 on, the scroll area is capped
        // at the h220 dimension and the rows scroll inside it.
        if (accessories.size() > 10) {
            // 配件超过10条时，ScrollView高度固定
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.h220);
            scrollView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollView.setLayoutParams(layoutParams);
        }
        // 按钮点击事件
        Button btnReject = dialogView.findViewById(R.id.btnReject);
        Button btnUse = dialogView.findViewById(R.id.btnUse);

        // Each button closes the dialog before adding; rejecting sends isGift 0 and using sends 1.
        btnReject.setOnClickListener(v -> {
            dialog.dismiss();
            // 拒绝使用配件，直接加入购物车
            ToastUtils.showShort("拒绝使用配件商品");
            executeAddToCart(product, quantity, 0);
        });

        btnUse.setOnClickListener(v -> {
            dialog.dismiss();
            // 使用配件，加入购物车
            ToastUtils.showShort("使用配件商品");
            executeAddToCart(product, quantity, 1);
        });

        // 显示弹窗
        dialog.show();

        // 弹窗显示后修改宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.w300);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * 执行加入购物车操作
     *
     * @param isGift 是否使用配件 (0:不使用配件, 1:使用配件)
     */
    private void executeAddToCart(ProductListBean product, int quantity, Integer isGift) {
        // Uses the SKU id, not goodsId. Success refreshes the cart count, reloads from page 1
        // without the loading dialog, and posts a refresh event for this merchant.
        showDialog("加入购物车中...");
        addDisposable(Api.apiService().addToCart(product.getGoodsSkuId(), quantity, isGift)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(networkResult -> {
                    dismissDialog();
                    if (networkResult.isSuceess()) {
                        ToastUtils.showShort("加入购物车成功！");
                        // 刷新购物车数据
                        getQuantity();
                        currentPage = 1;
                        loadSearchData(false);
                        EventBus.getDefault().post(new ProductListRefreshEvent(null, merchantId));
                    } else {
                        // On an unsuccessful reply only the server message is shown; the list and
                        // the cart count are left as they were.
                        ToastUtils.showLong(StringUtils2.newBuilderWith("加入购物车失败：").append(networkResult.msg).toString());
                    }
                }, new DefaultErrorConsumer(new SearchAddCartErrorCallback(this))));
    }

    /**
     * 显示商品规格选择对话框
     */
    private void showProductSpecDialog(ProductListBean product) {
        // Stores the product and resets the quantity to 1 on every opening, so a previous sheet's
        // count never carries over.
        currentProductInDialog = product;
        selectedQuantity = 1;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.product_spec_select_dialog, null);

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // For example, a 2000-pixel-high screen gives a 1500-pixel sheet; the int cast drops any
        // fraction.
        int dialogHeight = (int) (screenHeight * 0.75); // 弹窗高度为屏幕高度的 75%
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dialogHeight);
        dialogView.setLayoutParams(layoutParams);

        // Replaces any earlier sheet in the field, and onDestroy dismisses whichever sheet is
        // stored last.
        specDialog = new BottomSheetDialog(getContext());
        specDialog.setContentView(dialogView);

        // The sheet's behavior is read through reflection from its "behavior" field so the sheet
        // can open fully expanded and cannot be swiped away. If that field cannot be read, the
        // touch listener below is attached instead.
        try {
            // 通过反射获取 BottomSheetDialog 的 behavior
            Field behaviorField = BottomSheetDialog.class.getDeclaredField("behavior");
            behaviorField.setAccessible(true);
            BottomSheetBehavior behavior = (BottomSheetBehavior) behaviorField.get(specDialog);
            // 禁止下滑隐藏
            behavior.setHideable(false);
            // 展开
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception e) {
            e.printStackTrace();
            dialogView.setOnTouchListener(ProductListTouchListener.INSTANCE);
        }

        ImageView ivProductImg = dialogView.findViewById(R.id.ivProductImg);
        TextView tvName = dialogView.findViewById(R.id.tvName);
        TextView tvPrice = dialogView.findViewById(R.id.tvPrice);
        TextView btnMinus = dialogView.findViewById(R.id.btnMinus);
        EditText etQuantity = dialogView.findViewById(R.id.etQuantity);
        TextView btnPlus = dialogView.findViewById(R.id.btnPlus);
        Button btnConfirm = dialogView.findViewById(R.id.btnUse);
        ImageView ivClose = dialogView.findViewById(R.id.ivClose);

        // 设置商品图片
        Glide.with(getContext())
                .load(product.getCoverImageUrl())
                .apply(RequestOptions.placeholderOf(R.drawable.placeholder_product_square))
                .into(ivProductImg);

        // 设置商品名称和规格
        tvName.setText(new StringBuilder().append(product.getGoodsName())
                .append(product.getSpecName() != null ? product.getSpecName() : "")
                .toString());

        // 设置价格
        if (product.getAmount() != null && product.getAmount().compareTo(BigDecimal.ZERO) != 0) {
            // A non-zero price shows as price per unit, while a null or zero price shows only the
            // unit.
            tvPrice.setText(StringUtils2.newBuilderWith("¥").append(product.getAmount()).append("/").append(product.getUnitName()).toString());
        } else {
            tvPrice.setText(StringUtils2.newBuilderWith("单位:").append(product.getUnitName()).toString());
        }

        // 初始化数量
        etQuantity.setText(String.valueOf(selectedQuantity));

        // 监听EditText数量变化
        etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is allowed while typing and leaves selectedQuantity unchanged.
                // Anything below 1, such as "0", is replaced by "1", and so is text that is not an
                // int, including a number too large for int. Writing "1" here fires this watcher
                // again, which then accepts the value and stops.
                try {
                    String text = s.toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        int quantity = Integer.parseInt(text);
                        if (quantity < 1) {
                            // 数量小于1时，重置为1
                            etQuantity.setText("1");
                            etQuantity.setSelection(etQuantity.getText().length());
                            selectedQuantity = 1;
                        } else {
                            selectedQuantity = quantity;
                        }
                    }
                } catch (NumberFormatException e) {
                    // 输入无效时重置为1
                    etQuantity.setText("1");
                    // Moves the cursor to the end of the replaced text so that typing continues
                    // after the "1".
                    etQuantity.setSelection(etQuantity.getText().length());
                    selectedQuantity = 1;
                }
            }
        });

        // Minus stops at 1, and plus has no upper limit here. Both rewrite the text, which runs
        // the watcher again with the same value.
        btnMinus.setOnClickListener(v -> {
            if (selectedQuantity > 1) {
                selectedQuantity--;
                etQuantity.setText(String.valueOf(selectedQuantity));
            }
        });

        btnPlus.setOnClickListener(v -> {
            selectedQuantity++;
            etQuantity.setText(String.valueOf(selectedQuantity));
        });

        // Adds the quantity current at the moment of the press and then closes the sheet; the
        // accessory lookup and its dialog carry on after the sheet is gone.
        btnConfirm.setOnClickListener(v -> {
            addToCart(currentProductInDialog, selectedQuantity);
            specDialog.dismiss();
        });

        ivClose.setOnClickListener(v -> specDialog.dismiss());

        specDialog.show();
    }

}
