/*
 * Shows the member's orders one page at a time and renders each order as a card, optionally
 * filtered by one order state and by a search keyword. loadData asks for 20 orders for the current
 * state, keyword and page and sends results and errors to consumer objects. It tracks each
 * subscription in a CompositeDisposable that onDestroy disposes. The inner SubListAdapter picks a
 * multi-goods or single-goods card for each order and fills its texts, amounts, action button and
 * activity-status strip, then attaches click listeners. The list goes back to page 1 and reloads
 * on every resume, on a new search keyword, and on the "onRefreshSlectOrder" string event, which
 * arrives through EventBus between onCreate and onDestroy.
 */
package com.galvonex.custom.business.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.OrderDetailBinding;
import app.databinding.OrderItemBinding;
import app.order.listeners.OpenOrderDetailClickListener;
import app.order.listeners.OpenRefundRecordClickListener;
import app.order.listeners.OpenRefundRecordListClickListener;
import app.order.listeners.OrderGoodsAdapter;
import app.order.listeners.OrderItemPayRefundClickListener;
import app.order.listeners.OrderItemPayStringClickListener;
import app.order.listeners.OrderSubListApplyClickListener;
import app.order.listeners.OrderSubListDetailClickListener;
import app.order.listeners.OrderSubListErrorCallback;
import app.order.listeners.OrderSubListOpenDetailListener;
import app.order.listeners.OrderSubListPageConsumer;
import com.bumptech.glide.Glide;
import app.text.StringUtils2;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.R;
import com.galvonex.custom.business.home.ImgConfigBean;
import com.galvonex.custom.common.SpaceItemDecoration;
import com.galvonex.custom.common.base.BasicListFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.common.widget.MarqueeTextView;
import com.galvonex.custom.utils.StringUtils;
import com.galvonex.custom.utils.UnitConverterUtils;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import java.util.List;

/**
 * 订单状态子列表Fragment
 * 按订单状态展示订单列表
 */
public class OrderSubListFragment extends BasicListFragment<OrderItemData> {

    /**
     * Bundle key for the order state filter; newInstance writes it and onCreate reads it back.
     */
    private static final String STATE = "state";
    private static final String EXTRA_ORDER_ITEM_DATA = "orderItemData";

