/*
 * Shows a product catalogue screen. Main categories appear as tabs, subcategories as a vertical
 * list, brands as single-select tags, and products as a paged, searchable list, and each level
 * loads the one below it. Choosing a tab loads its subcategories and selects the first one.
 * Loading brands puts an "all" entry first, selects it and loads products with no brand filter.
 * Every product request is built from shared fields: the current main and sub category, selectId,
 * orderId, searchKeyword, currentPage and pageSize. The search box, refresh layout, brand tags and
 * cart flow all change those same fields. Adding to the cart runs a quantity bottom sheet, then an
 * accessory lookup that may ask for confirmation, then the add request, which refreshes the cart
 * badge and reloads the products.
 */
package com.galvonex.custom.business.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ProductItemBinding;
import app.databinding.ProductListBinding;
import app.databinding.SubCategoryItemBinding;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.business.home.GoodsDetailFragment;
import com.galvonex.custom.business.home.MainCategoryBean;
import com.galvonex.custom.business.home.ProductBrandListBean;
import com.galvonex.custom.business.home.ProductListBean;
import com.galvonex.custom.business.home.ProductListRefreshEvent;
import com.galvonex.custom.business.home.ProductSubCategoryBean;
import com.galvonex.custom.business.home.ShoppingCartFragment;
import com.galvonex.custom.common.MyGridLayoutManager;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.BaseItemPresenter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.constant.CartCountEvent;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.utils.UnitConverterUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.galvonex.custom.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own refresh and load-more listener, so pull-to-refresh and pull-up gestures
 * reach onRefresh and onLoadmore, which only adjust currentPage before calling loadProductData.
 */
public class AllProductListFragment extends BasicFragment<ProductListBinding, ToolbarViewModel> implements OnRefreshLoadmoreListener {

    public static final int INITIAL_INDEX = 0;
    /**
     * Holds every Rx subscription started through addDisposable, so that onDestroy can dispose
     * them all at once and no late response touches the views afterwards.
     */
    private CompositeDisposable disposableManager;

    /**
     * Last count returned by getQuantity. onResume sets it back to 0 before fetching it again.
     */
    private int cartTotalCount = 0;
    /**
     * The adapters' bind code reads these four lists directly by position. They are therefore
     * changed in place with clear and addAll, each change followed by a notify call on the
     * matching adapter, and never reassigned.
     */
    private List<MainCategoryBean> mainCategoryList = new ArrayList<>();
    private List<ProductSubCategoryBean> subCategoryList = new ArrayList<>();
    private List<ProductBrandListBean> brandList = new ArrayList<>();
    private List<ProductListBean> productList = new ArrayList<>();

    private BaseBindingAdapter<ProductSubCategoryBean, SubCategoryItemBinding> subCategoryAdapter;
    private BaseBindingAdapter<ProductListBean, ProductItemBinding> productAdapter;
    private TagAdapter<ProductBrandListBean> brandTagAdapter;

    /**
     * Both selections must be non-null before the subcategory, brand or product requests are
     * built. loadSubCategoryData and loadBrandData read their ids without a null check.
     */
    private MainCategoryBean currentMainCategoryBean;
    private ProductSubCategoryBean currentSubCategoryBean;

    /**
     * Set from the fragment arguments in initParam, then passed to the product list request, the
     * add-to-cart request and the detail and cart screens.
     */
    private String orderId;
    /**
     * Id of the chosen brand tag. Null means the "all" tag, and the product request then carries
     * no brand filter.
     */
    private String selectId;
    /**
     * Built once on first use and kept for reuse; later openings only refresh its texts and image.
     */
    private BottomSheetDialog specDialog;
    /**
     * Product the reused dialog currently shows. The confirm button reads this field because its
     * listener is attached only when the dialog is first built.
     */
    private ProductListBean currentProductInDialog;
    /**
     * Quantity entered in the dialog. It is reset to 1 on every opening and kept at 1 or more by
     * the minus button and the text watcher.
     */
    private int selectedQuantity = 1;

    /**
     * Pages start at 1. A page with fewer than pageSize rows turns load-more off, so with 20, a
     * page of 13 rows ends paging.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Always stored trimmed, and reset to an empty string by clearSearch.
     */
    private String searchKeyword = ""; // 搜索关键词

    /**
     * Collapse state for the brand tags. When collapsed, at most brandMaxLines rows show. The row
     * height stays 0 until initBrandExpandLogic measures the first tag.
     */
    private boolean isBrandExpanded = false;
    private int brandMaxLines = 3;
    private int brandSingleLineHeight = 0;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_product_list;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("商品分类");
        disposableManager = new CompositeDisposable();
        initAdapters();
        initSmartRefreshLayout();
        initSearchFunction();
        loadMainCategoryData();

