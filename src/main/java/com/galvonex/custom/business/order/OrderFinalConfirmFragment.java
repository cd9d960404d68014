/*
 * Shows the final order confirmation for one merchant's cart group, passed in as the
 * "cartMerchantGroup" fragment argument: delivery details, the goods list with line subtotals and
 * a grand total, and the stock-shortage notes loaded from the server. That one cartMerchantGroup
 * field feeds the rendering, both total calculations and the order request, so initData reads the
 * argument before any fill method runs. Submitting turns the group into a MemberOrderAddReq, posts
 * it as JSON and blocks repeat taps with isSubmitting and a disabled button. Shortage notes are
 * edited on copies in OutOfStockRemarkDialog, then saved or deleted and reloaded, and activity
 * results are forwarded to that dialog.
 */
package com.galvonex.custom.business.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.R;
import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.home.OutOfStockRemarkDialog;
import com.galvonex.custom.business.home.StockShortageNoteDTOS;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.utils.StringUtils;
import com.galvonex.custom.utils.permissionutil.PermissionUtil;
import com.google.gson.Gson;

import com.bumptech.glide.Glide;
import app.order.listeners.OrderFinalClearFailConsumer;
import app.order.listeners.OrderFinalSubmitFailConsumer;
import app.order.listeners.OrderFinalSubmitResultConsumer;
import app.order.listeners.ConfirmErrorCallback;
import app.order.listeners.IncreaseQuantityClickListener;
import app.order.listeners.DecreaseQuantityClickListener;
import app.order.listeners.OrderFinalConfirmErrorCallback;
import app.databinding.CartItemBinding;
import app.databinding.OrderConfirmBinding2;
import app.databinding.StockRecordItemBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;

/**
 * 确定订单页面
 */
public class OrderFinalConfirmFragment extends BasicFragment<OrderConfirmBinding2, ToolbarViewModel> {

    /**
     * Code passed to PermissionUtil.requestPermissions and matched in onRequestPermissionsResult;
     * it is separate from pendingRequestCode, which goes to startActivityForResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Built in fillGoodsList over the list returned by cartMerchantGroup.getMemberCartDTOS, the
     * same call that updateTotalAmount and buildOrderRequest read from.
     */
    private BaseBindingAdapter<CartMerchantGroup.MemberCartDTOSDTO, CartItemBinding> goodsAdapter;
    /**
     * Created with no data in initStockshortagenotedtosRecyclerView; loadShortageNotes hands it
     * the shortageNoteDTOS list on each successful load.
     */
    private BaseBindingAdapter<StockShortageNoteDTOS, StockRecordItemBinding> recordAdapter;
    /**
     * Holds every subscription started here so onDestroy can dispose them together; addDisposable
     * creates it if initData has not yet done so.
     */
    private CompositeDisposable disposableManager;
    public static final int DEFAULT_VALUE = 0;
    /**
     * True from the start of submitOrder until the response or error arrives, or until
     * buildOrderRequest returns null; the confirm button's listener checks it to reject repeat
     * taps.
     */
    private boolean isSubmitting = false;
    /**
     * Only the dialog opened most recently by showStockOutDialog; onActivityResult forwards
     * results to it.
     */
    private OutOfStockRemarkDialog stockOutDialog;
    /**
     * Starts as an empty instance and is replaced in initData by the serializable
     * "cartMerchantGroup" argument when arguments exist.
     */
    private CartMerchantGroup cartMerchantGroup = new CartMerchantGroup();
    /**
     * Notes currently shown. loadShortageNotes clears and refills it on success, and
     * showStockOutDialog copies it before the dialog edits anything.
     */
    private List<StockShortageNoteDTOS> shortageNoteDTOS = new ArrayList<>();

