/*
 * Shows one product's details and lets the user choose a quantity and add it to the cart.
 * initParam reads the ids from the arguments, and initData then loads the product and fills in the
 * name, price, banner and detail images. Adding runs in this order: the bottom button opens a
 * reusable quantity sheet, confirming queries accessories, an optional accessory dialog follows,
 * and executeAddToCart picks the order-bound or plain cart request by orderId. The cart badge is
 * refreshed from the server in onResume and after each successful add. Every subscription goes
 * into disposableManager, which is disposed in onDestroy.
 */
package com.galvonex.custom.business.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.constant.CartCountEvent;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.data.bean.GoodsDetailBean;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvonex.custom.R;
import com.youth.banner.loader.ImageLoader;

import app.text.StringUtils2;
import app.databinding.GoodsDetailBinding;
import app.callbacks.home.GoodsDetailCartClickListener;
import app.callbacks.home.GoodsDetailCartErrorCallback;
import app.callbacks.home.GoodsDetailErrorCallback;
import app.callbacks.home.GoodsDetailLoadErrorCallback;
import app.callbacks.home.GoodsDetailTouchListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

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

public class GoodsDetailFragment extends BasicFragment<GoodsDetailBinding, ToolbarViewModel> {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * When non-empty, adds go through the order-bound selectionAddCart request; when null or
     * empty, the plain addToCart request is used.
     */
    private String orderId;
    private String goodsId;
    private int goodsld;
    private String merchantId;
    /**
     * Holds every request subscription so onDestroy can cancel them all. It is created in
     * initData, or lazily by addDisposable if still null.
     */
    private CompositeDisposable disposableManager;
    /**
     * Stays null until the detail request succeeds, and the shop link and add button do nothing
     * while it is null, because their handlers read its fields.
     */
    private GoodsDetailBean goodsDetail;
    /**
     * Filled in step with bannerTitleList, one empty title per image, so both lists always have
     * the same length.
     */
    private List<String> bannerImageList = new ArrayList<>();
    private List<String> bannerTitleList = new ArrayList<>();
    /**
     * Built on the first open and reused afterwards; later opens only refresh its texts, image and
     * quantity.
     */
    private BottomSheetDialog specDialog;
    /**
     * Overwritten by the server count in getQuantity and reset to 0 in onResume before each fetch.
     */
    private int cartTotalCount = 0;
    /**
     * Shared by the sheet's controls, the accessory query and both add requests. It is reset to 1
     * on every sheet open, kept at 1 or above by the minus button and the text watcher, and has no
     * upper bound.
     */
    private int selectedQuantity = 1; // 当前选择的数量

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("商品详情");
        // addDisposable would also create this container lazily; creating it here means the
        // requests started just below are tracked.
        disposableManager = new CompositeDisposable();

        initBottomClick();
        // Uses goodsId and merchantId from initParam; if the arguments were missing, both are null
        // at this point.
        loadGoodsDetail();