    /**
     * State filter sent with every list request as is; it stays null when the arguments hold no
     * state key, or when there are no arguments at all.
     */
    private Integer state;
    /**
     * Keyword sent with each request; it starts empty and changes only through setSearchKeyword,
     * so later resume and event reloads keep the last search.
     */
    private String searchKeyword = "";
    /**
     * Holds the list request subscriptions so that onDestroy can cancel them together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Formats amounts with exactly two decimals, so 12.5 becomes "12.50" and 0 becomes "0.00",
     * using DecimalFormat's default HALF_EVEN rounding; all rows share the instance, which is not
     * thread-safe, and only onBindViewHolder uses it.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    /**
     * Puts the state filter into the arguments. A null state writes no key at all, so onCreate
     * reads it back as null rather than 0, which keeps "no filter" apart from state 0.
     */
    public static OrderSubListFragment newInstance(Integer state) {
        OrderSubListFragment fragment = new OrderSubListFragment();
        Bundle bundle = new Bundle();
        if (state != null) {
            bundle.putInt(STATE, state);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Hides the base fragment's toolbar for this list.
        viewModel.toolbarViewModel.toolbarVisibleObservable.set(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; EventBus throws if the same instance registers
        // twice, and onCreate runs once per instance.
        EventBus.getDefault().register(this);
        // Created before any load can run; addDisposable would otherwise create it lazily.
        compositeDisposable = new CompositeDisposable();
        if (getArguments() != null) {
            // containsKey tells a missing state apart from 0, because Bundle.getInt returns 0 for
            // an absent key.
            if (getArguments().containsKey(STATE)) {
                this.state = getArguments().getInt(STATE);
            } else {
                this.state = null;
            }
        }
    }

    @Override
    public void addItemDecoration() {
        super.addItemDecoration();
        // Adds the spacing only when the RecyclerView has no decoration yet, including any that
        // super.addItemDecoration may have added, so repeated calls do not stack gaps.
        if (binding.recycleview.getItemDecorationCount() == 0) {
            // Converts 1 dp to pixels for the current screen and uses it for both spacing
            // arguments.
            int space = UnitConverterUtils.dip2px(getActivity(), 1);
            binding.recycleview.addItemDecoration(new SpaceItemDecoration(space, space));
        }
    }


    @Override
    public void loadData() {
        // Requests page pageId with up to 20 orders for the current state and keyword, through
        // RxUtils.schedulersTransformer. Successes go to OrderSubListPageConsumer and failures to
        // DefaultErrorConsumer wrapping OrderSubListErrorCallback, both built with this fragment.
        // Each reload in this class sets pageId to 1 before calling here.
        addDisposable(Api.apiService().getMemberOrderList(
                        state, searchKeyword, pageId, 20
                ).compose(RxUtils.schedulersTransformer())
                .subscribe(new OrderSubListPageConsumer(this),
                        new DefaultErrorConsumer(new OrderSubListErrorCallback(this)))
        );
    }



    /**
     * Maps the order's integer state to its card label; -1 through 7 each have a label, and any
     * other value, for example 8, gives "未知状态".
     */
    private String getOrderStatusText(int state) {
        // 根据状态值获取对应的状态文本
        switch (state) {
            case -1:
                return "待选品";
            case 0:
                return "待接单";
            case 1:
                return "待付款";
            case 2:
                return "已支付";
            case 3:
                return "配送中";
            case 4:
                return "已完成";
            case 5:
                return "已取消";
            case 6:
                return "同意退货";
            case 7:
                return "退货申请中";
            default:
                return "未知状态";
        }
    }

    /**
     * Picks one drawable for each state from 0 to 7, with white text in every case. State -1 has a
     * label but no case here, so it gets the default white_grey_stroke drawable. Both background
     * and text color are set on every call because the TextView is reused across rows.
     */
    private void setStatusBackground(TextView tvOrderStatus, int state) {
        switch(state) {
            case 0:
                //待接单
                tvOrderStatus.setBackgroundResource(R.drawable.bg_order_wait_pay); //设置背景颜色
                tvOrderStatus.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 1:
                //待付款
                tvOrderStatus.setBackgroundResource(R.drawable.bg_order_wait); //设置背景颜色
                tvOrderStatus.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 2:
                //已支付
                tvOrderStatus.setBackgroundResource(R.drawable.bg_order_sh); //设置背景颜色
                tvOrderStatus.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 3:
                //配送中
                tvOrderStatus.setBackgroundResource(R.drawable.bg_order_offline); //设置背景颜色
                tvOrderStatus.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 4:
                //已完成
                tvOrderStatus.setBackgroundResource(R.drawable.bg_order_distribute); //设置背景颜色
                tvOrderStatus.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 5:
                //已取消
                tvOrderStatus.setBackgroundResource(R.drawable.bg_order_clean); //设置背景颜色
                tvOrderStatus.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 6:
                //同意退货
                tvOrderStatus.setBackgroundResource(R.drawable.bg_order_state6); //设置背景颜色
                tvOrderStatus.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 7:
                //退货申请中
                tvOrderStatus.setBackgroundResource(R.drawable.bg_order_sustuo_blue); //设置背景颜色
                tvOrderStatus.setTextColor(getResources().getColor(android.R.color.white));
                break;
            default:
                tvOrderStatus.setBackgroundResource(R.drawable.white_grey_stroke); //设置背景颜色
                tvOrderStatus.setTextColor(getResources().getColor(android.R.color.white));
                break;
        }
    }



    @Override
    public void initAdapter() {
        // Builds the adapter on the base class's datas list, with item_order_list as the layout
        // for single-goods rows; the fragment becomes the item presenter before the base
        // setAdapter call.
        adapter = new SubListAdapter(getContext(), datas, R.layout.item_order_list);

        adapter.setItemPresenter(this);
        super.setAdapter(adapter);
    }

    /**
     * Binds orders into two card layouts. Type 1 is for orders with more than one goods detail and
     * is inflated from item_order_list_multi_goods as OrderItemBinding; type 0 covers the rest and
     * is cast to OrderDetailBinding. As an inner class it uses the fragment's priceFormat and
     * private helpers. Each bind sets text, visibility and listeners in both branches, because
     * holders are recycled between orders.
     */
    public class SubListAdapter extends BaseBindingAdapter<OrderItemData, OrderDetailBinding> {
        /**
         * Gives code that holds only a reference to the adapter access to the enclosing fragment.
         */
        public final OrderSubListFragment fragment = OrderSubListFragment.this;

        SubListAdapter(Context context, List<OrderItemData> datas, int layoutId) {
            super(context, datas, layoutId);
        }
            @Override
            public int getItemViewType(int position) {
                // Two or more details give type 1; one detail, no details or a null list give type
                // 0, so a single-item order uses the single-goods card.
                OrderItemData item = datas.get(position);
                // 多个商品的订单使用多商品布局
                if (item.getMemberOrderDetailDTOS() != null && item.getMemberOrderDetailDTOS().size() > 1) {
                    return 1;
                }
                return 0;
            }
            @Override
            public void onBindViewHolder(BaseBindingVH holder, int position) {
                OrderItemData itemData = datas.get(position);
                // Derives the type by the same rule as onCreateViewHolder, so the cast that
                // follows matches the binding class created for this holder.
                if (getItemViewType(position) == 1) {
                        OrderItemBinding itemBinding = (OrderItemBinding) holder.getBinding();
                        // 订单号
                        StringUtils2.appendAndSetText(
                                StringUtils2.newBuilderWith("订单号: "),
                                TextUtils.isEmpty(itemData.getOrderNo()) ? "" : itemData.getOrderNo(),
                                itemBinding.tvOrderNo
                        );
                        // 订单状态
                        String statusText = getOrderStatusText(itemData.getState());
                        itemBinding.tvOrderStatus.setText(statusText);
                        setStatusBackground(itemBinding.tvOrderStatus, itemData.getState());//设置背景颜色

                        // 店铺名称
                        StringUtils2.appendAndSetText(
                                StringUtils2.newBuilderWith("店铺："),
                                TextUtils.isEmpty(itemData.getMerchantName()) ? "" : itemData.getMerchantName(),
                                itemBinding.tvShopName
                        );

                        // 送货地址
                        StringUtils2.appendAndSetText(
                                StringUtils2.newBuilderWith("送货地址:"),
                                TextUtils.isEmpty(itemData.getAddressDetail()) ? "" : itemData.getAddressDetail(),
                                itemBinding.tvDeliveryAddress
                        );

                        // 送达时间
                        StringUtils2.appendAndSetText(
                                StringUtils2.newBuilderWith("送达时间:"),
                                TextUtils.isEmpty(itemData.getExpectedDeliveryStart()) ? "" : itemData.getExpectedDeliveryStart(),
                                itemBinding.tvDeliveryTime
                        );


                        // 总金额
                        itemBinding.tvTotalAmount.setText(
                                StringUtils2.newBuilderWith("¥").append(priceFormat.format(itemData.getTotalAmount())).toString()
                        );

                        //商品数量
                        int totalQuantity = 0;
                        // Sums quantities over all goods details and skips zero and negative
                        // values, so quantities 2, 0 and 3 show "共5件"; a null list shows "共0件".
                        if (itemData.getMemberOrderDetailDTOS() != null) {
                            for (OrderItemData.MemberOrderDetailDTOS detail : itemData.getMemberOrderDetailDTOS()) {
                                if (detail.getQuantity() > 0) {
                                    totalQuantity += detail.getQuantity();
                                }
                            }
                        }
                        itemBinding.tvGoodsCount.setText("共" + totalQuantity + "件");

                        //运费
                        if (itemData.getFreightAmount() != null &&
                                itemData.getFreightAmount().compareTo(BigDecimal.ZERO) > 0) {
                            // Freight shows only when it is present and above zero; 8 renders as
                            // "运费：8.00元", while null or 0 hides the view. Both branches set
                            // visibility so a recycled card does not keep the previous order's
                            // line.
                            String formattedFreight = StringUtils2
                                    .newBuilderWith("运费：")
                                    .append(priceFormat.format(itemData.getFreightAmount())).
                                    append("元").toString();
                            itemBinding.tvFreight.setText(formattedFreight);
                            itemBinding.tvFreight.setVisibility(View.VISIBLE);
                        } else {
                            itemBinding.tvFreight.setVisibility(View.GONE);
                        }

                        //搬运费
                        if (itemData.getCarryAmount() != null &&
                                itemData.getCarryAmount().compareTo(BigDecimal.ZERO) > 0) {
                            // Carry fee follows the same rule as freight, for example 15.5 shows
                            // as "搬运费：15.50元".
                            String formattedCarry = StringUtils2
                                    .newBuilderWith("搬运费：")
                                    .append(priceFormat.format(itemData.getCarryAmount()))
                                    .append("元").toString();
                            itemBinding.tvCarryAmount.setText(formattedCarry);
                            itemBinding.tvCarryAmount.setVisibility(View.VISIBLE);
                        } else {
                            itemBinding.tvCarryAmount.setVisibility(View.GONE);
                        }

                        // 下单时间
                        itemBinding.tvCreateTime.setText(StringUtils2.newBuilderWith("下单时间:")
                                .append(TextUtils.isEmpty(itemData.getPlaceOrderTime()) ? "" : itemData.getPlaceOrderTime())
                                .toString()
                        );
                        // Each bind creates a new horizontal layout manager and OrderGoodsAdapter,
                        // replacing what the recycled card held, so the thumbnail strip shows this
                        // order's details.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        itemBinding.rvGoodsList.setLayoutManager(linearLayoutManager);
                        // The ll container and the whole card each get their own listener object,
                        // built with this adapter and the order.
                        itemBinding.ll.setOnClickListener(new OpenOrderDetailClickListener(
                                this, itemData
                        ));
                        // The goods adapter receives the order's detail list and the order itself,
                        // with item_order_goods_thumb as its row layout.
                        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(this, getContext(), itemData.getMemberOrderDetailDTOS(), R.layout.item_order_goods_thumb, itemData);
                        itemBinding.rvGoodsList.setAdapter(orderGoodsAdapter);
                        Button button = itemBinding.btnPay;
                        button.setText("");
                        button.setVisibility(View.GONE);
                        // The strip below appears only for completed orders; see
                        // bindActivityStatus.
                        updateButtonByStatus(itemData, button, itemData.getState());
                        bindActivityStatus(
                                itemBinding.llActivityStatus,
                                itemBinding.vLine,
                                itemBinding.tvActivityStatus,
                                itemBinding.tvActivityTitle,
                                itemData
                        );
                        // 点击事件
                        holder.itemView.setOnClickListener(new OrderSubListOpenDetailListener(
                                this, itemData
                        ));
                        // The after-sales label shows the refund count, for example 2 as "2笔售后",
                        // and hides when the count is null or zero; here its click goes to the
                        // record-list listener.
                        if(itemData.getMemberOrderRefundCount() != null && itemData.getMemberOrderRefundCount() > 0) {
                            itemBinding.tvSh.setVisibility(View.VISIBLE);
                            itemBinding.tvSh.setText(itemData.getMemberOrderRefundCount()+"笔售后");
                            itemBinding.tvSh.setOnClickListener(new OpenRefundRecordListClickListener(
                                    this, itemData
                            ));
                        } else {
                            itemBinding.tvSh.setVisibility(View.GONE);
                        }
                        // The listener is attached even when updateButtonByStatus left the button
                        // hidden; it receives this card's binding and order.
                        itemBinding.btnPay.setOnClickListener(new OrderItemPayStringClickListener(this, itemBinding, itemData));
                    } else {
                        // 数据绑定
                        OrderDetailBinding orderDetailBinding = (OrderDetailBinding) holder.getBinding();
                        // 订单号
                        StringUtils2.appendAndSetText(
                                StringUtils2.newBuilderWith("订单号: "),
                                TextUtils.isEmpty(itemData.getOrderNo()) ? "" : itemData.getOrderNo(),
                                orderDetailBinding.tvOrderNo
                        );
                        // 订单状态
                        String statusText = getOrderStatusText(itemData.getState());
                        orderDetailBinding.tvOrderStatus.setText(statusText);
                        setStatusBackground(orderDetailBinding.tvOrderStatus, itemData.getState());//设置背景颜色


                        //运费
                        if (itemData.getFreightAmount() != null &&
                                itemData.getFreightAmount().compareTo(BigDecimal.ZERO) > 0) {
                            // Freight and carry fee use the same non-null, above-zero rule as the
                            // multi-goods card.
                            String formattedFreight = StringUtils2
                                    .newBuilderWith("运费：")
                                    .append(priceFormat.format(itemData.getFreightAmount()))
                                    .append("元").toString();
                            orderDetailBinding.tvFreight.setText(formattedFreight);
                            orderDetailBinding.tvFreight.setVisibility(View.VISIBLE);
                        } else {
                            orderDetailBinding.tvFreight.setVisibility(View.GONE);
                        }

                        //搬运费
                        if (itemData.getCarryAmount() != null &&
                                itemData.getCarryAmount().compareTo(BigDecimal.ZERO) > 0) {
                            String formattedCarry = StringUtils2
                                    .newBuilderWith("搬运费：")
                                    .append(priceFormat.format(itemData.getCarryAmount()))
                                    .append("元").toString();
                            orderDetailBinding.tvCarryAmount.setText(formattedCarry);
                            orderDetailBinding.tvCarryAmount.setVisibility(View.VISIBLE);
                        } else {
                            orderDetailBinding.tvCarryAmount.setVisibility(View.GONE);
                        }
                        // 店铺名称
                        StringUtils2.appendAndSetText(
                                StringUtils2.newBuilderWith("店铺："),
                                TextUtils.isEmpty(itemData.getMerchantName()) ? "" : itemData.getMerchantName(),
                                orderDetailBinding.tvShopName
                        );
                        // 送货地址
                        orderDetailBinding.tvDeliveryAddress.setText(StringUtils2.newBuilderWith("送货地址:")
                                .append(
                                        TextUtils.isEmpty(itemData.getAddressDetail()) ? "" : itemData.getAddressDetail()
                                )
                                .toString());
                        // 送达时间
                        String deliveryTimeString ="";
                        // The multi-goods card shows the raw start value, but this card shows a
                        // range. The range is built only when both start and end exist: each is
                        // passed through StringUtils.extractDate and the two are joined with " 至
                        // ". If either is null, the label reads just "送达时间:".
                        if(itemData.getExpectedDeliveryStart() != null && itemData.getExpectedDeliveryEnd() != null) {
                            deliveryTimeString = StringUtils2.concatThree(StringUtils.extractDate(itemData.getExpectedDeliveryStart()), " 至 ", StringUtils.extractDate(itemData.getExpectedDeliveryEnd()));
                        }
                        orderDetailBinding.tvDeliveryTime.setText("送达时间:" + deliveryTimeString);
                        // 总金额
                        orderDetailBinding.tvTotalAmount.setText(StringUtils2.newBuilderWith("¥")
                                .append(priceFormat.format(itemData.getTotalAmount()))
                                .toString());
                        // 下单时间
                        orderDetailBinding.tvCreateTime.setText(StringUtils2.newBuilderWith("下单时间:")
                                .append(
                                        TextUtils.isEmpty(itemData.getPlaceOrderTime()) ? "" : itemData.getPlaceOrderTime()
                                )
                                .toString());
                        // 商品图片
                        if (itemData.getMemberOrderDetailDTOS() != null && !itemData.getMemberOrderDetailDTOS().isEmpty()) {
                            // Loads the first detail's image with the logo as placeholder. With no
                            // details, the ImageView is cleared so a recycled card does not keep
                            // another order's picture.
                            Glide.with(getContext())
                                    .load(itemData.getMemberOrderDetailDTOS().get(0).getGoodsImg())
                                    .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                                    .into(orderDetailBinding.ivGoods);
                        } else {
                            Glide.with(getContext()).clear(orderDetailBinding.ivGoods);
                        }
                        // Same refund-count label as the multi-goods card, but the click goes to
                        // OpenRefundRecordClickListener rather than the list variant.
                        if(itemData.getMemberOrderRefundCount() != null && itemData.getMemberOrderRefundCount() > 0) {
                            orderDetailBinding.tvSh.setVisibility(View.VISIBLE);
                            orderDetailBinding.tvSh.setText(itemData.getMemberOrderRefundCount()+"笔售后");
                            orderDetailBinding.tvSh.setOnClickListener(new OpenRefundRecordClickListener(
                                    this, itemData
                            ));
                        } else {
                            orderDetailBinding.tvSh.setVisibility(View.GONE);
                        }

                        // 根据订单状态更新UI
                        Button button = orderDetailBinding.btnPay;
                        button.setText("");
                        button.setVisibility(View.GONE);
                        updateButtonByStatus(itemData, button, itemData.getState());
                        bindActivityStatus(
                                orderDetailBinding.llActivityStatus,
                                orderDetailBinding.vLine,
                                orderDetailBinding.tvActivityStatus,
                                orderDetailBinding.tvActivityTitle,
                                itemData
                        );
                        // The single-goods card uses OrderSubListDetailClickListener for the card
                        // and OrderItemPayRefundClickListener for the button, both built with this
                        // adapter and the order.
                        holder.itemView.setOnClickListener(new OrderSubListDetailClickListener(
                                this, itemData
                        ));
                        orderDetailBinding.btnPay.setOnClickListener(new OrderItemPayRefundClickListener(
                                this, orderDetailBinding, itemData
                        ));
                    }
                }

            @Override
            public BaseBindingVH onCreateViewHolder(ViewGroup parent, int viewType) {
                // Only type 1 is inflated here. Type 0 goes to the base implementation, which
                // initAdapter gave R.layout.item_order_list.
                if (viewType == 1) {
                    LayoutInflater inflater = getLayoutInflater();
                    OrderItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_list_multi_goods, parent, false);
                    return new BaseBindingVH<>(binding);
                } else {
                    return super.onCreateViewHolder(parent, viewType);
                }
            }
    }



    @Override
    public void onClick(View view) {

    }



    /**
     * 收到刷新订单事件时重新加载列表
     * @param event
     */
    @Subscribe
    public void onEvent(Object event) {
        // Only a String equal to onRefreshSlectOrder triggers a reload from the first page, spelled
        // exactly as written here. Every other event is ignored.
        if(event instanceof String) {
            // Because the parameter is Object, EventBus delivers every posted event here, and the
            // type and value checks pick out the one that matters; the match is case-sensitive.
            String messageEvent = (String) event;
            if(messageEvent.equals("onRefreshSlectOrder")) {
                pageId = 1;
                loadData();
            }
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in onCreate so events stop reaching this fragment;
        // disposing then cancels any request still running so its consumers do not fire afterward.
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            // A disposed CompositeDisposable immediately disposes anything added later, so a
            // loadData call after this point is cancelled at once.
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        // This reloads from the first page on every resume, with the current keyword, so the list
        // reflects changes made on other screens.
        super.onResume();
        pageId = 1;
        loadData(); //刷新当次状态的订单
    }
    /**
     * Creates the container on first use, so a load requested before onCreate is still tracked.
     */
    private void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 设置搜索关键词
     */
    public void setSearchKeyword(String keyword) {
        // The new keyword applies to this reload and all later ones, and is stored as given, with
        // no null check; pageId goes back to 1 so results start from the first page.
        this.searchKeyword = keyword;
        this.pageId = 1;
        loadData();
    }


    /**
     * Chooses the action button from the order state. State 1 shows "去支付"; state 4 shows "退货申请"
     * only when some goods detail has a refundable quantity above zero; every other state,
     * including 0, leaves the button hidden. Text and visibility are cleared first, so each call
     * starts hidden.
     */
    private void updateButtonByStatus(OrderItemData itemData, View btn, int state) {
        // 默认不显示按钮
        ((Button) btn).setText("");
        btn.setVisibility(View.GONE);
        switch (state) {
            case 1: // 待付款
                btn.setVisibility(View.VISIBLE);
                ((Button)btn).setText("去支付");
                break;

            case 0: // 待接单 - 不显示按钮
                btn.setVisibility(View.GONE);
                break;

            case 4: // 已完成 - 有可退商品时显示退货按钮
                // Stops at the first detail whose refundable quantity is above zero. Refundable
                // quantities null, 0 and 2 show the button; all null or 0, or a null detail list,
                // keep it hidden.
                boolean canKeep = false;
                if(itemData.getMemberOrderDetailDTOS() != null) {
                    for (OrderItemData.MemberOrderDetailDTOS product: itemData.getMemberOrderDetailDTOS()) {
                        if(product.getRefundableQuantity() != null && product.getRefundableQuantity() > 0) {
                            canKeep = true;
                            break;
                        }
                    }
                }
                if(canKeep) {
                    btn.setVisibility(View.VISIBLE);
                    ((Button)btn).setText("退货申请");
                } else {
                    btn.setVisibility(View.GONE);
                }
                break;

            default:
                // 默认不显示
                btn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the activity strip only for completed orders (state 4) that have an activity config,
     * an application, or both. Otherwise it hides the strip and its divider line and removes the
     * strip's click listener. The status label's text and background come from
     * getActivityStatusInfo.
     */
    private void bindActivityStatus(LinearLayout llActivityStatus, View vLine, TextView tvActivityStatus, MarqueeTextView tvActivityTitle, OrderItemData itemData) {
        if(itemData.getState() != 4) {
            llActivityStatus.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            llActivityStatus.setOnClickListener(null);
            return;
        }
        ActivityStatusInfo activityStatusInfo = getActivityStatusInfo(itemData);
        if(activityStatusInfo == null) {
            llActivityStatus.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            llActivityStatus.setOnClickListener(null);
            return;
        }
        llActivityStatus.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);

        String title = "";
        // The config title wins whenever it is non-null, even if empty. A config title of "" is
        // therefore kept, then replaced by "门店活动", and the application's title is never tried.
        if(itemData.getImgConfigDTO() != null && itemData.getImgConfigDTO().getTitle() != null) {
            title = itemData.getImgConfigDTO().getTitle();
        } else if(itemData.getMemberActivityApplyDTO() != null && itemData.getMemberActivityApplyDTO().getActivityTitle() != null) {
            title = itemData.getMemberActivityApplyDTO().getActivityTitle();
        }
        if(TextUtils.isEmpty(title)) {
            title = "门店活动";
        }
        tvActivityTitle.setText(title);

        tvActivityStatus.setText(ActivityStatusInfo.getText(activityStatusInfo));
        tvActivityStatus.setBackgroundResource(ActivityStatusInfo.getBackgroundRes(activityStatusInfo));
        // Here this is the fragment, unlike the listeners built inside SubListAdapter, which
        // receive the adapter.
        tvActivityStatus.setOnClickListener(new OrderSubListApplyClickListener(
                this, itemData
        ));
    }

    /**
     * Neither config nor application gives null, which hides the strip. An application without a
     * config gives "活动已过期", and a config without an application gives "去参与". When both are
     * present, the application's audit status decides.
     */
    private ActivityStatusInfo getActivityStatusInfo(OrderItemData itemData) {
        ImgConfigBean imgConfigDTO = itemData.getImgConfigDTO();
        OrderItemData.MemberActivityApplyDTO memberActivityApplyDTO = itemData.getMemberActivityApplyDTO();
        if(imgConfigDTO == null && memberActivityApplyDTO == null) {
            return null;
        } else if(imgConfigDTO == null){
            //imgConfigDTO 等于空，memberActivityApplyDTO不等于空
            return new ActivityStatusInfo("活动已过期", R.drawable.bg_activity_status_over);
        } else if(memberActivityApplyDTO == null) {
            //imgConfigDTO 不等于空，memberActivityApplyDTO等于空
            return new ActivityStatusInfo("去参与", R.drawable.bg_activity_status);
        } else {
           return getAuditStatusInfo(memberActivityApplyDTO.getAuditStatus());
        }
    }

    /**
     * Null and 0 both read "待审核", 1 reads "审核通过", 2 reads "审核驳回", and any other value, for example
     * 3, reads "审核中".
     */
    private ActivityStatusInfo getAuditStatusInfo(Integer auditStatus) {
        if(auditStatus == null) {
            return new ActivityStatusInfo("待审核", R.drawable.bg_activity_status);
        }

        switch (auditStatus) {
            case 0:
                return new ActivityStatusInfo("待审核", R.drawable.bg_activity_status);

            case 1:
                return new ActivityStatusInfo("审核通过", R.drawable.bg_activity_status_over);

            case 2:
                return new ActivityStatusInfo("审核驳回", R.drawable.bg_activity_status_error);

            default:
                return new ActivityStatusInfo("审核中", R.drawable.bg_activity_status_over);
        }
    }

    /**
     * Immutable pair of a label and a drawable resource id for the activity status view. The
     * accessors are static and take the instance, as bindActivityStatus calls them, and a null
     * argument throws NullPointerException.
     */
    public static class ActivityStatusInfo {

        private final String text;
        private final int backgroundRes;

        public ActivityStatusInfo(String text, int backgroundRes) {
            this.text = text;
            this.backgroundRes = backgroundRes;
        }

        public static String getText(ActivityStatusInfo activityStatusInfo) {
            return activityStatusInfo.text;
        }

        public static int getBackgroundRes(ActivityStatusInfo activityStatusInfo) {
            return activityStatusInfo.backgroundRes;
        }
    }
}