    /**
     * Checked before the pending intent is launched; only the entries still denied are requested.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Saved by requestImagePermission so the grant callback can launch the same intent later; it
     * is cleared after launch so a later grant does not launch it twice.
     */
    private Intent pendingIntent;
    private int pendingRequestCode;
    /**
     * Copies delivery, merchant and address fields into a new request, then turns each usable cart
     * line into a detail entry. It returns null after a toast when the cart is empty, when every
     * line is skipped, or when anything in the try throws, for example when the order or merchant
     * DTO is null. Callers must treat null as already reported to the user.
     */
    private MemberOrderAddReq buildOrderRequest() {
        try {
            CartMerchantGroup.MemberOrderDTODTO memberOrderDTO = cartMerchantGroup.getMemberOrderDTO();
            List<CartMerchantGroup.MemberCartDTOSDTO> cartItems = cartMerchantGroup.getMemberCartDTOS();
            CartMerchantGroup.MerchantInfoDTODTO merchantInfo = cartMerchantGroup.getMerchantInfoDTO();

            MemberOrderAddReq orderAddReq = new MemberOrderAddReq();

            // 基本配送信息
            orderAddReq.setAddressDetail(memberOrderDTO.getAddressDetail());
            orderAddReq.setContactPerson(memberOrderDTO.getContactPerson());
            orderAddReq.setContactPhone(memberOrderDTO.getContactPhone());
            orderAddReq.setEntryPassword(memberOrderDTO.getEntryPassword());
            orderAddReq.setDrainPipeCutNote(memberOrderDTO.getDrainPipeCutNote());
            orderAddReq.setRemark(memberOrderDTO.getRemark());
            orderAddReq.setExpectedDeliveryStart(memberOrderDTO.getExpectedDeliveryStart());
            orderAddReq.setExpectedDeliveryEnd(memberOrderDTO.getExpectedDeliveryEnd());
            orderAddReq.setGarageHeightLimit(memberOrderDTO.getGarageHeightLimit());
            orderAddReq.setHasElevator(memberOrderDTO.getHasElevator());

            orderAddReq.setIsUrgent(memberOrderDTO.getIsUrgent());
            orderAddReq.setCanGypsumBoardOsb(memberOrderDTO.getCanGypsumBoardOsb());
            orderAddReq.setNeedCut(memberOrderDTO.getNeedCut());
            // The order DTO id is copied as is; whether it is null also decides which key the
            // shortage-note calls use.
            orderAddReq.setId(memberOrderDTO.getId());

            // 商家信息
            orderAddReq.setMerchantName(merchantInfo.getMerchantName());
            orderAddReq.setMerchantId(merchantInfo.getMerchantId());
            orderAddReq.setMemberId(memberOrderDTO.getMemberId());
            orderAddReq.setLatitude(memberOrderDTO.getLatitude());
            orderAddReq.setLongitude(memberOrderDTO.getLongitude());

            // 其他地址信息
            orderAddReq.setProvince(memberOrderDTO.getProvince());
            orderAddReq.setProvinceCode(memberOrderDTO.getProvinceCode());
            orderAddReq.setFloor(memberOrderDTO.getFloor());
            orderAddReq.setCity(memberOrderDTO.getCity());
            orderAddReq.setArea(memberOrderDTO.getArea());
            orderAddReq.setCityCode(memberOrderDTO.getCityCode());
            orderAddReq.setAreaCode(memberOrderDTO.getAreaCode());

            // 订单详情列表
            List<MemberOrderAddReq.MemberOrderDetailQOSDTO> orderDetailQOSDTOList = new ArrayList<>();

            // Returning null here, rather than throwing, lets submitOrder re-enable the button;
            // the toast is the only feedback.
            if (cartItems == null || cartItems.isEmpty()) {
                ToastUtils.showShort("请选择要下单的商品");
                return null;
            }

            for (CartMerchantGroup.MemberCartDTOSDTO item : cartItems) {
                // Lines without a goods id or quantity are dropped one by one instead of failing
                // the order. With three items where one has a null quantity, two detail lines are
                // sent.
                if (item == null || item.getGoodsId() == null || item.getQuantity() == null) {
                   continue;
                }
                MemberOrderAddReq.MemberOrderDetailQOSDTO orderDetailQOSDTO = new MemberOrderAddReq.MemberOrderDetailQOSDTO();

                orderDetailQOSDTO.setBrandName(item.getBrandName());
                orderDetailQOSDTO.setGoodsImg(item.getGoodsImg());

                orderDetailQOSDTO.setGoodsName(item.getGoodsName());
                orderDetailQOSDTO.setPrice(item.getPrice());
                orderDetailQOSDTO.setQuantity(item.getQuantity());
                // A missing spec falls back to the goods name and a missing unit to "件", so the
                // request never carries null for either.
                orderDetailQOSDTO.setSpecName(item.getSpecName() != null ? String.valueOf(item.getSpecName()) : item.getGoodsName());
                orderDetailQOSDTO.setUnitName(item.getUnitName() != null ? item.getUnitName() : "件");

                // Missing weight and dimensions are sent as 0 rather than null.
                orderDetailQOSDTO.setWeight(item.getWeight() != null ? item.getWeight() : 0);
                orderDetailQOSDTO.setLength(item.getLength() != null ? item.getLength() : 0);
                orderDetailQOSDTO.setWidth(item.getWidth() != null ? item.getWidth() : 0);
                orderDetailQOSDTO.setHeight(item.getHeight() != null ? item.getHeight() : 0);

                orderDetailQOSDTO.setGoodsSkuId(item.getGoodsSkuId());

                orderDetailQOSDTOList.add(orderDetailQOSDTO);
            }

            // Reached when the cart had items but the filter above dropped every one of them.
            if (orderDetailQOSDTOList.isEmpty()) {
                ToastUtils.showShort("订单明细为空，请重新选择商品");
                return null;
            }
            orderAddReq.setMemberOrderDetailQOS(orderDetailQOSDTOList);

            return orderAddReq;

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("订单参数构建失败");
            return null;
        }
    }