        // 点击进入商品列表页面
        binding.dp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 进入商品列表页面的逻辑
                if (goodsDetail == null) {
                    // The merchant name comes from goodsDetail, so the tap is ignored until the
                    // detail has loaded.
                    return;
                }
                Bundle bundle = new Bundle();
                // The merchant id is taken from the fragment arguments, not from the loaded
                // detail.
                bundle.putString("merchantId", merchantId);
                bundle.putString("merchantName", goodsDetail.getMerchantName());
                startContainerActivity(ProductListFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    public void addDisposable(Disposable disposable) {
        // Lazy creation lets callers add subscriptions even if initData has not yet created the
        // container.
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    /**
     * 获取参数
     */
    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys leave the fields null; a null orderId selects the no-order add path.
            orderId = bundle.getString("orderId");
            goodsId = bundle.getString("goodsId");
            merchantId = bundle.getString("merchantId");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    private void initBottomClick() {
        // Cart icon handling lives in a separate listener object that is given this fragment.
        binding.flCart.setOnClickListener(new GoodsDetailCartClickListener(this));
        binding.btnAddCart.setOnClickListener(v -> {
            // Opening the sheet before the detail loads would dereference null fields, so the tap
            // is ignored until then.
            if (goodsDetail != null) {
                showProductSpecDialog();
            }
        });
    }

    /**
     * 获取商品详情
     */
    private void loadGoodsDetail() {
        // The success handler dismisses this dialog; on failure the response goes to
        // GoodsDetailLoadErrorCallback.
        showDialog("加载中...");
        addDisposable(Api.apiService()
                .getGoodsByIdSkuId(goodsId, merchantId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(goodsDetailResponseData -> {
                    dismissDialog();
                    // Both the success flag and non-null data are required. Otherwise the server
                    // message is shown and goodsDetail stays null, leaving the add button and shop
                    // link inert.
                    if (goodsDetailResponseData.isSuceess() && goodsDetailResponseData.data != null) {
                        goodsDetail = goodsDetailResponseData.data;
                        showGoodsInfo(); //设置数据
                    } else {
                        ToastUtils.showShort(goodsDetailResponseData.msg);
                    }

                }, new DefaultErrorConsumer(new GoodsDetailLoadErrorCallback(this))));
    }

    private void showLoadingDialog(String showMsg) {
        showDialog(showMsg);
    }

    private void dismissLoadingDialog() {
        dismissDialog();
    }

    /**
     * addAccessory is 1 when the user accepted accessories and 0 when they declined or none exist.
     * An empty orderId sends the SKU id to addToCart; otherwise the goods id and orderId go to
     * selectionAddCart.
     */
    private void executeAddToCart(Integer addAccessory) {
        if (TextUtils.isEmpty(orderId)) {
            addToCartNoOrder(addAccessory);
        } else {
            addToCart(addAccessory);
        }
    }

    private void addToCartNoOrder(Integer addAccessory) {
        // Reads goodsSkuId and the current selectedQuantity at the moment the request is built.
        addDisposable(Api.apiService().addToCart(
                        goodsDetail.getGoodsSkuId(),
                        selectedQuantity,
                        addAccessory
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        data -> {
                            if (data.isSuceess()) {
                                // The badge is refreshed by re-fetching the server total rather
                                // than by adding the quantity locally.
                                getQuantity();
                                ToastUtils.showShort("加入购物车成功！");
                                // 发送通知刷新商品列表
                                EventBus.getDefault().post(new ProductListRefreshEvent(goodsDetail.getGoodsId(), goodsDetail.getMerchantId()));
                            } else {
                                ToastUtils.showLong(StringUtils2.newBuilderWith("加入购物车失败：").append(data.msg).toString());
                            }
                        },
                        new DefaultErrorConsumer(GoodsDetailCartErrorCallback.INSTANCE)
                )
        );
    }

    @Subscribe
    public void onEvent(Object event) {
        // Only the string event "onRefreshSlectOrder" has an effect: it closes this page through
        // the view model. Any other event is ignored.
        if (event instanceof String) {
            if ((event.equals("onRefreshSlectOrder"))) {
                viewModel.finish();
            }
        }
    }

    /**
     * 添加到购物车
     */
    private void addToCart(Integer isChecked) {
        // 添加到购物车的逻辑
        Disposable disposable = Api.apiService()
                .selectionAddCart(
                        goodsDetail.getGoodsId(),
                        selectedQuantity,
                        orderId,
                        isChecked
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        data -> {
                            // A success response and a network error both close the loading dialog
                            // before toasting.
                            dismissLoadingDialog();
                            if (data.isSuceess()) {
                                getQuantity();
                                // 发送通知刷新商品列表
                                EventBus.getDefault().post(new ProductListRefreshEvent(goodsDetail.getGoodsId(), goodsDetail.getMerchantId()));
                                ToastUtils.showShort("加入购物车成功！");
                            } else {
                                ToastUtils.showLong(StringUtils2.newBuilderWith("加入购物车失败：").append(data.msg).toString());
                            }
                        },
                        new DefaultErrorConsumer((errCode, errMsg) -> {
                            dismissLoadingDialog();
                            StringUtils2.showLongToast("网络异常，加入购物车失败：", errMsg);
                        })
                );
        // Added after subscribing, so the request is cancelled with the rest in onDestroy.
        addDisposable(disposable);
    }

    /**
     * 更新购物车总数量
     */
    private void updateCartTotalCount(int addCount) {
        // Adjusts the local total by addCount and redraws, e.g. 5 plus 2 shows 7.
        this.cartTotalCount += addCount;
        updateCartBadge();
    }

    /**
     * 更新购物车徽章显示
     */
    private void updateCartBadge() {
        // Zero or a negative total hides the badge. Totals above 999 show "999", e.g. 1200
        // displays as "999".
        if (cartTotalCount > 0) {
            binding.tvNum.setVisibility(View.VISIBLE);
            binding.tvNum.setText(cartTotalCount > 999 ? "999" : String.valueOf(cartTotalCount));
        } else {
            binding.tvNum.setVisibility(View.GONE);
        }
    }

    private void showGoodsInfo() {
        if (goodsDetail == null) return;

        // 设置品牌标签
        String brandTag = (goodsDetail.getBrandName() != null && !goodsDetail.getBrandName().equals("无"))
                ? StringUtils2.newBuilderWith("【").append(goodsDetail.getBrandName()).append("】").toString() : "";

        // 设置规格标签
        String specName = goodsDetail.getSpecName() != null ? goodsDetail.getSpecName() : "";
        // Joins brand tag, goods name, a space and the spec. A missing spec leaves a trailing
        // space.
        binding.tvGoodsName.setText(StringUtils2.newBuilderWith(brandTag).append(goodsDetail.getGoodsName()).append(" ").append(specName).toString());
        // With no amount, the price, the sold count and the whole price row are hidden.
        if (goodsDetail.getAmount() == null) {
            binding.tvPrice.setVisibility(View.GONE);
            binding.tvSoldCount.setVisibility(View.GONE);
            binding.llPrice.setVisibility(View.GONE);
        } else {
            // 设置价格
            if (goodsDetail.getAmount() != null && !TextUtils.isEmpty(goodsDetail.getUnitName())) {
                // This first price text is replaced below whenever the amount is non-zero.
                binding.tvPrice.setText(StringUtils2.newBuilderWith("¥").append(goodsDetail.getAmount()).append("/").append(goodsDetail.getUnitName()).toString());
            }

            // 价格为0时隐藏tv_price
            if (goodsDetail.getAmount() != null && goodsDetail.getAmount().compareTo(BigDecimal.ZERO) != 0) {
                // A null unit drops the suffix entirely, but an empty unit still yields a bare
                // "/".
                String unitSuffix = goodsDetail.getUnitName() != null ? (StringUtils2.newBuilderWith("/").append(goodsDetail.getUnitName()).toString()) : "";
                binding.tvPrice.setText(StringUtils2.newBuilderWith("¥").append(goodsDetail.getAmount()).append(unitSuffix).toString());
            } else {
                binding.tvPrice.setVisibility(View.GONE);
            }
            //设置销量
            binding.tvSoldCount.setText(StringUtils2.newBuilderWith("已售").append(goodsDetail.getSoldQuantity()).append("件").toString());
        }

        // The title becomes the goods name only when a merchant name is present; otherwise it
        // stays "商品详情".
        if (!TextUtils.isEmpty(goodsDetail.getMerchantName())) {
            viewModel.setTitleText(goodsDetail.getGoodsName());
        }

        String imgUrlStr = goodsDetail.getCoverImageUrl();
        if (!TextUtils.isEmpty(imgUrlStr)) {
            // Cover URLs are comma-separated, so "a.jpg,b.jpg" gives two banner slides with empty
            // titles. The lists are cleared first so a reload does not duplicate slides, and an
            // empty cover string leaves the banner untouched.
            String[] imgUrls = imgUrlStr.split(",");
            bannerImageList.clear();
            bannerTitleList.clear();
            for (String imgUrl : imgUrls) {
                bannerImageList.add(imgUrl);
                bannerTitleList.add("");
            }
            initBannerView();
        }
        // 设置详情图片
        setDetailImage(goodsDetail.getDetailImageUrl1(), binding.ivDetail1);
        setDetailImage(goodsDetail.getDetailImageUrl2(), binding.ivDetail2);
        setDetailImage(goodsDetail.getDetailImageUrl3(), binding.ivDetail3);
    }

    /**
     * 配置轮播图控件
     */
    private void initBannerView() {
        binding.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide loads each banner entry, which is one URL string from bannerImageList.
                Glide.with(context).load(path).into(imageView);
            }
        });
        binding.banner.setBannerStyle(1);
        binding.banner.setDelayTime(3000);
        binding.banner.setImages(bannerImageList);
        binding.banner.setBannerTitles(bannerTitleList);
        // Configuration must be set before start(), which builds the slides from the lists just
        // assigned.
        binding.banner.start();
    }


