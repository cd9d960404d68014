/*
 * Shows one return request, with its state, shop and pickup details, amounts, photos and returned
 * goods, and lets the user cancel it. onCreate reads refundId from the arguments that newInstance
 * stores and creates the disposable container. initData sets the title, builds the photo grid and
 * the goods list, then calls loadRefundDetail. A successful response goes to fillRefundData, which
 * stores the record, fills the text views, feeds both adapters and only then wires the cancel
 * button to RefundDetailFooterAdapter. That listener posts the cancel request for the same
 * refundId. Every request is added to disposableManager, which onDestroy disposes.
 */
package com.galvonex.custom.business.order;

import com.galvonex.custom.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import app.databinding.GoodsImageBinding;
import app.databinding.GoodsRowBinding;
import app.databinding.OrderDetailBinding3;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.ui.view.GridSpacingItemDecoration;
import com.galvonex.custom.utils.StringUtils;
import com.galvonex.custom.utils.UnitConverterUtils;

import com.bumptech.glide.Glide;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import android.content.Context;
import app.order.listeners.RefundDetailLoadingConsumer;
import app.order.listeners.RefundDetailErrorCallback;
import app.order.listeners.RefundDetailLoadingConsumer2;
import app.order.listeners.RefundDetailCancelConsumer;
import app.order.listeners.RefundDetailCancelErrorCallback;
import app.order.listeners.RefundDetailImageClickListener;

public class RefundDetailFragment extends BasicFragment<OrderDetailBinding3, ToolbarViewModel> {

    /**
     * Starts with an empty list; fillRefundData replaces its data with the photo URLs parsed from
     * the record.
     */
    private BaseBindingAdapter<String, GoodsImageBinding> imageAdapter;
    /**
     * Starts empty; filled from the record's goods list when fillRefundData receives one that is
     * not null.
     */
    private BaseBindingAdapter<RefundRecordBean.MemberOrderRefundDetailDTOListDTO, GoodsRowBinding> goodsListAdapter;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private CompositeDisposable disposableManager;

    private String refundId;
    /**
     * The last record passed to fillRefundData; null until a successful load arrives with a
     * record.
     */
    private RefundRecordBean refundRecord;