        binding.tabMainCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are added in the same order as mainCategoryList in initMainCategoryTab, so
                // the tab position indexes that list directly.
                int index = tab.getPosition();
                currentMainCategoryBean = mainCategoryList.get(index);
                // Clearing the subcategory first makes the loadProductData call inside clearSearch
                // stop at its guard. No products are requested for a subcategory of the previous
                // tab; loadSubCategoryData then selects the new first one.
                currentSubCategoryBean = null;
                clearSearch();
                loadSubCategoryData();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // Opens the cart screen with isBack set to true and the current orderId.
        binding.fvGwc.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBack", true);
            bundle.putString("orderId", orderId);
            setArguments(bundle);
            startContainerActivity(ShoppingCartFragment.class.getCanonicalName(), bundle);
        });
    }

    private void initSmartRefreshLayout() {
        // Automatic load-more is turned off, so the next page is fetched only when the user pulls
        // up, which reaches onLoadmore.
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        binding.smartRefreshLayout.mEnableRefresh = true;
        binding.smartRefreshLayout.setEnableLoadmore(true);
        binding.smartRefreshLayout.mEnableAutoLoadmore = false;
    }

    private void initSearchFunction() {
        // Only the keyboard's search action is consumed, by returning true. Any other action
        // returns false so the EditText handles it as usual.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon appears as soon as there is any text and hides again when the
                // text becomes empty, including after clearSearch sets it to "".
                binding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.ivClear.setOnClickListener(v -> clearSearch());
    }

    private void performSearch() {
        // The text is trimmed, so "  valve " searches for "valve". The page is reset to 1 so the
        // results replace the list instead of being appended.
        searchKeyword = binding.etSearch.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        currentPage = 1;
        loadProductData();
    }

    private void clearSearch() {
        // Setting empty text also fires the watcher above, which hides the clear icon. Category
        // and subcategory changes call this method too, so an earlier keyword never carries over
        // into a new category.
        binding.etSearch.setText("");
        searchKeyword = "";
        currentPage = 1;
        loadProductData();
    }

    /**
     * Creates the subcategory list adapter, the one-column product adapter and the brand tag
     * adapter. Each one binds rows straight from its field list.
     */
    private void initAdapters() {
        UnitConverterUtils.dip2px(getActivity(), 5.0F);
        (subCategoryAdapter = new BaseBindingAdapter<ProductSubCategoryBean, SubCategoryItemBinding>(getContext(), subCategoryList, R.layout.item_sub_category) {
            @Override
            public void onBindViewHolder(BaseBindingVH<SubCategoryItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                SubCategoryItemBinding binding = holder.getBinding();
                ProductSubCategoryBean item = subCategoryList.get(position);
                binding.tvSubCategory.setText(item.getSubcategoryName());

                // 与当前选中的子分类相同则显示为选中
                boolean isSelected = item.equals(currentSubCategoryBean);
                // Selection is set on both the row and its text view, so selector drawables or
                // colours on either of them react.
                binding.getRoot().setSelected(isSelected);
                binding.tvSubCategory.setSelected(isSelected);
            }
        }).setItemPresenter(new BaseItemPresenter() {
            @Override
            public void onItemClick(Object item, int position) {
                ProductSubCategoryBean bean = (ProductSubCategoryBean) item;

                // 遍历所有，只让当前点击项选中
                for (int i = 0; i < subCategoryList.size(); i++) {
                    // Sets each bean's own selected flag as well. Row highlighting, though, comes
                    // from the equals check against currentSubCategoryBean in onBindViewHolder.
                    ProductSubCategoryBean sub = subCategoryAdapter.getItem(i);
                    sub.setSelected(i == position);
                }
                // RecyclerView rebinds on a later layout pass. By then currentSubCategoryBean
                // already holds the clicked bean, so the highlight follows the click.
                subCategoryAdapter.notifyDataSetChanged();

                currentSubCategoryBean = bean;
                // Resets the keyword and page first. loadBrandData then rebuilds the brand tags
                // and, once they are in place, reloads products with the "all" brand.
                clearSearch();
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

        (productAdapter = new BaseBindingAdapter<ProductListBean, ProductItemBinding>(getContext(), productList, R.layout.item_product) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ProductItemBinding> holder, @SuppressLint("RecyclerView") final int position) {
                super.onBindViewHolder(holder, position);
                ProductItemBinding binding = holder.getBinding();
                ProductListBean item = productList.get(position);
                binding.tvProductName.setText(item.getGoodsName());
                TextView tvProductBrand = binding.tvProductBrand;
                StringBuilder brand = new StringBuilder("品牌：");
                // A missing brand or spec shows "无" after its label instead of the text "null".
                brand.append(item.getBrandName() == null ? "无" : item.getBrandName());
                tvProductBrand.setText(brand.toString());
                TextView tvProductSpec = binding.tvProductSpec;
                StringBuilder spec = new StringBuilder("规格：");
                spec.append(item.getSpecName() == null ? "无" : item.getSpecName());
                tvProductSpec.setText(spec.toString());
                binding.tvProductUnit.setText(new StringBuilder("单位：")
                        .append(item.getUnitName()).toString());

                // The small badge shows how many of this product are already in the cart, and only
                // when that number is positive.
                if (item.getQuantity() > 0) {
                    binding.tvCartQuantity.setVisibility(View.VISIBLE);
                    binding.tvCartQuantity.setText(String.valueOf(item.getQuantity()));
                } else {
                    binding.tvCartQuantity.setVisibility(View.GONE);
                }
                // INVISIBLE rather than GONE, so the price and currency views keep their space in
                // the row layout.
                binding.tvProductPrice.setVisibility(View.INVISIBLE);
                binding.rmb.setVisibility(View.INVISIBLE);

                // The position is captured at bind time, and the goods id is read from productList
                // when the row is tapped.
                binding.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("goodsId", productList.get(position).getGoodsid());
                        setArguments(bundle);
                        startContainerActivity(GoodsDetailFragment.class.getCanonicalName(), bundle);
                    }
                });

                Glide.with(AllProductListFragment.this.getContext()).load(item.getCoverImageUrl())
                        .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                        .into(binding.ivProduct);

                // The product is stored on the button's tag. The click listener reads it back from
                // the view that was clicked, so it depends on no captured variable; onClick reads
                // the same tag.
                binding.btnAddCart.setTag(item);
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
                ProductListBean bean = (ProductListBean) item;
            }

            @Override
            public boolean onItemLongClick(Object item, int position) {
                ProductListBean bean = (ProductListBean) item;
                return false;
            }
        });
        // A grid with a span count of 1 acts as a list. Vertical scrolling is forced on no matter
        // what MyGridLayoutManager returns.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.rvProduct.setLayoutManager(layoutManager);
        binding.rvProduct.setAdapter(productAdapter);

        // Each brand tag is a newly inflated TextView. Selecting or unselecting one swaps its
        // background drawable and text colour.
        brandTagAdapter = new TagAdapter<ProductBrandListBean>(brandList) {
            @Override
            public View getView(FlowLayout parent, int position, ProductBrandListBean brandBean) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_brand_tag, parent, false);
                tv.setText(brandBean.getBrandName());
                tv.setTextSize(14f);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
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
        // A limit of one selection turns the brand tags into a single choice, and each tap goes to
        // onBrandTagSelected.
        binding.tflBrand.setMaxSelectCount(1);
        binding.tflBrand.setOnTagClickListener(this::onBrandTagSelected);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAddCart) {
            ProductListBean product = (ProductListBean) v.getTag();
            if (product != null) {
                showProductSpecDialog(product);
            }
        }
    }

    /**
     * After the tags are laid out, decides whether they need collapsing. Example: first tag 40px
     * tall with 5px top and bottom margins gives a 50px row. A 150px layout gives ceil(150/50) = 3
     * rows, so nothing changes. A 220px layout gives ceil(4.4) = 5 rows, so the height is fixed at
     * 150px and the arrow is shown.
     */
    private void initBrandExpandLogic() {
        isBrandExpanded = false;
        binding.ivExpand.setVisibility(View.GONE);
        binding.tflBrand.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it run once per call. Otherwise the
                // requestLayout below would trigger it again on every layout pass.
                binding.tflBrand.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // With no tags or no measured height there is nothing to collapse, and the arrow
                // stays hidden from the start of this method.
                if (binding.tflBrand.getChildCount() == 0) {
                    return;
                }
                int baseHeight = binding.tflBrand.getMeasuredHeight();
                if (baseHeight <= 0) {
                    return;
                }

                android.view.View firstChild = binding.tflBrand.getChildAt(0);
                // The first tag's height plus margins is taken as the height of every row. The
                // cast requires the FlowLayout children to carry margin layout parameters.
                android.view.ViewGroup.MarginLayoutParams lp = (android.view.ViewGroup.MarginLayoutParams) firstChild.getLayoutParams();
                int childHeight = firstChild.getMeasuredHeight();
                brandSingleLineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                int totalLines = (int) Math.ceil((double) baseHeight / (double) brandSingleLineHeight);
                if (totalLines <= brandMaxLines) {
                    return;
                }

                android.view.ViewGroup.LayoutParams params = binding.tflBrand.getLayoutParams();
                params.height = brandSingleLineHeight * brandMaxLines;
                binding.tflBrand.requestLayout();
                binding.ivExpand.setVisibility(View.VISIBLE);
                binding.ivExpand.setRotation(0f);
            }
        });
        // A new click listener replaces any earlier one each time the brands are reloaded.
        binding.ivExpand.setOnClickListener(v -> toggleBrandExpand());
    }

    /**
     * The arrow is only visible after initBrandExpandLogic has measured brandSingleLineHeight, so
     * collapsing here uses a non-zero row height. The arrow turns 180 degrees while expanded.
     */
    private void toggleBrandExpand() {
        isBrandExpanded = !isBrandExpanded;
        if (isBrandExpanded) {
            // 展开：设置为包裹内容
            binding.tflBrand.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.ivExpand.setRotation(180f);
        } else {
            // 折叠：设置为最大行数高度
            binding.tflBrand.getLayoutParams().height = brandSingleLineHeight * brandMaxLines;
            binding.ivExpand.setRotation(0f);
        }
        binding.tflBrand.requestLayout();
    }

    /**
     * Position 0 is the "all" tag built without an id, so tapping it sets selectId to null; any
     * brand with a null id does the same. Returning true consumes the click after products reload
     * from page 1.
     */
    public boolean onBrandTagSelected(View view, int position, FlowLayout parent) {
        if (brandList.get(position).getId() != null) {
            selectId = brandList.get(position).getId();
        } else {
            selectId = null;
        }
        currentPage = 1;
        loadProductData();
        return true;
    }

    private void initMainCategoryTab() {
        // Rebuilds all tabs from scratch, in list order, so tab positions match mainCategoryList
        // indexes.
        binding.tabMainCategory.removeAllTabs();
        for (int i = 0; i < mainCategoryList.size(); i++) {
            TabLayout.Tab tab = binding.tabMainCategory.newTab();
            tab.setText(mainCategoryList.get(i).getCategoryName());
            binding.tabMainCategory.addTab(tab);
        }
    }

    private void loadMainCategoryData() {
        // On a failed or empty response nothing changes: the tabs and selections stay as they
        // were. On success the first category is selected and its subcategories are loaded.
        addDisposable(
                Api.apiService().getProductMainCategory("")
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(response -> {
                                    dismissLoadingDialog();
                                    // The raw List cast is used only to test emptiness of the
                                    // response data.
                                    if (response.isSuceess() && response.data != null && !((List) response.data).isEmpty()) {
                                        mainCategoryList.clear();
                                        mainCategoryList.addAll(response.data);
                                        initMainCategoryTab();
                                        currentMainCategoryBean = mainCategoryList.get(0);
                                        loadSubCategoryData();
                                    }
                                },
                                new DefaultErrorConsumer((code, msg) -> {
                                    dismissLoadingDialog();
                                    ToastUtils.showLong("加载主分类失败：" + msg);
                                }))
        );
    }

    private void loadSubCategoryData() {
        // Requires currentMainCategoryBean to be set. On success the first subcategory is selected
        // and its brands load.
        addDisposable(
                Api.apiService().getProductSubCategory("", currentMainCategoryBean.getId())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(response -> {
                                    dismissLoadingDialog();
                                    if (response.isSuceess() && response.data != null && !((List) response.data).isEmpty()) {
                                        subCategoryList.clear();
                                        subCategoryList.addAll(response.data);
                                        subCategoryAdapter.notifyDataSetChanged();
                                        currentSubCategoryBean = subCategoryList.get(0);
                                        loadBrandData();
                                    } else {
                                        // An empty response or an error clears subcategories,
                                        // brands and products together and shows the empty view,
                                        // so no rows from the previous category stay visible.
                                        subCategoryList.clear();
                                        brandList.clear();
                                        productList.clear();
                                        subCategoryAdapter.notifyDataSetChanged();
                                        brandTagAdapter.notifyDataChanged();
                                        productAdapter.notifyDataSetChanged();
                                        showEmptyView(true);
                                    }
                                },
                                new DefaultErrorConsumer((code, msg) -> {
                                    dismissLoadingDialog();
                                    ToastUtils.showLong("加载子分类失败：" + msg);
                                    subCategoryList.clear();
                                    brandList.clear();
                                    productList.clear();
                                    subCategoryAdapter.notifyDataSetChanged();
                                    brandTagAdapter.notifyDataChanged();
                                    productAdapter.notifyDataSetChanged();
                                    showEmptyView(true);
                                }))
        );
    }

    private void loadBrandData() {
        // The collapsed height and arrow of the previous brand set are reset before the request,
        // so the new tags are first measured at their full height.
        isBrandExpanded = false;
        binding.tflBrand.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.tflBrand.requestLayout();
        binding.ivExpand.setVisibility(View.GONE);

        addDisposable(
                Api.apiService().productBrandList("", currentMainCategoryBean.getId(), currentSubCategoryBean.getId())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(response -> {
                                    dismissLoadingDialog();
                                    if (response.isSuceess() && response.data != null) {
                                        brandList.clear();
                                        // The synthetic "全部" entry has no id and is inserted at
                                        // index 0 after the server brands. Example: a response of
                                        // [A, B] becomes [全部, A, B]. An empty response still
                                        // leaves that single entry.
                                        ProductBrandListBean allBrand = new ProductBrandListBean();
                                        allBrand.setBrandName("全部");
                                        brandList.addAll(response.data);
                                        brandList.add(0, allBrand);
                                        brandTagAdapter.notifyDataChanged();
                                        // Posting waits until the FlowLayout has rebuilt its
                                        // children from notifyDataChanged, so the selection and
                                        // the height measurement see the new tags.
                                        binding.tflBrand.post(() -> {
                                            brandTagAdapter.setSelectedList(new int[]{0});
                                            // Selecting "all" and clearing selectId keeps the
                                            // brand filter and the selected tag in step before
                                            // products load.
                                            selectId = null;
                                            initBrandExpandLogic();
                                            loadProductData();
                                        });
                                    } else {
                                        brandList.clear();
                                        productList.clear();
                                        brandTagAdapter.notifyDataChanged();
                                        productAdapter.notifyDataSetChanged();
                                        showEmptyView(true);
                                    }
                                },
                                new DefaultErrorConsumer((code, msg) -> {
                                    ToastUtils.showLong("加载品牌失败：" + msg);
                                    // On a brand failure both brands and products are cleared and
                                    // the empty view is shown.
                                    brandList.clear();
                                    productList.clear();
                                    brandTagAdapter.notifyDataChanged();
                                    productAdapter.notifyDataSetChanged();
                                    showEmptyView(true);
                                }))
        );
    }

    private void loadProductData() {
        // Sends no request until both a main category and a subcategory have been chosen. A null
        // selectId sends no brand filter.
        if (currentMainCategoryBean == null || currentSubCategoryBean == null) {
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadmore();
            return;
        }

        addDisposable(
                Api.apiService().getGoodsList(
                                currentMainCategoryBean.getId(),
                                currentSubCategoryBean.getId(),
                                selectId == null ? null : selectId,
                                orderId,
                                searchKeyword,
                                currentPage,
                                pageSize
                        )
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(response -> {
                                    dismissLoadingDialog();
                                    if (response.isSuceess() && response.data != null) {
                                        // A first-page response replaces the list, while later
                                        // pages are appended after the existing rows.
                                        if (currentPage == 1) {
                                            productList.clear();
                                            binding.smartRefreshLayout.finishRefresh();
                                        }
                                        // A short page means no more data. With pageSize 20, page
                                        // 2 returning 7 rows turns load-more off, and returning 20
                                        // rows keeps it on.
                                        if (((List) response.data).size() < pageSize) {
                                            binding.smartRefreshLayout.setEnableLoadmore(false);
                                        } else {
                                            binding.smartRefreshLayout.setEnableLoadmore(true);
                                        }
                                        // Load-more is finished on every successful response, so
                                        // the footer never stays spinning.
                                        binding.smartRefreshLayout.finishLoadmore();
                                        productList.addAll(response.data);
                                        productAdapter.notifyDataSetChanged();
                                        // The empty view depends on the whole accumulated list,
                                        // not on the latest page alone.
                                        if (productList.isEmpty()) {
                                            showEmptyView(true);
                                        } else {
                                            showEmptyView(false);
                                        }
                                    } else {
                                        ToastUtils.showLong(response.msg);
                                        binding.smartRefreshLayout.finishRefresh();
                                        binding.smartRefreshLayout.finishLoadmore();
                                        // On failure, page 1 clears the list. A later page steps
                                        // currentPage back, so the next pull asks for the same
                                        // page again: if page 3 fails, currentPage returns to 2
                                        // and the next load-more requests 3.
                                        if (currentPage == 1) {
                                            productList.clear();
                                            productAdapter.notifyDataSetChanged();
                                        } else {
                                            currentPage--;
                                        }
                                    }
                                },
                                new DefaultErrorConsumer((code, msg) -> {
                                    dismissLoadingDialog();
                                    ToastUtils.showLong("加载商品失败：" + msg);
                                    binding.smartRefreshLayout.finishRefresh();
                                    binding.smartRefreshLayout.finishLoadmore();
                                    if (currentPage == 1) {
                                        productList.clear();
                                        productAdapter.notifyDataSetChanged();
                                    } else {
                                        currentPage--;
                                    }
                                }))
        );
    }

    /**
     * Toggles between the empty placeholder and the product list, so only one of them is visible
     * at a time.
     */
    private void showEmptyView(boolean show) {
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

    private void getQuantity() {
        // Called on every resume and after each successful add. An error only dismisses the
        // loading dialog, leaving the badge as it was.
        addDisposable(
                Api.apiService().getQuantity()
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(response -> {
                                    dismissLoadingDialog();
                                    if (response.isSuceess()) {
                                        cartTotalCount = response.data;
                                        if (cartTotalCount > 0) {
                                            binding.tvNum.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.tvNum.setVisibility(View.GONE);
                                        }
                                        // The badge is capped at three digits, so 1500 shows as
                                        // "999".
                                        binding.tvNum.setText(cartTotalCount > 999 ? "999" : String.valueOf(cartTotalCount));
                                        // Other subscribers receive the uncapped count in a
                                        // CartCountEvent.
                                        EventBus.getDefault().post(new CartCountEvent(cartTotalCount));
                                    }
                                },
                                new DefaultErrorConsumer((code, msg) -> dismissLoadingDialog()))
        );
    }

    /**
     * The first call builds the sheet and attaches all listeners. Later calls only refresh the
     * name, price, quantity and image of the same views before showing it.
     */
    private void showProductSpecDialog(ProductListBean product) {
        currentProductInDialog = product;
        selectedQuantity = 1;
        if (specDialog == null) {
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            double screenHeight = dm.heightPixels;
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_spec, null);
            // The content is given 75% of the screen height; on a 2000px screen that is 1500px.
            dialogView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.75)));
            specDialog = new BottomSheetDialog(getContext());
            specDialog.setContentView(dialogView);

            try {
                // Reads BottomSheetDialog's private behavior field by reflection to make the sheet
                // non-hideable and fully expanded. If the lookup fails, the catch block attaches a
                // touch listener to the content view instead.
                Field field = BottomSheetDialog.class.getDeclaredField("behavior");
                field.setAccessible(true);
                BottomSheetBehavior<FrameLayout> behavior = (BottomSheetBehavior<FrameLayout>) field.get(specDialog);
                behavior.setHideable(false);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } catch (Exception e) {
                e.printStackTrace();
                // 无法取得 behavior 时由内容视图消费触摸事件
                dialogView.setOnTouchListener((v, event) -> true);
            }

            ImageView ivProductImage = dialogView.findViewById(R.id.iv_product_image);
            TextView tvProductName = dialogView.findViewById(R.id.tv_product_name);
            TextView tvPrice = dialogView.findViewById(R.id.tv_price);
            TextView tvMinus = dialogView.findViewById(R.id.iv_minus);
            EditText etQuantity = dialogView.findViewById(R.id.et_quantity);
            TextView tvPlus = dialogView.findViewById(R.id.iv_plus);
            Button btnAddCart = dialogView.findViewById(R.id.btn_confirm);
            ImageView ivClose = dialogView.findViewById(R.id.iv_close);

            Glide.with(getContext()).load(product.getCoverImageUrl()).apply(RequestOptions.placeholderOf(R.mipmap.logo)).into(ivProductImage);
            // The spec text is appended straight after the name with no separator, or nothing is
            // appended when there is no spec.
            tvProductName.setText(product.getGoodsName() + (product.getSpecName() != null ? product.getSpecName() : ""));

            // compareTo treats 0.00 as zero, which BigDecimal.equals would not. Example: amount
            // 12.50 with unit 个 shows "¥12.50/个". A zero or missing amount shows only the unit.
            if (product.getAmount() != null && product.getAmount().compareTo(BigDecimal.ZERO) != 0) {
                StringBuilder priceStr = new StringBuilder("¥").append(product.getAmount()).append("/");
                priceStr.append(product.getUnitName());
                tvPrice.setText(priceStr.toString());
            } else {
                tvPrice.setText(new StringBuilder("单位:").append(product.getUnitName()).toString());
            }

            etQuantity.setText(String.valueOf(selectedQuantity));
            etQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String text = s.toString().trim();
                        if (!TextUtils.isEmpty(text)) {
                            int quantity = Integer.parseInt(text);
                            if (quantity < 1) {
                                etQuantity.setText("1");
                                etQuantity.setSelection(etQuantity.getText().length());
                                selectedQuantity = 1;
                            } else {
                                selectedQuantity = quantity;
                            }
                        }
                    } catch (NumberFormatException e) {
                        etQuantity.setText("1");
                        etQuantity.setSelection(etQuantity.getText().length());
                        selectedQuantity = 1;
                    }
                }
            });

            tvMinus.setOnClickListener(v -> {
                // The minus button never goes below 1. Each setText also fires the watcher, which
                // stores the same value again.
                if (selectedQuantity > 1) {
                    selectedQuantity--;
                    etQuantity.setText(String.valueOf(selectedQuantity));
                }
            });
            tvPlus.setOnClickListener(v -> {
                selectedQuantity++;
                etQuantity.setText(String.valueOf(selectedQuantity));
            });
            // Reads currentProductInDialog rather than the product captured here, because this
            // listener survives reuse of the dialog for other products.
            btnAddCart.setOnClickListener(v -> {
                addToCart(currentProductInDialog, selectedQuantity, orderId);
                specDialog.dismiss();
            });
            ivClose.setOnClickListener(v -> specDialog.dismiss());
        } else {
            // The reused sheet's views are looked up again by id, and the listeners attached on
            // the first build stay in place.
            TextView tvProductName = specDialog.findViewById(R.id.tv_product_name);
            TextView tvPrice = specDialog.findViewById(R.id.tv_price);
            EditText etQuantity = specDialog.findViewById(R.id.et_quantity);
            ImageView ivProductImage = specDialog.findViewById(R.id.iv_product_image);

            if (tvProductName != null) {
                tvProductName.setText(new StringBuilder().append(product.getGoodsName())
                        .append(product.getSpecName() != null ? product.getSpecName() : "").toString());
            }
            if (product.getAmount() != null && product.getAmount().compareTo(BigDecimal.ZERO) != 0) {
                StringBuilder priceStr = new StringBuilder("¥").append(product.getAmount()).append("/");
                priceStr.append(product.getUnitName());
                tvPrice.setText(priceStr.toString());
            } else {
                tvPrice.setText(new StringBuilder("单位:").append(product.getUnitName()).toString());
            }
            if (etQuantity != null) {
                // Writing the reset quantity of 1 also fires the watcher, which stores 1 in
                // selectedQuantity again.
                etQuantity.setText(String.valueOf(selectedQuantity));
            }
            if (ivProductImage != null) {
                Glide.with(getContext()).load(product.getCoverImageUrl()).apply(RequestOptions.placeholderOf(R.mipmap.logo)).into(ivProductImage);
            }
        }
        specDialog.show();
    }

    private void addToCart(ProductListBean product, int quantity, String currentOrderId) {
        // The loading dialog covers the accessory lookup. A failed or empty lookup adds the
        // product directly with useAccessory 0, so a lookup error never blocks the add.
        showLoadingDialog("查询配件信息...");
        addDisposable(
                Api.apiService().getGoodslistByGoodsId(product.getGoodsid(), product.getMerchantId(), quantity)
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(response -> {
                                    dismissLoadingDialog();
                                    if (response.isSuceess() && response.data != null && !((List) response.data).isEmpty()) {
                                        showAccessoryConfirmDialog(product, quantity, currentOrderId, (List) response.data);
                                    } else {
                                        executeAddToCart(product, quantity, currentOrderId, 0);
                                    }
                                },
                                new DefaultErrorConsumer((code, msg) -> {
                                    dismissLoadingDialog();
                                    ToastUtils.showLong("查询配件失败：" + msg);
                                    executeAddToCart(product, quantity, currentOrderId, 0);
                                }))
        );
    }

    /**
     * Builds numbered rows such as "2. name (spec)", with a divider between rows and none after
     * the last: three accessories give three rows and two dividers. More than 10 rows cap the
     * scroll area at a fixed dimension. The dialog cannot be cancelled, so the user must press one
     * of the two buttons.
     */
    private void showAccessoryConfirmDialog(ProductListBean product, int quantity, String currentOrderId, List<ProductListBean> accessories) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_accessory, null);
        LinearLayout llContainer = dialogView.findViewById(R.id.llAccessoryList);
        ScrollView scrollView = dialogView.findViewById(R.id.scrollView);

        for (int i = 0; i < accessories.size(); i++) {
            ProductListBean accessory = accessories.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_accessory, llContainer, false);
            TextView tvName = itemView.findViewById(R.id.tv_accessory_name);

            String accessoryName = (i + 1) + ". " + accessory.getGoodsName();
            if (accessory.getSpecName() != null && !accessory.getSpecName().isEmpty()) {
                StringBuilder nameBuilder = new StringBuilder(accessoryName).append(" (")
                        .append(accessory.getSpecName()).append(")");
                accessoryName = nameBuilder.toString();
            }
            tvName.setText(accessoryName);
            llContainer.addView(itemView);

            if (i < accessories.size() - 1) {
                View divider = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.divider_height));
                divider.setLayoutParams(lp);
                llContainer.addView(divider);
            }
        }

        if (accessories.size() > 10) {
            android.view.ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.scroll_max_height);
            scrollView.setLayoutParams(params);
        } else {
            android.view.ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollView.setLayoutParams(params);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // A transparent window background lets the inflated layout's own background and corners
        // show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btnReject = dialogView.findViewById(R.id.btn_cancel);
        Button btnUse = dialogView.findViewById(R.id.btn_confirm);
        AlertDialog finalDialog = dialog;
        // Both buttons close the dialog first, then add with 0 when the user declines the
        // accessories or 1 when the user accepts them.
        btnReject.setOnClickListener(v -> {
            finalDialog.dismiss();
            ToastUtils.showShort("拒绝使用配件商品");
            executeAddToCart(product, quantity, currentOrderId, 0);
        });
        btnUse.setOnClickListener(v -> {
            finalDialog.dismiss();
            ToastUtils.showShort("使用配件商品");
            executeAddToCart(product, quantity, currentOrderId, 1);
        });

        dialog.show();
        // Width is applied after show(), so it replaces the window layout set while showing.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * useAccessory is 1 when the user accepts the accessories and 0 otherwise. Success refreshes
     * the cart count and reloads products from page 1.
     */
    private void executeAddToCart(ProductListBean product, int quantity, String currentOrderId, Integer useAccessory) {
        addDisposable(
                Api.apiService().selectionAddCart(product.getGoodsid(), quantity, currentOrderId, useAccessory)
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(response -> {
                                    dismissLoadingDialog();
                                    if (response.isSuceess()) {
                                        getQuantity();
                                        currentPage = 1;
                                        loadProductData();
                                        ToastUtils.showShort("加入购物车成功！");
                                    } else {
                                        // On a rejected add the server message follows the prefix.
                                        // The list and badge are left unchanged.
                                        ToastUtils.showLong(new StringBuilder("加入购物车失败：").append(response.msg).toString());
                                    }
                                },
                                new DefaultErrorConsumer((code, msg) -> {
                                    dismissLoadingDialog();
                                    ToastUtils.showLong("网络异常，加入购物车失败：" + msg);
                                }))
        );
    }

    private void getGoodsByIdSkuId(ProductListBean product) {
        showLoadingDialog("加入购物车中...");
        addDisposable(
                Api.apiService().getGoodsByIdSkuId(product.getGoodsid(), product.getMerchantId())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(response -> {
                                    dismissLoadingDialog();
                                    response.isSuceess();
                                },
                                new DefaultErrorConsumer((code, msg) -> {
                                    dismissLoadingDialog();
                                    ToastUtils.showLong("网络异常，查询配件信息失败：" + msg);
                                }))
        );
    }

    @Subscribe
    public void onEvent(Object event) {
        if (event instanceof String) {
            String eventStr = (String) event;
            if (eventStr.equals("onRefreshSlectOrder")) {
                viewModel.finish();
            }
        } else if (event instanceof ProductListRefreshEvent) {
            ProductListRefreshEvent refreshEvent = (ProductListRefreshEvent) event;
            if (TextUtils.isEmpty(refreshEvent.getMerchantId())) {
                loadProductData();
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before loading; the failure branches in loadProductData step it
        // back.
        currentPage++;
        loadProductData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes the response clear the list, so a refresh replaces the rows instead of
        // appending.
        currentPage = 1;
        loadProductData();
    }

    private void addDisposable(Disposable disposable) {
        // Created lazily, so a request started before initData is still tracked and disposed.
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so events only arrive while the
        // fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before posting "addCart" means only other subscribers receive it. Pending
        // requests are disposed, and the open sheet is dismissed before the fragment goes.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post("addCart");
        if (disposableManager != null) {
            disposableManager.dispose();
        }
        if (specDialog != null) {
            specDialog.dismiss();
        }
    }

    private void dismissLoadingDialog() {
        dismissDialog();
    }

    private void showLoadingDialog(String title) {
        showDialog(title);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Needs the fragment to be started with arguments, because getArguments is dereferenced
        // without a null check.
        orderId = getArguments().getString("orderId");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onResume() {
        // The cart count is fetched again each time the screen becomes visible, for example after
        // returning from the cart or a product detail screen.
        super.onResume();
        cartTotalCount = 0;
        getQuantity();
    }
}
