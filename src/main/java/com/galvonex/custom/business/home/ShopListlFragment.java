/*
 * Shows a paged list of stores, each with a horizontal strip of its goods, fetched from the
 * merchant-and-goods endpoint using sort, category, brand, location and name filters. newInstance
 * packs the filters into arguments, and onCreate unpacks them into fields and registers with
 * EventBus. loadData sends those fields with the base list's pageId and hands the rows to the base
 * list's data methods. refreshWithNewAddress and setSearchKeyword change filters, reset to page 1
 * and reload. Every subscription goes into one CompositeDisposable, which onDestroy disposes at
 * the same time as it unregisters from EventBus.
 */
package com.galvonex.custom.business.home;

import com.galvonex.custom.R;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.business.mine.StoreInfoFragment;
import com.galvonex.custom.common.base.BasicListFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import app.text.StringUtils2;
import com.bumptech.glide.Glide;
import app.databinding.ShopProductItemBinding;
import app.databinding.CommodityItemBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 门店列表Fragment
 */
public class ShopListlFragment extends BasicListFragment<ShopItemData> {


    /**
     * Name filter sent with each request. It starts empty because newInstance does not carry it,
     * and only refreshWithNewAddress and setSearchKeyword change it.
     */
    private String merchantName = "";

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     * Renaming a key on only one side makes onCreate fall back to its defaults.
     */
    private static final String SORTTYPE = "sortType"; // 排序类型
    private static final String BRAND = "brandId"; // 品牌
    private static final String CATEGORY = "categoryId"; // 分类
    private static final String LONGITUDE = "longitude";
    private static final String LATITUDE = "latitude";

    // 排序类型
    private int sortType;
    private String brandId; // 品牌
    private String categoryId; // 分类
    /**
     * Boxed so they can be passed straight into the request. They stay null until onCreate reads
     * arguments or refreshWithNewAddress sets them.
     */
    private Double longitude;
    private Double latitude;