    /**
     * Reassigned in fillRefundData to the same list object that was passed to
     * imageAdapter.setDatas.
     */
    public List<String> finnishImageList = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_refund_detail;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("退货详情");
        initImageRecyclerView();
        initGoodsListRecyclerView();
        loadRefundDetail();
    }

    private void initImageRecyclerView() {
        // Four photos per row, matching the column count given to the spacing decoration below.
        // Nested scrolling is turned off so the enclosing page handles the scrolling.
        imageAdapter = new FinishImageAdapter(getContext(), new ArrayList<>(), R.layout.item_goods_image);
        binding.rvGoodsImages.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvGoodsImages.setAdapter(imageAdapter);
        binding.rvGoodsImages.setNestedScrollingEnabled(false);
        //给recyclerview设置margin
        int dp6 = UnitConverterUtils.dip2px(getActivity(), 6);
        int dp5 = UnitConverterUtils.dip2px(getActivity(), 5);
        binding.rvGoodsImages.addItemDecoration(new GridSpacingItemDecoration(4, dp5, dp6, false), -1);

    }

    /**
     * Loads each photo URL with Glide and shows the logo mipmap as a placeholder until the image
     * arrives. The click listener receives this adapter and the row position captured at bind
     * time.
     */
    public class FinishImageAdapter extends BaseBindingAdapter<String, GoodsImageBinding> {
        public final RefundDetailFragment refundDetailFragment = RefundDetailFragment.this;

        FinishImageAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }
            @Override
            public int getItemCount() {
                return getDatas() == null ? 0 : getDatas().size();
            }

            @Override
            public void onBindViewHolder(BaseBindingVH<GoodsImageBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                GoodsImageBinding binding = holder.getBinding();
                String imageUrl = getItem(position);
                Glide.with(RefundDetailFragment.this.getContext())
                        .load(imageUrl)
                        .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                        .into(binding.ivGoodsImage);
                binding.getRoot().setOnClickListener(new RefundDetailImageClickListener(this, position));
            }
    }


    private void initGoodsListRecyclerView() {
        // Binds one returned goods line per row. Missing text shows "", a missing quantity or
        // weight shows "0", and a missing price or amount shows ¥0.00.
        goodsListAdapter = new BaseBindingAdapter<RefundRecordBean.MemberOrderRefundDetailDTOListDTO, GoodsRowBinding>(getContext(), new ArrayList<>(), R.layout.item_refund_goods_detail) {
            @Override
            public int getItemCount() {
                return getDatas() == null ? 0 : getDatas().size();
            }

            @Override
            public void onBindViewHolder(BaseBindingVH<GoodsRowBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                GoodsRowBinding binding = holder.getBinding();
                RefundRecordBean.MemberOrderRefundDetailDTOListDTO item = getItem(position);

                binding.tvGoodsName.setText(item.getGoodsName() != null ? item.getGoodsName() : "");
                binding.tvBrand.setText(item.getBrandName() != null ? item.getBrandName() : "");
                binding.tvSpec.setText(item.getSpecName() != null ? item.getSpecName() : "");
                binding.tvUnit.setText(item.getUnitName() != null ? item.getUnitName() : "");
                binding.tvQuantity.setText(item.getRefundQuantity() != null ? item.getRefundQuantity()+"" : "0");

                // The size is filled only when all three dimensions are present, e.g. 120, 60 and
                // 45 give "120*60*45". If any one is missing, the view gets an empty string.
                String size = "";
                if (item.getLength() != null && item.getWidth() != null && item.getHeight() != null) {
                    size = item.getLength() + "*" + item.getWidth() + "*" + item.getHeight();
                }
                binding.tvSize.setText(size);

                binding.tvWeight.setText(item.getWeight() != null ? item.getWeight()+"":"0");
                // E.g. a refundPrice of 3 shows "¥3.00" and a null price shows "¥0.00"; the total
                // amount below uses the same rule.
                binding.tvPrice.setText(new StringBuilder( "¥")
                        .append(priceFormat.format(item.getRefundPrice() != null ?item.getRefundPrice() :BigDecimal.ZERO)).toString());
                binding.tvTotalAmount.setText(new StringBuilder("¥").append(priceFormat.format(item.getRefundAmount() != null ?item.getRefundAmount() : BigDecimal.ZERO)).toString());

            }
        };
        binding.rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvGoodsList.setAdapter(goodsListAdapter);
        binding.rvGoodsList.setNestedScrollingEnabled(false);
    }

    /**
     * Without a refundId it shows a toast and sends no request. Every response closes the dialog.
     * A successful one goes to fillRefundData; any other has its message toasted. Stream errors go
     * to DefaultErrorConsumer with a RefundDetailErrorCallback.
     */
    private void loadRefundDetail() {
        if (refundId == null) {
            ToastUtils.showShort("退货ID不能为空");
            return;
        }
        addDisposable(Api.apiService().getMemberOrderRefundById(refundId)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new RefundDetailLoadingConsumer(this))
                .subscribe(new Consumer<ResponseData<RefundRecordBean>>() {
                    @Override
                    public void accept(ResponseData<RefundRecordBean> data) {
                        dismissDialog();
                        if (data.isSuceess()) {
                            fillRefundData(data.data);
                        } else {
                            ToastUtils.showShort(data.msg);
                        }
                    }
                }, new DefaultErrorConsumer(new RefundDetailErrorCallback(this))));
    }

    private void fillRefundData(RefundRecordBean refundRecord) {
        // A null record returns before any view changes, and the cancel button gets no listener
        // from this call.
        if (refundRecord == null) return;
        this.refundRecord = refundRecord;

        //退款编号
        binding.tvOrderNo.setText(refundRecord.getRefundNo() != null ? refundRecord.getRefundNo() : "");
        binding.tvState.setText(getStateText(refundRecord.getState()));
        // The cancel button is hidden only for states -1 and 1; no branch here makes it visible
        // again.
        if (refundRecord.getState() != null && (refundRecord.getState() == -1 || refundRecord.getState() == 1)) {
            binding.btnCancel.setVisibility(View.GONE); // 隐藏取消按钮
        }
        setStateBackground(binding.tvState, refundRecord.getState());
        // 填充商家头像
        String shopAvatarUrl = refundRecord.getMerchantInfoDTO()==null||TextUtils.isEmpty(this.refundRecord.getMerchantInfoDTO().getDoorImg()) ? "" : this.refundRecord.getMerchantInfoDTO().getDoorImg().split(",")[0];
        if (!TextUtils.isEmpty(shopAvatarUrl)) {
            Glide.with(getContext())
                    .load(shopAvatarUrl)
                    .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                    .into(binding.ivGoodsImage);
        }

        // Without memberOrderDTO, the shop name, pickup address and pickup time views keep
        // whatever they already show.
        if (refundRecord.getMemberOrderDTO() != null) {
            RefundRecordBean.MemberOrderDTODTO memberOrderDTODTO = refundRecord.getMemberOrderDTO();
            TextView  itsShopName = binding.tvShopName;
            itsShopName.setText(new StringBuilder("店铺：").append(memberOrderDTODTO.getMerchantName() != null ? memberOrderDTODTO.getMerchantName() : "").toString());
            binding.tvPickAddress.setText(new StringBuilder( "取货地址：")
                    .append(memberOrderDTODTO.getAddressDetail() != null? memberOrderDTODTO.getAddressDetail()  : "")
                    .toString());
            //时间段
            String pickTime = "";
            // The time range is built only when both ends are present: each end passes through
            // StringUtils.extractDate and the two are joined with " 至 ". Otherwise the label is
            // shown with nothing after it.
            if (memberOrderDTODTO.getExpectedDeliveryStart() != null && memberOrderDTODTO.getExpectedDeliveryEnd() != null) {
                pickTime = StringUtils.extractDate(memberOrderDTODTO.getExpectedDeliveryStart()) + " 至 " + StringUtils.extractDate(memberOrderDTODTO.getExpectedDeliveryEnd());
            }
            binding.tvPickTime.setText("取货时间:" + pickTime);
        }

        if (refundRecord.getMemberOrderDTO() != null) {
            RefundRecordBean.MemberOrderDTODTO memberOrderDTODTO = refundRecord.getMemberOrderDTO();
            binding.tvEntryPassword.setText(memberOrderDTODTO.getEntryPassword() != null ? memberOrderDTODTO.getEntryPassword() : "");
            // Only the value 1 shows "是"; null or any other value shows "否", and tvIsUrgent below
            // follows the same rule.
            binding.tvHasElevator.setText(memberOrderDTODTO.getHasElevator() != null && memberOrderDTODTO.getHasElevator() == 1 ? "是" : "否");
            binding.tvContactPerson.setText(memberOrderDTODTO.getContactPerson() != null ? memberOrderDTODTO.getContactPerson() : "");
            binding.tvContactPhone.setText(memberOrderDTODTO.getContactPhone() != null ? memberOrderDTODTO.getContactPhone() : "");
            binding.tvIsUrgent.setText(memberOrderDTODTO.getIsUrgent() != null && memberOrderDTODTO.getIsUrgent() == 1 ? "是" : "否");
            binding.tvGarageHeight.setText(memberOrderDTODTO.getGarageHeightLimit() != null ? memberOrderDTODTO.getGarageHeightLimit() : "");
        }
        // Same two-decimal ¥ format as the goods rows, with ¥0.00 for a null amount.
        binding.tvRefundAmount.setText(new StringBuilder( "¥")
                .append(priceFormat.format(refundRecord.getRefundPayAmount() != null ?  refundRecord.getRefundPayAmount() :BigDecimal.ZERO)).toString());
        binding.tvFreight.setText(new StringBuilder("¥")
                .append(priceFormat.format(refundRecord.getFreightAmount() != null? refundRecord.getFreightAmount() :BigDecimal.ZERO)).toString());
        binding.tvHandlingFee.setText(new StringBuilder("¥")
                .append(priceFormat.format(refundRecord.getCarryAmount() != null ? refundRecord.getCarryAmount() :BigDecimal.ZERO)).toString());
        binding.tvCreateTime.setText(refundRecord.getCreateTime() != null ? refundRecord.getCreateTime() : "");

        //图片列表
        List<String> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(refundRecord.getRefundGoodsImg())) {
            String[] images = refundRecord.getRefundGoodsImg().split(",");
            for (String image : images) {
                if (!TextUtils.isEmpty(image.trim())) {
                    imageList.add(image.trim());
                }
            }
        }
        // The data is set even when the list is empty, so photos from an earlier load are
        // replaced.
        imageAdapter.setDatas(imageList); // 全部展示
        finnishImageList = imageList;

        //商品列表
        if (refundRecord.getMemberOrderRefundDetailDTOList() != null) {
            goodsListAdapter.setDatas(refundRecord.getMemberOrderRefundDetailDTOList());
        }

        // The listener is attached only after a record has been shown, and each load replaces it
        // with a new instance.
        binding.btnCancel.setOnClickListener(new RefundDetailFooterAdapter());
    }

    /**
     * Click listener for the cancel button. It sends the cancel request for refundId and tracks it
     * in disposableManager. The loading consumer, the result consumer and the error callback all
     * receive this listener instance.
     */
    public class RefundDetailFooterAdapter implements View.OnClickListener {
        public final RefundDetailFragment refundDetailFragment = RefundDetailFragment.this;

            @Override
            public void onClick(View v) {
                // 执行取消操作
                addDisposable(Api.apiService().memberOrderRefundcancel(refundId)
                        .compose(RxUtils.schedulersTransformer())
                        .doOnSubscribe(new RefundDetailLoadingConsumer2(this))
                        .subscribe(new RefundDetailCancelConsumer(this),
                          new DefaultErrorConsumer(new RefundDetailCancelErrorCallback(this))));
            }
    }

    /**
     * Maps the refund state code to its label; null and any code outside -1 to 3 give "未知".
     */
    private String getStateText(Integer state) {
        if (state == null) return "未知";
        switch (state) {
            case 0:
                return "申请中";
            case 1:
                return "退款成功";
            case -1:
                return "已取消";
            case 2:
                return "已拒绝";
            case 3:
                return "待付款";
            default:
                return "未知";
        }
    }

    /**
     * A null view does nothing; a null state or an unmapped code gets white_grey_stroke.
     */
    private void setStateBackground(View view, Integer state) {
        if (view == null) return;
        if (state == null) {
            view.setBackgroundResource(R.drawable.white_grey_stroke);
            return;
        }
        switch (state) {
            case 0:
                view.setBackgroundResource(R.drawable.bg_order_sustuo_blue);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.bg_order_sh);
                break;
            case -1:
                view.setBackgroundResource(R.drawable.bg_order_clean);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.bg_order_distribute);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.bg_order_offline);
                break;
            default:
                view.setBackgroundResource(R.drawable.white_grey_stroke);
                break;
        }
    }



    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read from the "refundId" argument; if it is missing, refundId stays null and
            // loadRefundDetail shows a toast instead of sending a request.
            refundId = getArguments().getString("refundId");
        }
        // Must exist before any request is sent, because while it is null addDisposable drops the
        // subscription instead of tracking it.
        disposableManager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposableManager != null) {
            // Disposing cancels pending detail and cancel requests, so their callbacks no longer
            // run after the fragment is destroyed.
            disposableManager.dispose();
        }
    }

    private void addDisposable(Disposable disposable) {
        if (disposableManager != null) {
            disposableManager.add(disposable);
        }
    }



    /**
     * Stores refundId under the "refundId" key that onCreate reads back. Because it travels in the
     * fragment arguments, the id survives when the system re-creates the fragment.
     */
    public static RefundDetailFragment newInstance(String refundId) {
        RefundDetailFragment fragment = new RefundDetailFragment();
        Bundle args = new Bundle();
        args.putString("refundId", refundId);
        fragment.setArguments(args);
        return fragment;
        }
  }