    /**
     * 填充送货信息数据
     */
    private void fillDeliveryInfo() {
        // merchantInfo and memberOrderDTO are dereferenced without checks below, so the argument
        // must supply both, along with a non-null cart list for the total loop.
        List<CartMerchantGroup.MemberCartDTOSDTO> cartItems = cartMerchantGroup.getMemberCartDTOS();
        CartMerchantGroup.MerchantInfoDTODTO merchantInfo = cartMerchantGroup.getMerchantInfoDTO();
        CartMerchantGroup.MemberOrderDTODTO memberOrderDTO = cartMerchantGroup.getMemberOrderDTO();

        // 店铺名称（商家名称）
        String shopName = merchantInfo.getMerchantName() == null ? "" : merchantInfo.getMerchantName();
        binding.tvShopName.setText("店铺：" + shopName);
        //送货地址
        String detailedAddress = memberOrderDTO.getAddressDetail() == null ? "" : memberOrderDTO.getAddressDetail();
        binding.tvDeliveryAddress.setText("送货地址:" + detailedAddress);
        //送达时间
        String start = "";
        String end = "";
        String deliveryTime = "";
        // The delivery window is shown only when both ends are set; otherwise the label shows with
        // empty text. Each end passes through StringUtils.extractDate before being joined with " 至
        // ".
        if (memberOrderDTO.getExpectedDeliveryStart() != null && memberOrderDTO.getExpectedDeliveryEnd() != null) {
            StringBuilder sbDeliveryTime = new StringBuilder();
            start = StringUtils.extractDate(memberOrderDTO.getExpectedDeliveryStart());
            end = StringUtils.extractDate(memberOrderDTO.getExpectedDeliveryEnd());
            sbDeliveryTime.append(start).append(" 至 ").append(end);
            deliveryTime = sbDeliveryTime.toString();
        }
        binding.tvDeliveryTime.setText("送达时间:" + deliveryTime);
        //门头照片
        Glide.with(getContext())
                .load(merchantInfo.getDoorImg())
                .apply(RequestOptions.placeholderOf(R.mipmap.huoshoudi))
                .into(binding.iv);
        //开锁密码
        String lockCode = memberOrderDTO.getEntryPassword() == null ? "" : memberOrderDTO.getEntryPassword();
        binding.tvPassword.setText(lockCode);
        //是否有电梯
        String hasElevator = memberOrderDTO.getHasElevator().intValue() == 1 ? "是" : "否";
        binding.tvHasElevator.setText(hasElevator);
        //联系人
        String contactPerson = memberOrderDTO.getContactPerson() == null ? "" : memberOrderDTO.getContactPerson();
        binding.tvContactPerson.setText(contactPerson);
        //联系电话
        String contactMobile = memberOrderDTO.getContactPhone() == null ? "" : memberOrderDTO.getContactPhone();
        binding.tvContactPhone.setText(contactMobile);
        //是否加急
        String urgent = memberOrderDTO.getIsUrgent().intValue() == 1 ? "是" : "否";
        binding.tvIsUrgent.setText(urgent);
        //是否可接受OSB石膏板拆包
        String acceptGypsum = memberOrderDTO.getCanGypsumBoardOsb().intValue() == 1 ? "是" : "否";
        binding.tvCanOsb.setText(acceptGypsum);
        //是否需要排水管切割
        String needDrainPipeCut = memberOrderDTO.getNeedCut().intValue() == 1 ? "是" : "否";
        binding.tvNeedCut.setText(needDrainPipeCut);
        //长度(cm)
        String lengthCm = memberOrderDTO.getDrainPipeCutNote() == null ? "" : memberOrderDTO.getDrainPipeCutNote();
        binding.tvCutLength.setText(lengthCm);
        //备注
        String remark = memberOrderDTO.getRemark() == null ? "" : memberOrderDTO.getRemark();
        binding.tvRemark.setText(remark);
        //限高
        String limitHeight = memberOrderDTO.getGarageHeightLimit() == null?"":memberOrderDTO.getGarageHeightLimit();
        binding.tvGarageHeight.setText(limitHeight);

        // 计算金额
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (CartMerchantGroup.MemberCartDTOSDTO item : cartItems) {
            if (item.getPrice() != null && item.getQuantity() != null) {
                totalAmount = totalAmount.add(item.getPrice().multiply(new BigDecimal(item.getQuantity())));
            }
        }

        // %.2f on a BigDecimal rounds half up, so 45.505 shows as "¥45.51"; formatting uses the
        // default locale.
        binding.tvTotalAmount.setText(new StringBuilder("¥").append(String.format("%.2f", totalAmount)).toString());

    }

