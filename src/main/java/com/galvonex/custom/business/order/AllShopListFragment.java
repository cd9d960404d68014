/*
 * Shows the merchant quotes for one member order. It takes a serialized CartMerchantGroup from its
 * arguments, sends the ids of the checked cart goods with the order id to the API, and lists the
 * merchants that come back. Each merchant row shows name, sales, distance, door image, freight
 * labels, a horizontal list of quoted goods and the total. The order button writes the chosen
 * merchant and its quoted sku ids and prices into that same cartMerchantGroup and opens
 * OrderFinalConfirmFragment with it. EventBus registration and compositeDisposable both run from
 * onCreate to onDestroy.
 */
package com.galvonex.custom.business.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.R;
import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.home.ShopItemData;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import app.databinding.GoodsCardItemBinding;
import app.databinding.PageListBinding;
import app.databinding.ShopItemBinding;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.content.Context;
import app.order.listeners.AllShopLoadingConsumer;
import app.order.listeners.AllShopErrorCallback;
import app.order.listeners.ShopMerchantQualificationClickListener;

public class AllShopListFragment extends BasicFragment<PageListBinding, ToolbarViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_all_shop_list;
    }

    /**
     * Starts empty and is replaced by the argument value in initData when arguments exist. The
     * order button then mutates this one object for every row before passing it on, so cart
     * entries keep sku and price values written by earlier clicks unless a new match overwrites
     * them.
     */
    private CartMerchantGroup cartMerchantGroup = new CartMerchantGroup();

    /**
     * Filled only by the API callback in initData, which appends to it; the adapter is built over
     * this list, so rows appear after notifyDataSetChanged.
     */
    public List<ShopItemData> datas = new ArrayList<>();
    private BaseBindingAdapter<ShopItemData, ShopItemBinding> adapter;
    /**
     * Created in onCreate and disposed in onDestroy; addDisposable also creates it if it is still
     * null.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * 统一添加到 CompositeDisposable 中管理
     */
    private void addDisposable(Disposable disposable) {
        // After onDestroy the field is not null but already disposed, and RxJava's
        // CompositeDisposable disposes anything added to it from then on at once.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    private BigDecimal calculateTotalPrice(List<ShopItemData.GoodsDTOSDTO> goods) {
        BigDecimal total = new BigDecimal("0");

        if (goods != null && !goods.isEmpty()) {
            for (ShopItemData.GoodsDTOSDTO item : goods) {
                java.math.BigDecimal itemTotal = new java.math.BigDecimal(String.valueOf(item.getAmount()));
                total = total.add(itemTotal); // 累加到总价
            }
        }

        return total;
    }

    @Override
    public void onClick(View v) {

    }

    // 更新列表是否为空
    private void updateEmptyView() {

        // Called only after a successful response, so until then, and after a failed one, both
        // views keep their layout visibility.
        if (datas == null || datas.isEmpty()) {

            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recycleview.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recycleview.setVisibility(View.VISIBLE);
        }
    }

    public void initAdapter() {
        // Needs binding to exist, and must run before the request in initData because the response
        // callback notifies this adapter.
        adapter = new ShopListAdapter(getContext(), datas, R.layout.item_merchant_quote);


        binding.recycleview.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.recycleview.setAdapter(adapter);

    }

    public class ShopListAdapter extends BaseBindingAdapter<ShopItemData, ShopItemBinding> {
        /**
         * Exposes the enclosing fragment to code that holds only the adapter.
         */
        public final AllShopListFragment allShopListFragment = AllShopListFragment.this;

        ShopListAdapter(Context context, List<ShopItemData> datas, int layoutId) {
            super(context, datas, layoutId);
        }
            @Override
            public void onBindViewHolder(BaseBindingVH<ShopItemBinding> holder, @SuppressLint("RecyclerView") int position) {
                super.onBindViewHolder(holder, position);
                final ShopItemBinding itemBinding = holder.getBinding();
                // Each bind recreates the row's click listeners and its nested goods adapter, so
                // those parts carry nothing over from a previously bound merchant.
                ShopItemData data = datas.get(position);

                CartMerchantGroup.MerchantInfoDTODTO itemInfoDTO = data.getMerchantInfoDTO();


                itemBinding.tvShopName.setText(data.getMerchantInfoDTO().getMerchantName());
                // A null order count shows "已售:0单"; a count of 12 shows "已售:12单".
                itemBinding.tvSales.setText("已售:" + (data.getMerchantInfoDTO().getOrderCount() != null ? data.getMerchantInfoDTO().getOrderCount() + "单" : "0单"));
                // Keeps one decimal place using the default locale, so a distance of 3.27 shows as
                // "3.3km".
                itemBinding.tvDistance.setText(String.format("%.1f", data.getMerchantInfoDTO().getMerchantDistance()) + "km");

                //load shop img
                Glide.with(getContext())
                        .load(data.getMerchantInfoDTO().getDoorImg())
                        .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                        .into(itemBinding.iv);

                // Status 0 shows both labels; 1 and 2 show only the first label, each with its own
                // text, and hide the second. Any other value matches no branch, so both labels
                // keep the visibility and text the recycled view last had.
                if (itemInfoDTO.getFreightStatus() == 0) {
                    itemBinding.tvMyf.setVisibility(View.VISIBLE);
                    itemBinding.tvMbyf.setVisibility(View.VISIBLE);
                    itemBinding.tvMyf.setText("免运费");
                    itemBinding.tvMbyf.setText("免搬运费");
                }

                if (itemInfoDTO.getFreightStatus() == 1) {
                    itemBinding.tvMyf.setVisibility(View.VISIBLE);
                    itemBinding.tvMbyf.setVisibility(View.GONE);
                    itemBinding.tvMyf.setText("免搬运费");
                }

                if (itemInfoDTO.getFreightStatus() == 2) {
                    itemBinding.tvMyf.setVisibility(View.VISIBLE);
                    itemBinding.tvMbyf.setVisibility(View.GONE);
                    itemBinding.tvMyf.setText("免运输费");
                }

                // The listener receives this adapter and the row's data.
                itemBinding.iv.setOnClickListener(new ShopMerchantQualificationClickListener(this, data));

                // Each row gets its own horizontal layout manager because a RecyclerView cannot
                // share one.
                LinearLayoutManager layoutManager = new LinearLayoutManager((getActivity()));
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                itemBinding.rvGoodsList.setLayoutManager(layoutManager);
//包含的商品list

                itemBinding.btnOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // position is the one captured when the row was bound, as the SuppressLint
                        // annotation allows, so the click reads whatever datas holds at that index
                        // when it fires.
                        cartMerchantGroup.setMerchantInfoDTO(datas.get(position).getMerchantInfoDTO());

                        List<ShopItemData.GoodsDTOSDTO> goodsDTOS = datas.get(position).getGoodsDTOS();
                        if (goodsDTOS != null && !goodsDTOS.isEmpty()) {
                            List<CartMerchantGroup.MemberCartDTOSDTO> memberCartList = cartMerchantGroup.getMemberCartDTOS();
                            if (memberCartList != null && !memberCartList.isEmpty()) {
                                // For each quoted good, the first cart entry whose goods id equals
                                // the good's id, or whose sku id equals the good's sku id, takes
                                // the quote. The break ends only the inner loop, so one cart entry
                                // can be overwritten by several goods and the last match wins.
                                for (ShopItemData.GoodsDTOSDTO goodsDTOSDTO : goodsDTOS) {
                                    for (CartMerchantGroup.MemberCartDTOSDTO memberCartDTOSDTO : memberCartList) {
                                        if (memberCartDTOSDTO.getGoodsId() != null && memberCartDTOSDTO.getGoodsId().equals(goodsDTOSDTO.getId())
                                                ||
                                                memberCartDTOSDTO.getGoodsSkuId() != null && memberCartDTOSDTO.getGoodsSkuId().equals(goodsDTOSDTO.getGoodsSkuId())
                                        ) {
                                            // Example: a cart entry with goods id "A" and a quoted
                                            // good with id "A", sku "S1" and amount 12.5 leave the
                                            // entry with sku "S1" and price 12.5.
                                            memberCartDTOSDTO.setGoodsSkuId(goodsDTOSDTO.getGoodsSkuId());
                                            memberCartDTOSDTO.setPrice(goodsDTOSDTO.getAmount());
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // The whole group, with the clicked merchant's info and updated cart
                        // entries, goes to the confirmation screen under the same key initData
                        // reads it from.
                        bundle.putSerializable("cartMerchantGroup", cartMerchantGroup);
                        startContainerActivity(OrderFinalConfirmFragment.class.getCanonicalName(), bundle);
                    }
                });



                // The nested list is built over the row's own goods list and reads each item from
                // data by index.
                BaseBindingAdapter<ShopItemData.GoodsDTOSDTO, GoodsCardItemBinding> adapter2 = new BaseBindingAdapter<ShopItemData.GoodsDTOSDTO, GoodsCardItemBinding>(getContext(), data.getGoodsDTOS(), R.layout.item_shop_quote_goods) {
                    @Override
                    public void onBindViewHolder(BaseBindingVH<GoodsCardItemBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);
                        final GoodsCardItemBinding itemBinding2 = holder.getBinding();
                        final ShopItemData.GoodsDTOSDTO itemData = data.getGoodsDTOS().get(position);

                        itemBinding2.tvGoodsName.setText(itemData.getGoodsName());
                        // An amount of 12.5 and quantity 2 show as "¥12.5 x 2".
                        itemBinding2.tvPrice.setText(new StringBuilder("¥").append(itemData.getAmount()).append(" x ").append(itemData.getQuantity()).toString());
                        Glide.with(getContext())
                                .load(itemData.getCoverImageUrl())
                                .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                                .into(itemBinding2.iv);
                    }
                };

                itemBinding.rvGoodsList.setAdapter(adapter2);

                // The total is the server value on the row, not a sum of the goods shown.
                itemBinding.tvTotalPrice.setText("" + data.getTotalAmount());

            }
    }



    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("商家报价");


        if (getArguments() != null) {
            // Without arguments the empty default group stays, and the request below still reads
            // its member order.
            cartMerchantGroup = (CartMerchantGroup) getArguments().getSerializable("cartMerchantGroup");
        }

        initAdapter();

        //需要创建订单的商品信息
        List<String> goodsIds = new ArrayList<>();

        List<CartMerchantGroup.MemberCartDTOSDTO> memberCartDTOS = cartMerchantGroup.getMemberCartDTOS();
        if (memberCartDTOS != null && !memberCartDTOS.isEmpty()) {
            for (CartMerchantGroup.MemberCartDTOSDTO item : memberCartDTOS) {
                // Only checked entries that have both a quantity and a goods id are sent;
                // unchecked or incomplete entries are left out of the request.
                if (item.isChecked() && item.getQuantity() != null && item.getGoodsId() != null) {
                    goodsIds.add(item.getGoodsId());
                }
            }
        }

        // The order id comes from the group's member order, so the group used here must return a
        // non-null getMemberOrderDTO.
        MerchantGoodsRequest merchantGoodsRequest = new MerchantGoodsRequest(cartMerchantGroup.getMemberOrderDTO().getId(), goodsIds);

        // The consumer given to doOnSubscribe runs when the request is subscribed. The success
        // callback calls dismissDialog before checking the result, and errors go to
        // DefaultErrorConsumer with AllShopErrorCallback.
        addDisposable(Api
                .apiService()
                .getMerchantAndGoodsByMemberOrderld(merchantGoodsRequest)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new AllShopLoadingConsumer(this))
                .subscribe(r -> {
                    dismissDialog();
                    if (r.isSuceess()) {
                        List<ShopItemData> data = r.data;
                        // Appends rather than replaces, so running initData again on the same
                        // instance adds the merchants a second time.
                        datas.addAll(data);
                        adapter.notifyDataSetChanged();
                        updateEmptyView();
                    } else {
                        // A response that is not a success shows its msg and leaves the list and
                        // empty view unchanged.
                        ToastUtils.showShort(r.msg);
                    }
                }, new DefaultErrorConsumer(new AllShopErrorCallback(this))));


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Because onEvent takes Object, it is called for
        // posted events of any type and does its own filtering.
        EventBus.getDefault().register(this);
        compositeDisposable=new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.dispose(); // 释放所有订阅
        }
    }

    @Subscribe
    public void onEvent(Object o) {
        if (o instanceof String) {
            // Only this exact string closes the host activity; other strings and other types are
            // ignored.
            if (o.equals("onRefreshSlectOrder")) {
                getActivity().finish();
            }
        }
    }


    private String calculateDistance(double lat1, double lon1) {
        // 这里简单假设一个固定的距离
        double calculatedDistance = 2.0;

        // 返回计算的距离（加上单位）
        return calculatedDistance + "km";
    }

}
