/*
 * Shows a banner's poster images as a vertical list and can link to a merchant's product list.
 * initParam copies the title, the comma-separated image URLs, the merchant ID and name, and the
 * ImgConfigBean out of the arguments. initData then sets the toolbar title, with "活动详情" as the
 * fallback, builds the adapter over posterImages, parses the URLs into that list and toggles the
 * empty text. The enter-shop button starts ProductListFragment with the merchant fields, and
 * openImageViewer starts ImageViewerActivity with every URL and a start index.
 */
package com.galvonex.custom.business.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.R;
import com.galvonex.custom.business.order.ImageViewerActivity;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.callbacks.home.PosterClickListener;
import app.databinding.PosterItemBinding;
import app.databinding.ShopPosterBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner海报详情Fragment
 * 功能：展示Banner关联的海报图片，支持跳转商品列表
 */
public class BannerPosterDetailFragment extends BasicFragment<ShopPosterBinding, ToolbarViewModel> {

    // 页面参数标识
    public static final String EXTRA_TITLE = "banner_title";
    public static final String EXTRA_IMG_DETAIL = "banner_img_detail";
    public static final String EXTRA_JUMP_URL = "banner_jump_url";
    public static final String EXTRA_MERCHANT_ID = "banner_merchant_id";
    public static final String EXTRA_MERCHANT_NAME = "banner_merchant_name";
    public static final String EXTRA_IS_FROM_BANNER = "is_from_banner";
    public static final String EXTRA_IMG_CONFIG_BEAN = "img_config_bean"; // Banner完整配置参数

    private String title;
    private String imgDetail; // Banner海报图片列表（逗号分隔字符串）
    private String merchantId;
    private String merchantName;
    /**
     * Read with getSerializable and cast, so a value of another type under this key throws
     * ClassCastException; it may be null and is forwarded unchanged to the product list.
     */
    private ImgConfigBean imgConfigBean; // 完整的Banner配置参数

    // 海报列表
    private final List<String> posterImages = new ArrayList<>();
    private BaseBindingAdapter<String, PosterItemBinding> posterAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_banner_poster_detail;
    }

    /**
     * 初始化参数：从Bundle中获取传递的Banner参数
     */
    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each string defaults to empty rather than null. With no arguments at all the fields
            // stay null, which the TextUtils.isEmpty checks in initData and openProductList also
            // treat as empty.
            title = arguments.getString(EXTRA_TITLE, "");
            imgDetail = arguments.getString(EXTRA_IMG_DETAIL, ""); // 海报图片列表
            merchantId = arguments.getString(EXTRA_MERCHANT_ID, "");
            merchantName = arguments.getString(EXTRA_MERCHANT_NAME, "");
            imgConfigBean = (ImgConfigBean) arguments.getSerializable(EXTRA_IMG_CONFIG_BEAN); // 完整的Banner配置参数

        }
    }

    /**
     * 初始化数据：设置标题、初始化海报列表、配置进入商家按钮
     */
    @Override
    public void initData() {
        super.initData();

        // 1. 设置页面标题
        viewModel.setTitleText(TextUtils.isEmpty(title) ? "活动详情" : title);

        // 2. 初始化海报列表
        initPosterRecyclerView();
        // Must run after initPosterRecyclerView, because loadPosterImages calls
        // notifyDataSetChanged on posterAdapter, which is still null before that.
        loadPosterImages(); // 加载海报图片

        // 3. 显示“进入商家”按钮（仅当有merchantId时显示）
        binding.btnEnterShop.setVisibility(TextUtils.isEmpty(merchantId) ? View.GONE : View.VISIBLE);
        // The listener is attached even when the button is hidden; openProductList repeats the
        // merchantId check itself.
        binding.btnEnterShop.setOnClickListener(v -> openProductList()); // 点击跳转商品列表
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 初始化海报RecyclerView（垂直单列展示海报图）
     */
    private void initPosterRecyclerView() {
        posterAdapter = new BaseBindingAdapter<String, PosterItemBinding>(
                getContext(),
                posterImages,
                R.layout.item_banner_poster_image
        ) {
            @Override
            public int getItemCount() {
                // Guards against a null data list so the RecyclerView sees zero rows instead of
                // failing.
                return getDatas() == null ? 0 : getDatas().size();
            }

            @Override
            public void onBindViewHolder(BaseBindingVH<PosterItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                PosterItemBinding posterBinding = holder.getBinding();
                String imgUrl = getItem(position);

                // 加载海报图片
                Glide.with(BannerPosterDetailFragment.this.getContext())
                        .load(imgUrl)
                        .apply(RequestOptions.placeholderOf(R.mipmap.top_cart_bg))
                        .into(posterBinding.ivPosterImage);

                // 设置图片点击事件：打开图片查看器
                posterBinding.getRoot().setOnClickListener(new PosterClickListener(BannerPosterDetailFragment.this, position));
            }
        };

        // 垂直单列布局
        binding.rvPosterImages.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPosterImages.setAdapter(posterAdapter);
        // 禁用嵌套滑动
        binding.rvPosterImages.setNestedScrollingEnabled(false);
    }

    /**
     * 加载海报图片：解析逗号分隔的图片URL字符串
     */
    private void loadPosterImages() {
        // Clearing first keeps a repeated call from appending duplicates.
        posterImages.clear();

        // 解析海报图片列表（逗号分隔的字符串）
        if (!TextUtils.isEmpty(imgDetail)) {
            // 拆分逗号分隔的URL，去除空元素
            String[] imgUrls = imgDetail.split(",");
            for (String url : imgUrls) {
                // Example: "a.jpg, ,b.jpg" splits into "a.jpg", " " and "b.jpg"; the blank middle
                // piece trims to empty and is skipped, and the others are trimmed, which leaves
                // two URLs.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())) {
                    posterImages.add(url.trim());
                }
            }
        }

        // 无图片时显示空提示
        binding.tvEmpty.setVisibility(posterImages.isEmpty() ? View.VISIBLE : View.GONE);
        posterAdapter.notifyDataSetChanged();
    }

    /**
     * 点击海报：打开图片查看器
     */
    public final void openImageViewer(int position) {
        // Returns early when the fragment has no context, such as after it is detached, or when
        // there are no posters to show.
        if (getContext() == null || posterImages.isEmpty()) return;

        Intent intent = new Intent(getContext(), ImageViewerActivity.class);
        // Sends a fresh ArrayList holding every URL, not just the tapped one, so the viewer can
        // page through all posters starting at the given index.
        intent.putStringArrayListExtra("images", new ArrayList<>(posterImages));
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * 跳转商品列表：传递Banner配置的商家相关参数
     */
    private void openProductList() {
        // Does nothing without a merchant ID, matching the button being hidden in that case.
        if (TextUtils.isEmpty(merchantId)) return;
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId); // Banner关联的商家ID
        bundle.putString("merchantName", merchantName); // 商家名称
        bundle.putBoolean("is_from_banner", true); // 标记来自Banner
        bundle.putSerializable("img_config_bean", imgConfigBean); // 传递完整配置
        // Opens ProductListFragment inside the container activity, using its canonical class name
        // and this bundle as its arguments.
        startContainerActivity(ProductListFragment.class.getCanonicalName(), bundle);
    }
}
