/*
 * Lists cart goods passed in through the arguments, one row each with a 1-based serial, brand,
 * name, spec, price, quantity and minus/plus controls. initData reads the title and a Serializable
 * goods list, then binds the adapter over goodsList. updateQuantity works out the new count and
 * sends it with memberCartUpdate. Only on a successful response does it write the count into the
 * bean, redraw the list and post "addCart" on the default EventBus. Each request's Disposable is
 * kept in a lazily created CompositeDisposable, which onDestroy disposes.
 */
package com.galvonex.custom.business.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.callbacks.home.MinusClickListener;
import app.callbacks.home.PlusClickListener;
import app.callbacks.home.RequestErrorListener;
import app.callbacks.home.ShowLoadingConsumer;
import app.databinding.GoodsCountItemBinding;
import app.databinding.GoodsListBinding;
import app.text.StringUtils2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CartGoodsListFragment extends BasicFragment<GoodsListBinding, ToolbarViewModel> {

    public static final String EXTRA_TITLE = "title";            // 页面标题key
    /**
     * The list stored under this key must be Serializable; initData casts it, unchecked, to a list
     * of MemberCartDTOSDTO.
     */
    public static final String EXTRA_GOODS_LIST = "goods_list";  // 商品列表key

    /**
     * 商品集合
     */
    private final List<CartMerchantGroup.MemberCartDTOSDTO> goodsList = new ArrayList<>();

    /**
     * 商品列表适配器
     */
    private BaseBindingAdapter<CartMerchantGroup.MemberCartDTOSDTO, GoodsCountItemBinding> goodsAdapter;

    private CompositeDisposable disposableManager;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cart_goods_list;
    }

    @Override
    public void initData() {
        super.initData();

        Bundle args = getArguments();
        String title = "商品列表";
        if (args != null) {
            String passedTitle = args.getString(EXTRA_TITLE);
            if (passedTitle != null && !passedTitle.isEmpty()) {
                title = passedTitle;
            }

            // 获取传递的商品列表
            @SuppressWarnings("unchecked")
            List<CartMerchantGroup.MemberCartDTOSDTO> passedGoodsList = (List<CartMerchantGroup.MemberCartDTOSDTO>) args.getSerializable(EXTRA_GOODS_LIST);
            if (passedGoodsList != null) {
                // addAll copies only references, so quantity changes made later edit the same item
                // objects the caller passed in.
                goodsList.addAll(passedGoodsList);
            }
        }
        // 设置页面标题
        viewModel.setTitleText(title);
        // 初始化RecyclerView
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {

    }

    // 初始化商品列表RecyclerView
    private void initRecyclerView() {
        // 创建商品适配器
        goodsAdapter = new BaseBindingAdapter<CartMerchantGroup.MemberCartDTOSDTO, GoodsCountItemBinding>(
                getContext(),
                goodsList,
                R.layout.item_cart_goods_list
        ) {
            @Override
            public void onBindViewHolder(BaseBindingVH<GoodsCountItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                GoodsCountItemBinding itemBinding = holder.getBinding();
                // Reads straight from goodsList by position, the same list that was handed to the
                // adapter.
                CartMerchantGroup.MemberCartDTOSDTO goods = goodsList.get(position);

                // 设置商品序号
                itemBinding.tvSerial.setText(String.valueOf(position + 1));

                // 品牌处理（空值隐藏）
                String brandName = goods.getBrandName();
                // Hidden when the brand is null, empty, or contains the character "无" anywhere;
                // for example "无品牌" is hidden.
                if (brandName != null && !brandName.isEmpty() && !brandName.contains("无")) {
                    itemBinding.tvBrand.setVisibility(View.VISIBLE);
                    itemBinding.tvBrand.setText(brandName);
                } else {
                    itemBinding.tvBrand.setVisibility(View.GONE);
                }

                // 基础信息
                itemBinding.tvGoodsName.setText(goods.getGoodsName() != null ? goods.getGoodsName() : "");
                itemBinding.tvSpec.setText(goods.getSpecName() != null ? goods.getSpecName() : "");

                // 价格展示
                BigDecimal price = goods.getPrice();
                // Example: a price of 12.5 formats as "¥12.50", and a null price shows "¥--".
                // String.format uses the default locale, so the decimal separator can vary.
                String priceText = (price == null ? "¥--" : StringUtils2.newBuilderWith("¥").append(String.format("%.2f", price)).toString());
                itemBinding.tvPrice.setText(priceText);

                // 数量展示
                int count = goods.getQuantity() != null ? goods.getQuantity() : 0;
                itemBinding.tvQuantity.setText(String.valueOf(count));

                // 修改数量-
                itemBinding.ivMinus.setOnClickListener(new MinusClickListener(CartGoodsListFragment.this, goods));
                // 修改数量+
                itemBinding.ivPlus.setOnClickListener(new PlusClickListener(CartGoodsListFragment.this, goods));
            }

        };
        binding.rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvGoodsList.setAdapter(goodsAdapter);
    }

    /**
     * 修改商品数量并同步服务器
     *
     * @param bean  当前商品实体（用于更新数据和提交参数）
     * @param delta 数量变化值
     */
    public final void updateQuantity(CartMerchantGroup.MemberCartDTOSDTO bean, int delta) {
        // 1. 获取当前数量（确保非null，默认0）
        int currentQuantity = bean.getQuantity() == null ? 0 : bean.getQuantity();
        // 2. 计算新数量（处理减数量时的边界：最小为0）
        int newQuantity = Math.max(currentQuantity + delta, 0);

        // 3. 新数量与当前数量一致（无需修改），直接返回
        if (newQuantity == currentQuantity) {
            return;
        }

        // 4. 提交修改请求到服务器
        Disposable updateDisposable = Api.apiService()
                .memberCartUpdate(bean.getId(), newQuantity) // 调用数量修改接口
                .compose(RxUtils.schedulersTransformer()) // 统一线程调度
                .doOnSubscribe(new ShowLoadingConsumer(this))
                .subscribe(updateResult -> {
                    // Runs before the result is checked, so the dialog closes for both success and
                    // failure responses; thrown errors go to DefaultErrorConsumer instead.
                    dismissDialog(); // 关闭加载窗
                    if (updateResult.isSuceess()) {
                        //更新本地数据
                        bean.setQuantity(newQuantity);
                        // Refreshes every row, because only the bean object is known here, not its
                        // position.
                        goodsAdapter.notifyDataSetChanged();
                        // 通知购物车刷新（EventBus）
                        EventBus.getDefault().post("addCart");

                    } else {
                        ToastUtils.showLong(StringUtils2.newBuilderWith("数量修改失败：").append(updateResult.msg).toString());
                    }
                }, new DefaultErrorConsumer(new RequestErrorListener(this))); // 统一错误处理
        // Tracked so that onDestroy can cancel a pending request before its callback touches a
        // destroyed view.
        addDisposable(updateDisposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposableManager != null) {
            // Disposes every tracked request; a CompositeDisposable that is already disposed also
            // disposes anything added to it later.
            disposableManager.dispose();
        }
    }

    /**
     * 将 Disposable 添加到管理容器
     */
    private void addDisposable(Disposable disposable) {
        // Created lazily on the first request, which is why onDestroy checks it for null.
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

}