    private void setDetailImage(String imgUrl, ImageView imageView) {
        // An empty or null URL hides the slot; otherwise it is shown and loaded with the app logo
        // as placeholder.
        if (!TextUtils.isEmpty(imgUrl)) {
            imageView.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(getContext()).asDrawable();
            request.load(imgUrl);
            request.apply(RequestOptions.placeholderOf(R.mipmap.logo))
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void showProductSpecDialog() {
        // 重置数量为1
        selectedQuantity = 1;

        // 检查弹窗是否已经存在
        if (specDialog == null) {
            // 创建底部弹窗
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // 75 percent of screen height, e.g. 2400 px gives 1800 px.
            int dialogHeight = (int) (screenHeight * 0.75);
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_spec, null);
            dialogView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dialogHeight));
            specDialog = new BottomSheetDialog(getContext());
            specDialog.setContentView(dialogView);

            try {
                // Reads BottomSheetDialog's private behavior field by reflection, to stop
                // swipe-to-hide and to open the sheet fully expanded. If the field cannot be read,
                // the exception is caught and a touch listener is set on the content view instead.
                Field behaviorField = BottomSheetDialog.class.getDeclaredField("behavior");
                behaviorField.setAccessible(true);
                BottomSheetBehavior behavior = (BottomSheetBehavior) behaviorField.get(specDialog);
                behavior.setHideable(false); // 禁用滑动隐藏
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // 展开状态
            } catch (Exception e) {
                e.printStackTrace();
                dialogView.setOnTouchListener(GoodsDetailTouchListener.INSTANCE);
            }

            // 初始化弹窗控件
            ImageView productImageInDialog = dialogView.findViewById(R.id.iv_product_image);
            TextView productNameInDialog = dialogView.findViewById(R.id.tv_product_name);
            TextView productPriceInDialog = dialogView.findViewById(R.id.tv_price);
            TextView btnMinus = dialogView.findViewById(R.id.iv_minus);
            EditText etQuantity = dialogView.findViewById(R.id.et_quantity);
            TextView btnPlus = dialogView.findViewById(R.id.iv_plus);
            Button confirmButton = dialogView.findViewById(R.id.btn_confirm);
            // 在创建弹窗时初始化closeSpecDialog按钮
            ImageView closeSpecDialog = dialogView.findViewById(R.id.iv_close);

            // 加载图片
            Glide.with(getContext())
                    .load(goodsDetail.getCoverImageUrl())
                    .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                    .into(productImageInDialog);
            // 设置名称
            productNameInDialog.setText(goodsDetail.getGoodsName() + " (" + (goodsDetail.getSpecName() != null ? goodsDetail.getSpecName() : "") + ")");

            // 设置价格
            if (goodsDetail.getAmount() != null && !TextUtils.isEmpty(goodsDetail.getUnitName())) {
                productPriceInDialog.setText(StringUtils2.newBuilderWith("¥").append(goodsDetail.getAmount()).append("/").append(goodsDetail.getUnitName()).toString());
            }

            // 初始化数量
            etQuantity.setText(String.valueOf(selectedQuantity));


            // 设置输入框文本变化监听器
            etQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 输入无效或小于1时重置为1
                    try {
                        // Parses the trimmed text. Empty text leaves selectedQuantity as it was,
                        // "0" or a negative number is reset to "1", and non-numeric or
                        // out-of-range input such as "99999999999" throws NumberFormatException
                        // and is also reset to "1".
                        String quantityStr = s.toString().trim();
                        if (!TextUtils.isEmpty(quantityStr)) {
                            int currentQuantity = Integer.parseInt(quantityStr);
                            if (currentQuantity < 1) {
                                // Setting text here re-enters afterTextChanged, but the second
                                // pass parses "1" and changes nothing, so it does not loop.
                                etQuantity.setText("1");
                                // 光标移到文本末尾
                                etQuantity.setSelection(etQuantity.getText().length());
                                selectedQuantity = 1;
                            } else {
                                selectedQuantity = currentQuantity;
                            }
                        }
                    } catch (NumberFormatException e) {
                        etQuantity.setText("1");
                        // 光标移到文本末尾
                        etQuantity.setSelection(etQuantity.getText().length());
                        selectedQuantity = 1;
                    }
                }
            });

            // 数量减号按钮点击事件
            btnMinus.setOnClickListener(v -> {
                // Stops at 1. setText then runs the watcher, which re-parses the same value.
                if (selectedQuantity > 1) {
                    selectedQuantity--;
                    etQuantity.setText(String.valueOf(selectedQuantity));
                }

            });

            // 数量加号按钮点击事件
            btnPlus.setOnClickListener(v -> {
                // No maximum is enforced, so the count only grows until the user lowers it.
                selectedQuantity++;
                etQuantity.setText(String.valueOf(selectedQuantity));
            });

            // 确认按钮点击事件
            confirmButton.setOnClickListener(v -> {
                // The accessory query reads selectedQuantity now, so the sheet can be dismissed
                // right after without losing the choice.
                queryAccessoryInfo();
                specDialog.dismiss();
            });

            // 为关闭按钮添加点击事件
            closeSpecDialog.setOnClickListener(v -> {
                // 关闭弹窗的逻辑
                specDialog.dismiss();
            });
        } else {
            // 更新弹窗中的产品信息
            TextView productNameInDialog = specDialog.findViewById(R.id.tv_product_name);
            TextView productPriceInDialog = specDialog.findViewById(R.id.tv_price);
            EditText etQuantity = specDialog.findViewById(R.id.et_quantity);
            ImageView productImageInDialog = specDialog.findViewById(R.id.iv_product_image);
            // Each lookup is null-checked before it is used.
            if (productNameInDialog != null) {
                String specName = goodsDetail.getSpecName() != null ? goodsDetail.getSpecName() : "";
                StringUtils2.appendAndSetText(
                        new StringBuilder().append(goodsDetail.getGoodsName()),
                        specName,
                        productNameInDialog);
            }

            if (productPriceInDialog != null && goodsDetail.getAmount() != null) {
                String unitName = goodsDetail.getUnitName() != null ? goodsDetail.getUnitName() : "";
                // 使用StringUtils2.appendAndSetText方法拼接
                StringUtils2.appendAndSetText(
                        StringUtils2.newBuilderWith("¥").append(goodsDetail.getAmount()).append("/"),
                        unitName,
                        productPriceInDialog
                );
            }

            if (etQuantity != null) {
                // Brings the field back to 1 to match the reset at the top; the watcher then
                // confirms that value.
                etQuantity.setText(String.valueOf(selectedQuantity));
            }
            // 加载图片
            if (productImageInDialog != null) {
                Glide.with(getContext())
                        .load(goodsDetail.getCoverImageUrl())
                        .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                        .into(productImageInDialog);
            }
        }

        // 显示弹窗
        specDialog.show();
    }


    /**
     * 查询配件
     */
    private void queryAccessoryInfo() {
        // Both the success and error handlers dismiss this dialog before moving on to the add.
        showLoadingDialog("加入购物车中...");

        addDisposable(Api.apiService()
                .getGoodslistByGoodsId(
                        goodsId,
                        merchantId,
                        selectedQuantity)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(data -> {
                            dismissLoadingDialog();
                            // Accessories are offered only on a successful response with a
                            // non-empty list. A failed or empty response adds the product directly
                            // with flag 0.
                            if (data.isSuceess() && data.data != null && !data.data.isEmpty()) {
                                // 有配件
                                showAccessoryConfirmDialog(goodsDetail, selectedQuantity, data.data);
                            } else {
                                // 没有配件，直接加入购物车
                                executeAddToCart(0);
                            }


                        },
                        new DefaultErrorConsumer((errCode, errMsg) -> {
                            // A network error also falls through to a plain add, after telling the
                            // user that the accessory query failed.
                            dismissLoadingDialog();
                            ToastUtils.showLong("查询配件失败：" + errMsg);
                            // 查询配件失败，直接加入购物车
                            executeAddToCart(0);
                        })
                )
        );


    }

    /**
     * Lists the accessories numbered as "1. name (spec)", with a divider between items but not
     * after the last, e.g. 3 items give 2 dividers. The user must then accept or reject, and that
     * choice sets the accessory flag.
     */
    private void showAccessoryConfirmDialog(GoodsDetailBean goodsDetail, int selectedQuantity, List<ProductListBean> accessoryInfo) {
        // 创建对话框布局
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_accessory, null);
        LinearLayout accessoryListContainer = dialogView.findViewById(R.id.llAccessoryList);
        ScrollView scrollView = dialogView.findViewById(R.id.scrollView);
        // 动态添加配件名称列表
        for (int i = 0; i < accessoryInfo.size(); i++) {
            ProductListBean accessory = accessoryInfo.get(i);
            View accessoryItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_accessory, accessoryListContainer, false);
            TextView accessoryNameText = accessoryItemView.findViewById(R.id.tv_accessory_name);

            String displayText = (i + 1) + ". " + accessory.getGoodsName();
            if (accessory.getSpecName() != null && !accessory.getSpecName().isEmpty()) {
                displayText += " (" + accessory.getSpecName() + ")";
            }
            accessoryNameText.setText(displayText);

            accessoryListContainer.addView(accessoryItemView);

            // 在每项之间添加分割线（除了最后一项）
            if (i < accessoryInfo.size() - 1) {
                View divider = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.divider_height)
                );
                divider.setLayoutParams(params);
                accessoryListContainer.addView(divider);
            }
        }

        // 根据配件数量调整ScrollView高度
        if (accessoryInfo.size() > 10) {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.scroll_max_height);
            scrollView.setLayoutParams(layoutParams);
        } else {
            // 配件数量少于等于10个时，让ScrollView包裹内容
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollView.setLayoutParams(layoutParams);
        }

        // 创建AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        // Not cancelable, so only the two buttons can close it and each path ends in exactly one
        // add call.
        builder.setCancelable(false); // 设置不可取消

        // 创建对话框
        AlertDialog dialog = builder.create();
        // The window background is cleared so the inflated layout supplies the visible frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // 设置按钮点击事件
        Button rejectButton = dialogView.findViewById(R.id.btn_cancel);
        Button acceptButton = dialogView.findViewById(R.id.btn_confirm);

        rejectButton.setOnClickListener(v -> {
            dialog.dismiss();
            // 执行加入购物车逻辑
            ToastUtils.showShort("拒绝使用配件商品");
            // Rejecting still adds the product, with accessory flag 0.
            executeAddToCart(0);
        });

        acceptButton.setOnClickListener(v -> {
            dialog.dismiss();
            // 执行加入购物车逻辑
            ToastUtils.showShort("使用配件商品");
            // Accepting adds with accessory flag 1.
            executeAddToCart(1);
        });

        // 显示对话框
        dialog.show();

        // 设置对话框宽度
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消事件注册
        EventBus.getDefault().unregister(this);
        // Posted after unregistering, so this fragment itself never receives its own "addCart"
        // notice.
        EventBus.getDefault().post("addCart");
        if (disposableManager != null) {
            // Cancels pending requests so their handlers do not touch views after destruction.
            disposableManager.dispose();
        }
        if (specDialog != null) {
            // Closes the reused sheet if it is still showing when the page goes away.
            specDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在页面可见时查询购物车数量
        cartTotalCount = 0;
        getQuantity();
    }

    /**
     * 获取购物车数量信息
     */
    private void getQuantity() {
        addDisposable(Api.apiService()
                .getQuantity()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        data -> {
                            if (data.isSuceess()) {
                                // The server total replaces the local value, redraws the badge and
                                // is broadcast as a CartCountEvent. An unsuccessful response
                                // changes nothing.
                                cartTotalCount = data.data;
                                updateCartBadge();
                                EventBus.getDefault().post(new CartCountEvent(cartTotalCount));
                            }
                        },
                        new DefaultErrorConsumer(GoodsDetailErrorCallback.INSTANCE)
                )
        );
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
