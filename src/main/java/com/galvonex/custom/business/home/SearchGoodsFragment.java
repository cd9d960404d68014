/*
 * Shows a vertical list of goods cards built from one locally created sample item, plus a
 * brand-filter label whose tap only shows a toast. initData sets the toolbar title, fills
 * goodsList, builds an adapter over that same list and attaches it, and then wires the click
 * listener. The fragment is itself the click listener, so onClick picks the action by view id.
 * Tapping any card opens the goods detail screen in a container activity.
 */
package com.galvonex.custom.business.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.databinding.BrandSelectBinding;
import app.databinding.GoodsItemBinding2;
import app.text.StringUtils2;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class SearchGoodsFragment extends BasicFragment<BrandSelectBinding, ToolbarViewModel> {
    /**
     * The adapter receives this same list object and onBindViewHolder reads rows from it by
     * position, so items must be added to this list, not to a copy.
     */
    private List<SearchGoodsBean> goodsList = new ArrayList<>();
    private BaseBindingAdapter<SearchGoodsBean, GoodsItemBinding2> goodsAdapter;


    /**
     * Only the fragment is registered here; onClick routes by view id, so a new clickable view
     * needs both a registration here and a branch there.
     */
    private void bindClickEvents() {
        binding.tvBrandSelect.setOnClickListener(this);
    }
    private void showBrandFilterDialog() {
        ToastUtils.showShort("弹出品牌筛选列表");
    }

    /**
     * Adds exactly one sample item whose image is a local drawable resource id, so the list
     * renders a single row.
     */
    private void initMockData() {
        goodsList.add(new SearchGoodsBean(
                "精品干壁钉",                // 商品标题
                "天剑",                     // 品牌
                "1000*100",                // 规格
                new BigDecimal("80"),      // 价格
                R.mipmap.logo                 // 测试图片资源
        ));
    }
    private void initAdapter() {
        goodsAdapter = new BaseBindingAdapter<SearchGoodsBean, GoodsItemBinding2>(
                getContext(),
                goodsList,
                R.layout.item_search_goods
        ) {
            @Override
            public void onBindViewHolder(@NonNull BaseBindingVH<GoodsItemBinding2> holder, int position) {
                super.onBindViewHolder(holder, position);
                GoodsItemBinding2 binding = holder.getBinding();
                // Indexes the fragment's list directly, so position must stay within goodsList as
                // the adapter sees it.
                SearchGoodsBean goodsBean = goodsList.get(position);

                // 加载商品图片
                Glide.with(SearchGoodsFragment.this.getContext())
                        .asDrawable()
                        .load(goodsBean.getImgRes())
                        .into(binding.ivGoods);

                binding.tvGoodsName.setText(goodsBean.getName());
                binding.tvBrand.setText(goodsBean.getBrand());
                // Spec and price are appended after fixed label prefixes; the sample price 80 is
                // shown after the currency prefix.
                binding.tvSpec.setText(StringUtils2.newBuilderWith("规格：").append(goodsBean.getSpec()).toString());
                binding.tvPrice.setText(StringUtils2.newBuilderWith("¥ ").append(goodsBean.getPrice()).toString());
                //设置点击事件

                binding.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转到商品详情
                        startContainerActivity(GoodsDetailFragment.class.getCanonicalName());
                    }
                });
            }
        };
        // The layout manager is set before the adapter so the list is laid out vertically from its
        // first pass.
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_search_goods;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("搜索商品");
        // The list is filled before the adapter is attached, so the first layout already shows the
        // item without any change notification.
        initMockData();  // 准备测试数据
        initAdapter();   // 初始化适配器
        bindClickEvents();
    }

    @Override
    public void onClick(View v) {
        // Only the brand label is handled; clicks from other views fall through with no effect.
        if (v.getId() == R.id.tv_brand_select) {
            showBrandFilterDialog();
        }
    }
}