    /**
     * Goods rows are bound by CartItemAdapter. Nested scrolling is turned off, as for the
     * shortage-note list, so the RecyclerView does not take part in nested scrolling with its
     * parent.
     */
    private void fillGoodsList() {
        List<CartMerchantGroup.MemberCartDTOSDTO> goodsList = cartMerchantGroup.getMemberCartDTOS();
        goodsAdapter = new CartItemAdapter(getContext(), goodsList, R.layout.item_order_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvGoods.setLayoutManager(layoutManager);
        binding.rvGoods.setAdapter(goodsAdapter);
        binding.rvGoods.setNestedScrollingEnabled(false);
    }

    /**
     * Declared as an inner class so each row can reach the fragment's updateItemTotalPrice. The
     * public fragment field gives any holder of the adapter a reference to the enclosing fragment.
     */
    public class CartItemAdapter extends BaseBindingAdapter<CartMerchantGroup.MemberCartDTOSDTO, CartItemBinding> {
        public final OrderFinalConfirmFragment fragment = OrderFinalConfirmFragment.this;

        CartItemAdapter(Context context, List<CartMerchantGroup.MemberCartDTOSDTO> datas, int layoutId) {
            super(context, datas, layoutId);
        }
            @Override
            public void onBindViewHolder(@NonNull BaseBindingVH<CartItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                final CartItemBinding itemBinding = holder.getBinding();
                final CartMerchantGroup.MemberCartDTOSDTO model = getItem(position);
                //商品名称
                String goodsName = model.getGoodsName() == null ? "" : model.getGoodsName();
                itemBinding.tvGoodsName.setText(goodsName);
                //品牌
                String brand = model.getBrandName() == null ? "" : model.getBrandName();
                itemBinding.tvBrand.setText(brand);
                //规格
                String specName = "";
                // The else branch clears the spec explicitly so a recycled row does not show an
                // old spec.
                if (model.getSpecName() != null) {
                    specName = String.valueOf(model.getSpecName());
                    itemBinding.tvSpec.setText(specName);
                } else {
                    itemBinding.tvSpec.setText("");
                }
                //单位
                String unitName = model.getUnitName() == null ? "" : model.getUnitName();
                itemBinding.tvUnit.setText(unitName);
                // 显示数量
                String quantity = "0";
                // A null quantity shows "0" without changing the model; buildOrderRequest later
                // skips such a line.
                if (model.getQuantity() != null) {
                    quantity = String.valueOf(model.getQuantity());
                    itemBinding.tvCount.setText(quantity);
                } else {
                    itemBinding.tvCount.setText("0");
                }
                //商品图片
                String goodsImgUrl = model.getGoodsImg() == null ? "" : model.getGoodsImg();
                Glide.with(OrderFinalConfirmFragment.this.getContext())
                        .load(goodsImgUrl)
                        .apply(RequestOptions.placeholderOf(R.mipmap.huoshoudi))
                        .into(itemBinding.ivGoodsImage);
                //尺寸与重量
                Integer length = model.getLength() == null ? 0 : model.getLength();
                Integer width = model.getWidth() == null ? 0 : model.getWidth();
                Integer height = model.getHeight() == null ? 0 : model.getHeight();
                Integer weight = model.getWeight() == null ? 0 : model.getWeight();
                String size = length + "*" + width + "*" + height;
                itemBinding.tvSize.setText(size);
                itemBinding.tvWeight.setText(String.valueOf(weight));
                // 显示单价
                String singlePrice = "0.00";
                if (model.getPrice() != null) {
                    // The unit price uses the same %.2f half-up formatting as the totals; a null
                    // price shows "¥0.00".
                    singlePrice = String.format("%.2f", model.getPrice());
                }
                itemBinding.tvPrice.setText("¥" + singlePrice);
                // 计算并显示小计
                updateItemTotalPrice(itemBinding, model);

                // Inside the adapter, "this" is the adapter, not the fragment, so both
                // quantity listeners receive the adapter together with the row's model and
                // binding.
                itemBinding.ivMinus.setOnClickListener(new DecreaseQuantityClickListener(this, model, itemBinding));
                itemBinding.ivPlus.setOnClickListener(new IncreaseQuantityClickListener(this, model, itemBinding));
            }
    }

    /**
     * 更新单个商品的小计（数量变化时调用）
     *
     * @param itemBinding 商品项视图绑定
     * @param model       商品数据模型
     */
    public final void updateItemTotalPrice(CartItemBinding itemBinding, CartMerchantGroup.MemberCartDTOSDTO model) {
        // Subtotal is price × quantity, or "¥0.00" when either is missing. For example, price 3.20
        // and quantity 5 show "¥16.00". Called from each bind and meant to be called again after a
        // quantity change.
        String totalPriceText = "0.00";
        if (model.getPrice() != null && model.getQuantity() != null) {
            BigDecimal quantity = new BigDecimal(model.getQuantity());
            BigDecimal totalAmount = model.getPrice().multiply(quantity);
            totalPriceText = String.format("%.2f", totalAmount);
        }
        itemBinding.tvTotalPrice.setText("¥" + totalPriceText);
    }

    /**
     * 更新订单总金额（当商品数量变化时调用）
     */
    public final void updateTotalAmount() {
        // Recomputes from the whole cart each time rather than adjusting by the changed line, so
        // repeated calls cannot drift; it matches the total in fillDeliveryInfo.
        List<CartMerchantGroup.MemberCartDTOSDTO> cartItems = cartMerchantGroup.getMemberCartDTOS();
        BigDecimal totalAmount = BigDecimal.ZERO;

        for (CartMerchantGroup.MemberCartDTOSDTO item : cartItems) {
            if (item.getPrice() != null && item.getQuantity() != null) {
                BigDecimal quantity = new BigDecimal(item.getQuantity());
                BigDecimal itemTotal = item.getPrice().multiply(quantity);
                totalAmount = totalAmount.add(itemTotal);
            }
        }

        binding.tvTotalAmount.setText(new StringBuilder("¥").append(String.format("%.2f", totalAmount)).toString());
    }

    /**
     * Rows here are read-only: the delete icon is hidden on each bind, and notes change only
     * through the dialog opened by ivAddRecord.
     */
    private void initStockshortagenotedtosRecyclerView() {
        recordAdapter = new BaseBindingAdapter<StockShortageNoteDTOS, StockRecordItemBinding>(getContext(), null, R.layout.item_stock_out_record) {
            @Override
            public void onBindViewHolder(@NonNull BaseBindingVH<StockRecordItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                StockRecordItemBinding b = holder.getBinding();
                final StockShortageNoteDTOS model = getItem(position);

                // With no image URL the drawable is cleared, so a recycled row does not keep
                // another note's picture.
                if (!TextUtils.isEmpty(model.getImageUrl())) {
                    Glide.with(OrderFinalConfirmFragment.this.getContext())
                            .load(model.getImageUrl())
                            .into(b.ivRecordImage);
                } else {
                    b.ivRecordImage.setImageDrawable(null);
                }

                TextView tvRecordRemark = b.tvRecordRemark;

                // A missing description still shows the "备注：" prefix with nothing after it.
                tvRecordRemark.setText(new StringBuilder("备注：").append(
                        TextUtils.isEmpty(model.getShortageDesc())
                                ? ""
                                : model.getShortageDesc()).toString());


                b.ivDelete.setVisibility(View.GONE);
            }
        };
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        binding.rvStockshortagenotedtos.setLayoutManager(layoutManager1);
        binding.rvStockshortagenotedtos.setAdapter(recordAdapter);
        binding.rvStockshortagenotedtos.setNestedScrollingEnabled(false);
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout that supplies the binding fields used throughout, such as rvGoods, tvTotalAmount
        // and btnConfirmOrder.
        return R.layout.fragment_order_final_confirm;
    }

    @Override
    public int initVariableId() {
        // 数据绑定中视图模型的变量 id
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("确认订单");
        disposableManager = new CompositeDisposable();

        if (getArguments() != null) {
            cartMerchantGroup = (CartMerchantGroup) getArguments().getSerializable("cartMerchantGroup");
        }

        loadShortageNotes(cartMerchantGroup);

        // 填充送货信息
        fillDeliveryInfo();
        // 填充商品列表
        fillGoodsList();
        //初始化补货备注列表
        initStockshortagenotedtosRecyclerView();
        // 提交订单
        binding.btnConfirmOrder.setOnClickListener(v -> {
            // A second guard alongside the disabled button: a tap that still arrives while a
            // request is in flight only shows a wait message.
            if (isSubmitting) {
                ToastUtils.showShort("正在提交订单，请稍候");
                return;
            }
            submitOrder();
        });
        //补货
        binding.ivAddRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live note list is passed in, but showStockOutDialog works on copies, so the
                // visible list changes only after a save and reload.
                showStockOutDialog(cartMerchantGroup, shortageNoteDTOS);
            }
        });

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (stockOutDialog != null) {
            stockOutDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fragment销毁时释放资源
     */
    @Override
    public void onDestroy() {
        // Disposing stops pending callbacks from touching the binding or showing toasts after the
        // fragment is gone.
        super.onDestroy();
        // 取消所有订阅
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    /**
     * Lazy creation covers any subscription made before initData has set up the container.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    /**
     * Shows a loading dialog, then hands the result to OrderFinalSubmitResultConsumer and any
     * failure to an error callback; both receive this fragment.
     */
    private void loadListByGoodsSkuId(String goodsSkuId) {
        showDialog("加载中...");
        addDisposable(Api.apiService().getGoodsListByGoodsSkuId(goodsSkuId).compose(RxUtils.schedulersTransformer())
                .subscribe(new OrderFinalSubmitResultConsumer(this),
                        new DefaultErrorConsumer(new OrderFinalConfirmErrorCallback(this))));
    }

    /**
     * Notes are looked up by order id when the order DTO has one (a quoted platform group, as the
     * cart keys it), otherwise by merchant id, so only one of the two ids is ever filled. An
     * unsuccessful result leaves shortageNoteDTOS and the list visibility unchanged.
     */
    private void loadShortageNotes(CartMerchantGroup item) {
        String orderFormId = null;
        String shopId = null;
        if (item.getMemberOrderDTO() == null || item.getMemberOrderDTO().getId() == null) {
            shopId = item.getMerchantInfoDTO().getMerchantId();
        } else {
            orderFormId = item.getMemberOrderDTO().getId();
        }
        // 补货备注入口
        addDisposable(Api.apiService().getShortageNoteList(orderFormId, shopId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(result -> {
                    // Clearing before the refill makes each reload replace the notes rather than
                    // add to them; with zero notes the list is hidden instead of rebound.
                    if (result.isSuceess()) {
                        List<StockShortageNoteDTOS> images = result.data;
                        shortageNoteDTOS.clear();
                        if (images.size() > 0) {
                            shortageNoteDTOS.addAll(images);
                            // The adapter receives the shortageNoteDTOS field itself, which later
                            // reloads clear and refill.
                            recordAdapter.setDatas(shortageNoteDTOS);
                            recordAdapter.notifyDataSetChanged();
                            binding.rvStockshortagenotedtos.setVisibility(View.VISIBLE);
                        } else {
                            binding.rvStockshortagenotedtos.setVisibility(View.GONE);
                        }
                    }
                }, new DefaultErrorConsumer(ConfirmErrorCallback.INSTANCE)));
    }

    /**
     * The intent and code are stored before the check so the grant callback can resume. If nothing
     * is denied, the intent launches right away with the caller's request code.
     */
    private void requestImagePermission(int requestCode, Intent intent) {
        this.pendingRequestCode = requestCode;
        this.pendingIntent = intent;
        // 检查权限
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(getActivity(), PERMISSIONS);
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(getActivity(), deniedPermissions, PERMISSION_REQUEST_CODE);
        } else {
            // 已有权限，直接打开
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result decides: if the first requested permission is granted, the
        // pending intent launches even if a later one was denied. A denial keeps the pending
        // intent.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingIntent != null) {
                    // 权限通过，打开之前的操作
                    startActivityForResult(pendingIntent, pendingRequestCode);
                    pendingIntent = null;
                }
            } else {
                ToastUtils.showShort("需要权限才能选择图片");
            }
        }
    }

    /**
     * Opens a new dialog each time, copying only the description and image URL of each note so
     * dialog edits do not reach shortageNoteDTOS. On submit, the dialog's final list and group go
     * to submitStockOutRemark.
     */
    private void showStockOutDialog(CartMerchantGroup item, List<StockShortageNoteDTOS> stockshortagenotedtos) {
        stockOutDialog = new OutOfStockRemarkDialog(this, item);

        List<StockShortageNoteDTOS> clonedRecords = new ArrayList<>();
        if (stockshortagenotedtos != null) {
            for (StockShortageNoteDTOS record : stockshortagenotedtos) {
                StockShortageNoteDTOS cloned = new StockShortageNoteDTOS();
                cloned.setShortageDesc(record.getShortageDesc());
                cloned.setImageUrl(record.getImageUrl());
                clonedRecords.add(cloned);
            }
        }
        stockOutDialog.setRecords(clonedRecords);

        stockOutDialog.setOnSubmitListener((records, data) -> {
            // records就是最终确认的列表
            // 处理提交逻辑
            submitStockOutRemark(records, data);

        });
        stockOutDialog.show();
    }

    private void submitOrder() {
        // The flag and button are set before building so taps are blocked right away; each exit
        // path resets both: build failure, any response and a network error.
        isSubmitting = true;
        binding.btnConfirmOrder.setEnabled(false);
        MemberOrderAddReq orderReq = buildOrderRequest();
        if (orderReq == null) {
            isSubmitting = false;
            binding.btnConfirmOrder.setEnabled(true);
            return; // 构造失败，提示已显示
        }
        // The request is serialized with Gson and sent as a UTF-8 JSON body.
        String finalJson = new Gson().toJson(orderReq);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), finalJson);
        addDisposable(
                Api.apiService().addMemberOrder(requestBody)
                        .compose(RxUtils.schedulersTransformer()) // 应用线程切换
                        .subscribe(result -> {
                    isSubmitting = false;
                    binding.btnConfirmOrder.setEnabled(true);
                    // On success it shows a toast, posts the string events "onRefreshSlectOrder"
                    // and "addCart" on EventBus, then closes the screen through the view model;
                    // server failures show result.msg or a default text.
                    if (result != null) {
                        if (result.isSuceess()) {
                            // 提交成功 - 使用ToastUtils显示提示
                            ToastUtils.showShort("下单成功！");
                            //刷新订单列表
                            EventBus.getDefault().post("onRefreshSlectOrder");
                            //刷新购物车
                            EventBus.getDefault().post("addCart");
                            viewModel.finish();
                        } else {
                            //失败回调
                            String errorMsg = result.msg == null ? "下单失败" : result.msg;
                            ToastUtils.showLong(errorMsg);
                        }
                    }else{
                        ToastUtils.showLong("服务器响应异常");
                    }

                }, new DefaultErrorConsumer((code, message) -> {
                    // A network or parsing error also re-enables submission, so the user can retry
                    // with the same cart.
                    isSubmitting = false;
                    binding.btnConfirmOrder.setEnabled(true);
                    // 向用户显示一个友好的错误提示
                    ToastUtils.showLong("加载商品失败：" + message);
                }))
        );
    }

    /**
     * Saved under the same key loadShortageNotes reads: the order id when the order DTO has one,
     * otherwise the merchant id.
     */
    private void submitStockOutRemark(List<StockShortageNoteDTOS> records, CartMerchantGroup item) {
        // The loading dialog shown here is dismissed in each success callback; failures go to
        // consumers that receive this fragment. Only one of merchantId and orderId is set, the
        // same choice that loadShortageNotes makes.
        showDialog("提交中...");
        String merchantId = null;
        String orderId = null;
        if (item.getMemberOrderDTO() == null || item.getMemberOrderDTO().getId() == null) {
            merchantId = item.getMerchantInfoDTO().getMerchantId();
        } else {
            orderId = item.getMemberOrderDTO().getId();
        }

        // A null or empty list deletes the stored notes instead of sending an empty array, then
        // reloads on success.
        if (records == null || records.isEmpty()) {
            // 如果没有备注，删除已有备注
            addDisposable(Api.apiService().removeShortageNote(orderId, merchantId)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(result -> {
                        dismissDialog();
                        if (result.isSuceess()) {
                            //刷新当前详情
                            loadShortageNotes(item);
                        } else {
                            ToastUtils.showShort(result.msg);
                        }
                    }, new OrderFinalClearFailConsumer(this)));
        } else {
            // Each note becomes one JSON object holding the single id key that is set, plus
            // shortageDesc and imageUrl, with empty strings for missing text. For example, order
            // id "A1" with two notes sends two objects that each carry memberOrderId "A1".
            JSONArray jsonArray = new JSONArray();
            for (StockShortageNoteDTOS record : records) {
                JSONObject jsonObject = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(merchantId)) {
                        jsonObject.put("merchantId", merchantId);
                    }
                    if (!TextUtils.isEmpty(orderId)) {
                        jsonObject.put("memberOrderId", orderId);
                    }
                    jsonObject.put("shortageDesc", TextUtils.isEmpty(record.getShortageDesc()) ? "" : record.getShortageDesc());
                    jsonObject.put("imageUrl", TextUtils.isEmpty(record.getImageUrl()) ? "" : record.getImageUrl());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toString());
            addDisposable(Api.apiService().addOrUpdateShortageNote(requestBody)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(result -> {
                        dismissDialog();
                        // A successful save reloads the notes from the server, so the list shows
                        // what was stored rather than the dialog's copies.
                        if (result.isSuceess()) {
                            ToastUtils.showShort("补货备注提交成功");
                            //刷新当前详情
                            loadShortageNotes(item);
                        } else {
                            ToastUtils.showShort(result.msg);
                        }
                    }, new OrderFinalSubmitFailConsumer(this)));
        }
    }
}