    @Override
    public void initData() {
        super.initData();
        viewModel.toolbarViewModel.toolbarVisibleObservable.set(View.GONE);
    }


    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }


    // RxJava CompositeDisposable（管理订阅）
    private CompositeDisposable compositeDisposable;
    /**
     * Creates the container on first use. After onDestroy has disposed it, RxJava disposes any
     * subscription added to it at once, so a request started that late is cancelled immediately.
     */
    private void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }



    @Override
    public void loadData() {

        // Requests 20 records for the current pageId. Page 1 replaces the rows (datas, which the
        // rows read); later pages are appended.
        addDisposable(Api.apiService()
                .getMerchantAndGoodsListByCategoryId(sortType, merchantName, categoryId,brandId,longitude,latitude,pageId,20)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        response -> {
                            // Rows are applied only after initAdapter has built the adapter. A
                            // response that arrives before that is dropped, and finishRefresh is
                            // not called for it.
                            if(adapter!=null){
                                if (isFristPage()) {
                                    clearData();
                                }
                                // A response without data leaves the list as it is (empty on page 1).
                                if (response != null && response.data != null) {
                                    addData(response.data);
                                }
                                finishRefresh();
                            }

                        },
                        new DefaultErrorConsumer(error -> {
                            // On any error clearData is not called, so rows from earlier pages
                            // stay in the list, and the refresh indicator is still finished.
                            loadFailed();
                            finishRefresh();
                        })
                ));
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Every object posted on the default EventBus reaches this method. Only the exact string
     * onRefreshSlectOrder acts, closing the screen through the view model; all other events are
     * ignored.
     */
    @Subscribe
    public void onEvent(Object event) {
        if (event instanceof String) {
            String ev = (String) event;
            if (ev.equals("onRefreshSlectOrder")) {
                viewModel.finish();
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so both calls must stay in these matching lifecycle methods.
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
        // Without arguments the filters keep their field defaults: sortType 0 and null IDs and
        // coordinates. With arguments, a missing coordinate comes back as 0.0 rather than null.
        if (getArguments() != null) {
            sortType = getArguments().getInt(SORTTYPE,0);
            brandId = getArguments().getString(BRAND);
            categoryId = getArguments().getString(CATEGORY);
            longitude = getArguments().getDouble(LONGITUDE,0);
            latitude = getArguments().getDouble(LATITUDE,0);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }

    }


    /**
     * putDouble takes a primitive, so passing a null longitude or latitude throws
     * NullPointerException. The search name is not an argument and always starts empty.
     */
    public static ShopListlFragment newInstance(int sortType, String categoryId, String brandId,  Double longitude, Double latitude) {

        ShopListlFragment fragment = new ShopListlFragment();
        Bundle args = new Bundle();

        args.putString(BRAND, brandId);
        args.putString(CATEGORY, categoryId);
        args.putDouble(LONGITUDE, longitude);
        args.putDouble(LATITUDE, latitude);
        args.putInt(SORTTYPE, sortType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void addItemDecoration() {
        super.addItemDecoration();
    }

    @Override
    public void initAdapter() {


        (adapter = new BaseBindingAdapter<ShopItemData, ShopProductItemBinding>(getContext(), datas, R.layout.item_shop_list) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ShopProductItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ShopProductItemBinding mHomeListBinding = holder.getBinding();

                ShopItemData item = getItem(position);
                // Each row must carry merchant info, because it is read here without a null check
                // and drives most labels below.
                CartMerchantGroup.MerchantInfoDTODTO itemdt = item.getMerchantInfoDTO();

                // Freight status 0 shows both labels with two different texts. Statuses 1 and 2
                // each show only the first label, with different text, and hide the second.
                if (itemdt.getFreightStatus()==0){
                    mHomeListBinding.tvMyf.setVisibility(View.VISIBLE);
                    mHomeListBinding.tvMbyf.setVisibility(View.VISIBLE);

                    mHomeListBinding.tvMyf.setText("免运费");
                    mHomeListBinding.tvMbyf.setText("免搬运费");
                }
                if (itemdt.getFreightStatus()==1){
                    mHomeListBinding.tvMyf.setVisibility(View.VISIBLE);
                    mHomeListBinding.tvMbyf.setVisibility(View.GONE);

                    mHomeListBinding.tvMyf.setText("免搬运费");
                }
                if (itemdt.getFreightStatus()==2){
                    mHomeListBinding.tvMyf.setVisibility(View.VISIBLE);
                    mHomeListBinding.tvMbyf.setVisibility(View.GONE);

                    mHomeListBinding.tvMyf.setText("免运输费");
                }

               // ImgConfigDTO
                boolean isimg = false;
                // The activity title is shown only when the row has an image config. A null or
                // empty title falls back to a fixed default text.
                if(item.getImgConfigDTO()!=null){
                    isimg=true;
                }

                mHomeListBinding.tvActivityTitle.setVisibility(isimg ? View.VISIBLE : View.GONE);
                if(isimg){
                    String title=item.getImgConfigDTO().getTitle();
                    if(title==null || title.isEmpty()){
                        title="门店活动";
                    }
                    mHomeListBinding.tvActivityTitle.setText(title);
                }

                mHomeListBinding.tvShopName.setText(item.getMerchantInfoDTO().getMerchantName());

                // A null order count shows as 0. Otherwise the number is concatenated, so a count
                // of 15 puts 15 between the label's prefix and suffix.
                String salesCount=item.getMerchantInfoDTO().getOrderCount()==null ? "0" : ""+item.getMerchantInfoDTO().getOrderCount();
                mHomeListBinding.tvSales.setText("总售：" + salesCount + "单");

                // Formatted to one decimal place in the device's default locale, so 3.14159
                // becomes 3.1km. A locale that uses a comma separator gives 3,1km instead.
                mHomeListBinding.tvDistance.setText(String.format("%.1f",item.getMerchantInfoDTO().getMerchantDistance())+"km");

                Glide.with(ShopListlFragment.this.getContext()).load(item.getMerchantInfoDTO().getDoorImg()).apply(RequestOptions.placeholderOf(R.mipmap.logo)).into(mHomeListBinding.iv);


                //进入详情
                mHomeListBinding.tvJd.setTag(itemdt);
                // The merchant info is stored in the view's tag, so the click reads the DTO of the
                // row last bound to this view. The image config still comes from the item captured
                // by the same bind.
                mHomeListBinding.tvJd.setOnClickListener(v -> {
                    CartMerchantGroup.MerchantInfoDTODTO dtObj=(CartMerchantGroup.MerchantInfoDTODTO)v.getTag();
                    if(dtObj!=null){
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantId", dtObj.getMerchantId());
                        bundle.putString("merchantName", dtObj.getMerchantName());
                        bundle.putSerializable("imgConfigDTO", item.getImgConfigDTO());
                        startContainerActivity(ProductListFragment.class.getCanonicalName(), bundle);
                    }
                });



                //进入门店证照
                mHomeListBinding.iv.setOnClickListener( new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("merchantInfoDTO",item.getMerchantInfoDTO());
                            startContainerActivity(MerchantQualificationFragment.class.getCanonicalName(), bundle);
                    }
                });

                //进入门店详情
                mHomeListBinding.iv.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("merchantInfoDTO",item.getMerchantInfoDTO());
                            startContainerActivity(StoreInfoFragment.class.getCanonicalName(), bundle);
                    }
                });


                // A new horizontal layout manager and a new goods adapter are built on every bind,
                // so a recycled row never keeps the previous store's goods.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShopListlFragment.this.getActivity());
                linearLayoutManager.setOrientation( LinearLayoutManager.HORIZONTAL);
                mHomeListBinding.itemVertical.setLayoutManager(linearLayoutManager); //  HORIZONTAL

                // The nested adapter lists this store's goods. Its positions index into
                // item.getGoodsDTOS(), which is the same list handed to the adapter.
                BaseBindingAdapter<ShopItemData.GoodsDTOSDTO, CommodityItemBinding> commodityItemBinding = new BaseBindingAdapter<ShopItemData.GoodsDTOSDTO, CommodityItemBinding>(ShopListlFragment.this.getContext(), item.getGoodsDTOS(), R.layout.item_shop_price) {
                    @Override
                    public void onBindViewHolder(BaseBindingVH<CommodityItemBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);
                        CommodityItemBinding mHomeListBinding = holder.getBinding();
                        ShopItemData.GoodsDTOSDTO goods = item.getGoodsDTOS().get(position);
                        mHomeListBinding.tvGoodsName.setText(goods.getGoodsName());
                        // The price is the currency sign followed by the amount, appended as
                        // StringUtils2 renders it.
                        mHomeListBinding.tvPrice.setText(StringUtils2.newBuilderWith("¥").append(goods.getAmount()).toString());
                        Glide.with(ShopListlFragment.this.getContext()).load(goods.getCoverImageUrl()).apply(RequestOptions.placeholderOf(R.mipmap.logo)).into(mHomeListBinding.iv);
                    }
                };
                mHomeListBinding.itemVertical.setAdapter(commodityItemBinding);

            }
        }).setItemPresenter(this);
        // Hands the finished adapter to the base list. The outer adapter reads datas, the list
        // that loadData clears and fills.
        super.setAdapter(adapter);
    }


    // 刷新搜索结果（根据地址刷新门店）
    public void refreshWithNewAddress(String merchantNamex,Double longitudex,Double latitudex) {
        // Sets location and name together, then reloads from page 1, which replaces the current
        // rows. Sort, category and brand keep their values.
        this.longitude=longitudex;
        this.latitude=latitudex;
        this.merchantName=merchantNamex;
        pageId=1;
        loadData();
    }

    /**
     * Changes only the name filter and keeps location, sort, category and brand. It then reloads
     * from page 1.
     */
    public void setSearchKeyword(String merchantNamex) {
        this.merchantName=merchantNamex;
        pageId=1;
        loadData();
    }

    private String calculateDistance(double targetLat, double targetLng) {

        // 这里只是模拟实现
        return "2.5km";
    }
}
