/*
 * Shows the goods of one order that can still be returned and lets the user choose a return count
 * for each before opening the refund application screen. The order id and the order lines arrive
 * as fragment arguments in onCreate. initData then builds the adapter, turns each returnable order
 * line into a RefundGoodsItem held in refundGoodsList, and wires the next button. The adapter and
 * the next button read the same refundGoodsList, so the counts on its items at click time decide
 * what is passed on. An "onRefresh" string posted on the default EventBus closes the screen.
 */
package com.galvonex.custom.business.order;

import com.galvonex.custom.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.CartItemBinding2;
import app.databinding.RefundGoodsBinding;
import app.order.listeners.RefundGoodsDecrementClickListener;
import app.order.listeners.RefundGoodsIncrementClickListener;

import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;

/**
 * 退货选品界面
 * 用户选择要退货的商品和数量
 */
public class RefundGoodsFragment extends BasicFragment<RefundGoodsBinding, ToolbarViewModel> {


    /**
     * Read from the arguments in onCreate and forwarded unchanged to the apply screen.
     */
    private String orderId;
    // 订单商品列表
    private List<OrderItemData.MemberOrderDetailDTOS> orderItemGoodsList;
    /**
     * The adapter is created over this same instance and loadData refills it in place, so the list
     * and the adapter share one set of rows.
     */
    private List<RefundGoodsItem> refundGoodsList = new ArrayList<>();

    // 适配器
    private BaseBindingAdapter<RefundGoodsItem, CartItemBinding2> goodsAdapter;

    /**
     * The adapter must exist before loadData runs, because loadData calls setDatas on it and would
     * throw on a null adapter.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("退货选品");

        // 初始化RecyclerView
        initRecyclerView();

        // 加载数据
        loadData();

        // 绑定下一步按钮点击事件
        bindButtonClick();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 页面布局资源
        return R.layout.fragment_refund_goods;
    }

    @Override
    public int initVariableId() {
        // ViewModel 绑定变量 ID
        return 16;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Registration here pairs with the unregister in onDestroy, so the subscription lasts for the
     * fragment's whole lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册EventBus
        EventBus.getDefault().register(this);

        // Without arguments both fields stay null, and loadData then leaves the list empty.
        if (getArguments() != null) {
            orderId  = getArguments().getString("orderId");
            // 获取订单商品列表
            orderItemGoodsList =  (List<OrderItemData.MemberOrderDetailDTOS> ) getArguments().getSerializable("goodsList");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus事件处理
     */
    @Subscribe
    public void onEvent(Object event) {
        // Because the subscription type is Object, every event posted on the default bus arrives
        // here; only the exact string "onRefresh" acts, and anything else is ignored.
        if (event instanceof String && event.equals("onRefresh")) {
            // 关闭当前页面
            viewModel.finish();
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The adapter receives refundGoodsList itself, which is still empty at this point.
        goodsAdapter = new RefundGoodsAdapter(getContext(), refundGoodsList, R.layout.item_refund_goods);

        // 设置RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvRefundGoods.setLayoutManager(layoutManager);
        binding.rvRefundGoods.setAdapter(goodsAdapter);
    }

    public class RefundGoodsAdapter extends BaseBindingAdapter<RefundGoodsItem, CartItemBinding2> {

        RefundGoodsAdapter(Context context, List<RefundGoodsItem> datas, int layoutId) {
            super(context, datas, layoutId);
        }
            @Override
            public int getItemCount() {
                // Treats a null data list as zero rows instead of throwing.
                return getDatas() == null ? 0 : getDatas().size();
            }

            /**
             * Runs each time a row is bound and attaches new click handlers tied to this row's
             * item and position.
             */
            @Override
            public void onBindViewHolder(BaseBindingVH<CartItemBinding2> holder, int position) {
                super.onBindViewHolder(holder, position);
                CartItemBinding2 binding = holder.getBinding();
                RefundGoodsItem item = getItem(position);

                // 设置商品信息
                binding.tvGoodsName.setText(item.getGoodsName());
                binding.tvBrand.setText(item.getBrandName());
                binding.tvSpec.setText(item.getSpecName());

                // 设置数量
                binding.tvCount.setText(String.valueOf(item.getRefundQuantity()));

                // 设置单价
                binding.tvPrice.setText(String.format("¥%.2f", item.getPrice()));

                // 计算总价 (价格 × 退货数量)
                BigDecimal total = item.getPrice().multiply(new BigDecimal(item.getRefundQuantity()));
                // loadData replaces a null price with zero, so multiply always has an operand; for
                // example, price 12.50 with count 3 gives 37.50, shown as ¥37.50, and count 0
                // shows ¥0.00.
                binding.tvTotalPrice.setText(String.format("¥%.2f", total));

                // 设置减少数量点击事件
                binding.ivMinus.setOnClickListener(new RefundGoodsDecrementClickListener(this, item, position));
                // 设置增加数量点击事件
                binding.ivPlus.setOnClickListener(new RefundGoodsIncrementClickListener(this, item, position));
            }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // With no order lines, the previous rows stay as they are and setDatas is skipped.
        if (orderItemGoodsList != null) {
            // Clearing first keeps repeated calls from adding duplicate rows.
            refundGoodsList.clear();
            // Lines whose refundable quantity is null or zero are dropped; for example, counts 2,
            // 0 and null yield a single row.
            for (OrderItemData.MemberOrderDetailDTOS orderItem : orderItemGoodsList) {
                // 只显示可退货数量大于0的商品
                if (orderItem.getRefundableQuantity() != null && orderItem.getRefundableQuantity() > 0) {
                    RefundGoodsItem item = new RefundGoodsItem();
                    item.setId(orderItem.getId());
                    item.setGoodsName(orderItem.getGoodsName());
                    item.setBrandName(orderItem.getBrandName());
                    item.setSpecName(orderItem.getSpecName());
                    item.setPrice(orderItem.getPrice() != null ? orderItem.getPrice() : BigDecimal.ZERO);
                    item.setRefundableQuantity(orderItem.getRefundableQuantity());
                    // Every row starts at zero, so nothing is selected until a count is raised.
                    item.setRefundQuantity(0);
                    item.setMemberOrderId(orderItem.getMemberOrderId());
                    refundGoodsList.add(item);
                }
            }
            goodsAdapter.setDatas(refundGoodsList);
        }
    }


    /**
     * 绑定下一步按钮点击事件
     */
    private void bindButtonClick() {
        binding.btnNext.setOnClickListener(v -> {
            // 筛选出退货数量大于0的商品
            List<RefundGoodsItem> selectedItems = new ArrayList<>();
            for (RefundGoodsItem item : refundGoodsList) {
                // Unboxing cannot fail for rows built in loadData, since each starts at 0.
                if (item.getRefundQuantity() > 0) {
                    selectedItems.add(item);
                }
            }

            // With no positive count, a toast appears and the screen does not navigate.
            if (selectedItems.isEmpty()) {
                ToastUtils.showShort("请选择要退货的商品");
                return;
            }

            // 通过Bundle传递数据
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            // A fresh ArrayList is passed, which is Serializable as putSerializable needs.
            bundle.putSerializable("refundItems", new ArrayList<>(selectedItems));

            // 跳转到退货申请页面
            startContainerActivity(RefundApplyFragment.class.getCanonicalName(), bundle);
        });
    }

}
