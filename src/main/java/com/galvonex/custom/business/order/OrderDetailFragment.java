/*
 * Shows one order fetched by its ID and lets the user act on it according to its state. onCreate
 * reads the "orderId" argument, registers with the default EventBus and creates the
 * CompositeDisposable. initData builds every list adapter, starts the fetch and binds the buttons.
 * The response goes through fillOrderData, which stores currentOrderData, fills the text fields,
 * image grids and item lists, and ends in controlButtonStatus. The state-driven buttons, the
 * export action and the refund flow all read that stored bean, and every network subscription is
 * tracked so that onDestroy can dispose it.
 */
package com.galvonex.custom.business.order;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.R;
import com.galvonex.custom.business.home.ImgConfigBean;
import com.galvonex.custom.business.home.StockShortageNoteDTOS;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.utils.StringUtils;
import com.galvonex.custom.utils.UserUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.order.listeners.DeliverImageClickListener;
import app.order.listeners.PayImageClickListener;
import app.order.listeners.StockShortageImageClickListener;
import app.order.listeners.OrderDetailErrorCallback;
import app.order.listeners.OrderSubmitSuccessConsumer;
import app.order.listeners.OrderCancelLoadingConsumer;
import app.order.listeners.OrderSubmitLoadingConsumer;
import app.order.listeners.OrderDetailActivityApplyClickListener;
import app.order.listeners.OrderDetailApplyClickListener;
import app.order.listeners.OrderDetailApplyListener;
import app.order.listeners.OrderDetailErrorCallback2;
import app.order.listeners.OrderCancelConsumer;
import app.order.listeners.OrderDetailLoadingConsumer;
import app.order.listeners.DismissDialogClickListener;
import app.order.listeners.OrderDetailSubmitErrorConsumer;
import app.order.listeners.OpenActivityVoucherImageClickListener;
import app.order.listeners.OpenFinnishImageClickListener;
import app.databinding.CartItemBinding;
import app.databinding.PayImageBinding;
import app.databinding.OrderDetailBinding2;
import app.databinding.StockRecordItemBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is typed on the OrderDetailBinding2 layout binding and the shared ToolbarViewModel,
 * so the title and the right-hand toolbar text are driven through viewModel, while views are
 * reached through the generated binding fields.
 */
public class OrderDetailFragment  extends BasicFragment<OrderDetailBinding2, ToolbarViewModel> {

    public static final int DEFAULT_VALUE = 0;

    // 数据参数
    private String orderId;
    /**
     * Holds the order number from the last successful load. It stays null until then, so a tap on
     * the order number before data arrives copies null.
     */
    private String orderNo;

    /**
     * This same list instance is handed to PayImageAdapter when it is built and is then cleared
     * and refilled in place by fillOrderData, so the adapter and the fragment always share one
     * list.
     */
    public List<String> payImageList = new ArrayList<>();
    /**
     * Shared with DeliverImageAdapter in the same way as payImageList: it is filled in place from
     * the comma-separated deliver image field.
     */
    public List<String> deliverImageList = new ArrayList<>();
    /**
     * Shared with FinishImageAdapter and refilled from the finish image field on each load.
     */
    public List<String> finnishImageList = new ArrayList<>();
    /**
     * Filled by displayVoucherImages, which refreshes with notifyDataSetChanged instead of
     * setDatas. The change is only seen because VoucherImageAdapter was constructed over this
     * exact instance.
     */
    public List<String> activityVoucherList = new ArrayList<>();
    /**
     * The last order bean passed to fillOrderData, or null before the first successful response.
     * controlButtonStatus (state 4), the btnPay refund branch and exportOrderToExcel all read it.
     */
    private OrderDetailBean currentOrderData;


    // 适配器

    private BaseBindingAdapter<String, PayImageBinding> payImageAdapter;

    /**
     * Grid adapter for deliver images. It is assigned in initDeliverImageRecyclerView, which must
     * run before fillOrderData calls setDatas on it.
     */
    private BaseBindingAdapter<String, PayImageBinding> deliverImageAdapter;

    private  BaseBindingAdapter<String,PayImageBinding> finnishImageAdapter;

    private  BaseBindingAdapter<String,PayImageBinding> activityVoucherAdapter;
    /**
     * Starts with null data and receives the item list from fillOrderData only when that list is
     * non-empty.
     */
    private BaseBindingAdapter<OrderDetailBean.MemberOrderDetailDTOSDTO, CartItemBinding> goodsAdapter;
    /**
     * Stock-shortage record adapter. It is built with null data and filled only when the order
     * carries at least one record.
     */
    private BaseBindingAdapter<StockShortageNoteDTOS, StockRecordItemBinding> recordAdapter;

    /**
     * Created in onCreate and disposed in onDestroy. addDisposable ignores requests while this is
     * null.
     */
    private CompositeDisposable disposableManager;


    // 添加Disposable到管理器
    private void addDisposable(Disposable disposable) {
        // A disposable made before onCreate has built the manager would not be tracked, and so
        // would not be cancelled on destroy.
        if (disposableManager != null) {
            disposableManager.add(disposable);
        }
    }


    /**
     * Setup order matters here: the goods and voucher adapters are created before the fetch
     * starts, and the remaining adapters right after. fillOrderData uses all of them, so the
     * asynchronous response has to be delivered after this method returns.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("订单详情");

        // 初始化RecyclerView
        initGoodsRecyclerView();
        // The voucher grid is set up here and again further down. Each call builds a new
        // VoucherImageAdapter over the same activityVoucherList and sets it on rvActivityVoucher,
        // so the later adapter is the one the list shows.
        initActivityVoucherRecyclerView();

        // 获取订单详情
        fetchOrderDetail();

        // 已支付

        initPayImageRecyclerView();

        // 送达
        initDeliverImageRecyclerView();
        // 完成
        initFinnishImageRecyclerView();

        initActivityVoucherRecyclerView();

        // 缺货登记记录
        initStockshortagenotedtosRecyclerView();

        // Attaches the cancel, copy and pay listeners. In state 4, controlButtonStatus may later
        // replace the btnCancel listener set here.
        bindButtonClick();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_order_detail;
    }


    @Override
    public int initVariableId() {
        // 绑定DataBinding的变量ID
        return 16;
    }

    /**
     * The right-hand toolbar command always points at the export. controlButtonStatus makes that
     * text visible only for states 3 and 4, so the export is reachable only there.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 右上角文本点击：导出订单
        viewModel.rightTextOnClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                exportOrderToExcel();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Registration here is paired with the unregister in onDestroy. orderId may remain null when
     * no arguments were passed, and fetchOrderDetail and cancelOrder then only show a toast.
     */
    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
        }

        // 初始化disposable管理器
        disposableManager = new CompositeDisposable();

    }

    /**
     * Disposing the manager cancels any request still in flight, so its callbacks cannot run
     * against views of a fragment that has been destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // 取消所有Disposable
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    /**
     * The parameter type is Object, so this subscriber receives every event posted on the default
     * bus. Only the exact String "onRefresh" acts, by finishing the host activity.
     */
    @Subscribe
    public void onEvent(Object object) {
        if (object instanceof String && object.equals("onRefresh")) {
            getActivity().finish();
        }
    }

    /**
     * Loads the order by orderId and hands a successful payload to fillOrderData. A failed
     * response shows its msg, and transport errors go to DefaultErrorConsumer wrapped around
     * OrderDetailErrorCallback.
     */
    private void fetchOrderDetail() {
        if (orderId==null){
            ToastUtils.showShort("订单ID不能为空");
            return;
        }

        // RxUtils.schedulersTransformer performs the thread switch, and doOnSubscribe passes this
        // fragment to OrderDetailLoadingConsumer at subscription time, before any result arrives.
        Disposable disposable = Api.apiService()
                .getOrderDetailById(orderId)
                .compose(RxUtils.schedulersTransformer()) //网络请求的线程调度
                .doOnSubscribe(new OrderDetailLoadingConsumer(this))
                .subscribe(responseData -> {
                    // The dialog is dismissed before the success flag is checked, so it closes for
                    // both the success branch and the msg branch.
                    dismissDialog(); // 取消 dialog

                    if (responseData.isSuceess()){
                        fillOrderData(  responseData.data);
                    }else{
                        ToastUtils.showShort(responseData.msg);
                    }

                }, new DefaultErrorConsumer(new OrderDetailErrorCallback(this)));

        // 添加到Disposable管理器
        addDisposable(disposable);

    }





    /**
     * Binds one order bean to the whole screen. A null bean returns at once and leaves the
     * previous content and currentOrderData untouched.
     */
    private void fillOrderData(OrderDetailBean orderData) {

        if (orderData == null)
            return;

        // Stored first because controlButtonStatus, called at the end of this method, reads
        // currentOrderData rather than its argument.
        currentOrderData = orderData;

        // 基本信息
        binding.tvOrderNo.setText(  orderData.getOrderNo() != null ? orderData.getOrderNo() : "");
        this.orderNo = orderData.getOrderNo(); // 保存订单号用于复制
        // getOrderStatusStr accepts null, so a missing state shows the same fallback label as an
        // unknown code.
        String orderStatusStr=getOrderStatusStr(orderData.getState());
        binding.tvOrderStatus.setText(orderStatusStr);

        // 设置状态背景
        setStatusBackground(binding.tvOrderStatus, orderData.getState() != null ? orderData.getState() : Integer.MIN_VALUE);

        // 活动信息展示
        fillActivityData(orderData);

        // 店铺信息——商家名称
        binding.tvShopName.setText("店铺：" + (orderData.getMerchantName() != null ? orderData.getMerchantName() : ""));
        // 收货地址
        binding.tvDeliveryAddress.setText("送货地址: " + (orderData.getAddressDetail() != null ? orderData.getAddressDetail() : ""));


        // The listener captures this call's orderData, and each reload replaces it. When the
        // merchant record is null, the click shows the no-phone toast. When the record exists but
        // its phone is null, the click does nothing. Only a non-empty phone reaches the dialer.
        binding.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderData.getMerchantInfoDTO() == null || orderData.getMerchantInfoDTO().getPhone()!=null){
                    if (orderData == null || orderData.getMerchantInfoDTO() == null) {
                        ToastUtils.showShort("暂无商家联系电话");
                        return;
                    }
                    String phone = orderData.getMerchantInfoDTO().getPhone();

                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showShort("暂无商家联系电话");
                        return;
                    }

                    // 移除数字以外的字符
                    phone = phone.replaceAll("[^0-9]", "");

                    // 检查处理后电话号码是否为空
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showShort("电话号码格式错误");
                        return;
                    }

                    // 打开拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });

        // 送达时间
        String deliverDate = "";
        // Both ends of the delivery window must be present. With either one null, the label shows
        // only its prefix.
        if (orderData.getExpectedDeliveryStart() != null && orderData.getExpectedDeliveryEnd() != null) {

            String deliverDate1= StringUtils.extractDate(orderData.getExpectedDeliveryStart());
            String deliverDate2=StringUtils.extractDate(orderData.getExpectedDeliveryEnd());
            deliverDate= deliverDate1 + " 至 " + deliverDate2;
        }
        binding.tvDeliveryTime.setText("送达时间:"+deliverDate);

        // 获取商品和缺货登记记录
        List<OrderDetailBean.MemberOrderDetailDTOSDTO> memberOrderDetailDTOS = orderData.getMemberOrderDetailDTOS();
        List<StockShortageNoteDTOS> stockshortagenotedtos = orderData.getShortageNoteDTOS();



        // A missing merchant record or door image gives a null URL, and the request then falls
        // back to the logo placeholder.
        String doorImg= orderData.getMerchantInfoDTO() != null ? orderData.getMerchantInfoDTO().getDoorImg() : null;
        Glide.with(this).load(doorImg)
                .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                .into(binding.ivGoods);

        // 入户信息
        binding.tvPassword.setText( orderData.getEntryPassword() != null ? orderData.getEntryPassword() : "");
        binding.tvFloor.setText("" + orderData.getFloor());
        // Only the value 1 shows "是"; 0 or any other value shows "否". The same rule is applied to
        // the urgent, OSB and cut flags below.
        binding.tvHasElevator.setText(orderData.getHasElevator()==1 ? "是" : "否");
        binding.tvContactPerson.setText( orderData.getContactPerson() != null ? orderData.getContactPerson() : "");
        binding.tvContactPhone.setText( orderData.getContactPhone() != null ? orderData.getContactPhone() : "");
        binding.tvIsUrgent.setText(orderData.getIsUrgent()==1 ? "是" : "否");


        // 其他信息
        binding.tvCanOsb.setText(orderData.getCanGypsumBoardOsb() == 1 ? "是" : "否");
        binding.tvNeedCut.setText(orderData.getNeedCut() ==1 ? "是" : "否");
        binding.tvCutLength.setText( orderData.getDrainPipeCutNote() != null ? orderData.getDrainPipeCutNote() : "");
        binding.tvRemark.setText(orderData.getRemark() != null ? orderData.getRemark() : "");
        binding.tvGarageHeight.setText(orderData.getGarageHeightLimit() != null ? orderData.getGarageHeightLimit() : "");

        // 费用信息
        String freightText = "¥0.00";
        if (orderData.getFreightAmount() != null) {
            // Formats with two decimals. For example, a freight amount of 12.5 is shown as
            // "¥12.50", and a null amount keeps the "¥0.00" default.
            freightText = String.format("¥%.2f", orderData.getFreightAmount());
        }
        binding.tvFreight.setText(freightText);

        String handlingText = "¥0.00";
        if (orderData.getCarryAmount() != null) {
            handlingText = String.format("¥%.2f", orderData.getCarryAmount());
        }
        binding.tvHandlingFee.setText(handlingText);

        // 创建时间
        String createTimeText = "";
        // The creation time is shown exactly as received, without parsing or reformatting.
        if (orderData.getCreateTime() != null) {
            createTimeText = orderData.getCreateTime();
        }
        binding.tvCreateTime.setText(createTimeText);

        // 总金额
        String totalText = "¥0.00";
        if (orderData.getTotalAmount() != null) {
            totalText = String.format("¥%.2f", orderData.getTotalAmount());
        }
        binding.tvTotalAmount.setText(totalText);

        // 初始化RecyclerView数据
        if (memberOrderDetailDTOS != null && !memberOrderDetailDTOS.isEmpty()) {
            goodsAdapter.setDatas(memberOrderDetailDTOS);
        }


        // 填充缺货登记记录数据
        if (stockshortagenotedtos != null && !stockshortagenotedtos.isEmpty()) {
            recordAdapter.setDatas(stockshortagenotedtos);
            binding.llStockshortagenotedtos.setVisibility(View.VISIBLE);
        } else {
            binding.llStockshortagenotedtos.setVisibility(View.GONE);
        }

        // The list is cleared before parsing so that a second load replaces the earlier URLs
        // instead of appending to them.
        payImageList.clear();
        String payImg = orderData.getPayImg();
        if (!TextUtils.isEmpty(payImg)) {
            // 按逗号分割图片地址
            String[] imageArray = payImg.split(",");
            // Splits on commas and trims each piece, dropping blanks. For example, " a.jpg,
            // ,b.jpg" yields the two entries "a.jpg" and "b.jpg".
            for (String imageUrl : imageArray) {
                // 去除可能的空白字符
                imageUrl = imageUrl.trim();
                if (!TextUtils.isEmpty(imageUrl)) {
                    payImageList.add(imageUrl);
                }
            }
        }
        // setDatas receives the same list instance the adapter was constructed with. The block is
        // hidden when no URL survived parsing.
        if (!payImageList.isEmpty()){
            binding.llPayImages.setVisibility(View.VISIBLE);
            payImageAdapter.setDatas(payImageList);
        }else{
            binding.llPayImages.setVisibility(View.GONE);

        }

        // 备注
        if (!TextUtils.isEmpty( orderData.getPayRemark())){
            binding.beizhu.setText("备注：" + orderData.getPayRemark());
            binding.beizhu.setVisibility(View.VISIBLE);

        }else {
            binding.beizhu.setVisibility(View.GONE);

        }

        // 送达


        deliverImageList.clear();
        // Parsed with the same split, trim and skip-blank rule as the pay images, into
        // deliverImageList.
        String deliverImg = orderData.getDeliverImg();
        if (!TextUtils.isEmpty(deliverImg)) {
            // 按逗号分割图片地址
            String[] imageArray = deliverImg.split(",");
            for (String imageUrl : imageArray) {
                // 去除可能的空白字符
                imageUrl = imageUrl.trim();
                if (!TextUtils.isEmpty(imageUrl)) {
                    deliverImageList.add(imageUrl);
                }
            }
        }

        if (!deliverImageList.isEmpty()){
            binding.llDeliverImages.setVisibility(View.VISIBLE);
            deliverImageAdapter.setDatas(deliverImageList);
        }else{
            binding.llDeliverImages.setVisibility(View.GONE);

        }

        // TextUtils.isEmpty already treats null as empty, so the explicit null test does not
        // change which remarks are shown.
        if (orderData.getDeliverRemark()!=null && !TextUtils.isEmpty(orderData.getDeliverRemark())){
            binding.beizhufh.setText("备注：" + orderData.getDeliverRemark());
            binding.beizhufh.setVisibility(View.VISIBLE);

        }else{
            binding.beizhufh.setVisibility(View.GONE);

        }



        // 完成
        finnishImageList.clear();

        // Finish images follow the same comma-split, trim and skip-blank rule, guarded by a null
        // check and an emptiness check.
        if (orderData.getDeliverFinnishImg()!=null){
            if(!TextUtils.isEmpty(orderData.getDeliverFinnishImg())){
                // 按逗号分割图片地址
                String[] imageArray = orderData.getDeliverFinnishImg().split(",");
                for (String imageUrl : imageArray) {
                    // 去除可能的空白字符
                    imageUrl = imageUrl.trim();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        finnishImageList.add(imageUrl);
                    }
                }
            }
        }

        if (!finnishImageList.isEmpty()){
            binding.llFinnishImages.setVisibility(View.VISIBLE);
            finnishImageAdapter.setDatas(finnishImageList);
        }else{
            binding.llFinnishImages.setVisibility(View.GONE);

        }

        // The finish remark row is hidden whenever the remark is null or empty.
        if (!TextUtils.isEmpty(orderData.getDeliverFinnishRemark())){
            binding.beizhush.setText("备注：" + orderData.getDeliverFinnishRemark());
            binding.beizhush.setVisibility(View.VISIBLE);

        } else{
            binding.beizhush.setVisibility(View.GONE);

        }
        // 根据订单状态控制按钮显示和行为
        controlButtonStatus(orderData.getState());
    }



    /**
     * Maps the order state codes -1 through 7 to display labels. For example, 3 returns "配送中", and
     * null or any other code such as 8 returns "未知状态".
     */
    private String getOrderStatusStr(Integer status) {
        if (status==null){
            return "未知状态";
        }else {
            switch (status) {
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

    }

    private void setStatusBackground(TextView textView, int state) {
        switch (state) {
            case 0: // 待接单
                textView.setBackgroundResource(R.drawable.bg_order_wait_pay);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 1: // 待付款
                textView.setBackgroundResource(R.drawable.bg_order_wait);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 2: // 已支付
                textView.setBackgroundResource(R.drawable.bg_order_sh);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 3: // 配送中
                textView.setBackgroundResource(R.drawable.bg_order_offline);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 4: // 已完成
                textView.setBackgroundResource(R.drawable.bg_order_distribute);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 5: // 已取消
                textView.setBackgroundResource(R.drawable.bg_order_clean);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 6: // 同意退货
                textView.setBackgroundResource(R.drawable.bg_order_state6);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;

            case 7: //退货申请中
                textView.setBackgroundResource(R.drawable.bg_order_sustuo_blue);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            default:
                textView.setBackgroundResource(R.drawable.white_grey_stroke);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
        }
    }

    /**
     * Sets the pay and cancel buttons for the current state. A null state returns without touching
     * them, so they keep whatever visibility they had before. State 6 and any unlisted code hide
     * both buttons.
     */
    private void controlButtonStatus(Integer orderStatus) {

        if (orderStatus==null){
            return;
        }

        switch (orderStatus) {

            case 0: // 待接单 -显示取消按钮
                binding.btnCancel.setVisibility(View.VISIBLE);
                // In state 0 only cancel is offered, and it runs cancelOrder through the listener
                // from bindButtonClick.
                binding.btnPay.setVisibility(View.GONE);

                break;
            case 1: // 待付款 - 显示付款按钮
                binding.btnCancel.setVisibility(View.VISIBLE);
                // btnPay is shown here without its text being set, so its label comes from the
                // layout or from an earlier assignment.
                binding.btnPay.setVisibility(View.VISIBLE);
                break;
            case 2: // 已支付
                binding.btnCancel.setVisibility(View.GONE);
                binding.btnPay.setVisibility(View.GONE);
                break;
            case 3: // 配送中 - 显示验货按钮
                // 右上角文本——导出订单

                viewModel.rightTextVisibleObservable.set(View.VISIBLE);
                // State 3 also shows the export entry in the toolbar, which initViewObservable
                // wired to exportOrderToExcel.
                viewModel.setRightText("导出订单");


                binding.btnPay.setVisibility(View.VISIBLE);
                // The label "验货" is what the btnPay handler matches to open showPickDialog.
                binding.btnPay.setText("验货");
                binding.btnCancel.setVisibility(View.GONE);
                break;
            case 4: // 已完成 - 退货申请


                viewModel.rightTextVisibleObservable.set(View.VISIBLE);
                // State 4 shows the export entry as well.
                viewModel.setRightText("导出订单");


                // 初始状态：假设没有可退款商品
                boolean hasRefundableItems = false;

                // 检查商品列表是否有可退款商品
                if (currentOrderData != null && currentOrderData.getMemberOrderDetailDTOS() != null) {
                    // Scans the items until it finds one with a positive refundable quantity. For
                    // example, refundable values null, 0 and 2 set the flag on the third item and
                    // stop the loop there.
                    for (OrderDetailBean.MemberOrderDetailDTOSDTO item : currentOrderData.getMemberOrderDetailDTOS()) {
                        // 如果商品有可退款数量，标记为需要显示按钮
                        if (item.getRefundableQuantity() != null && item.getRefundableQuantity()>0) {
                            hasRefundableItems = true;
                            break; // 找到一个可退款商品就可以退出循环
                        }
                    }
                }


                // 根据是否有可退款商品决定是否显示退货按钮
                if (hasRefundableItems) {
                    binding.btnPay.setVisibility(View.VISIBLE);
                    // The label "退货申请" routes btnPay clicks into the refund branch of
                    // bindButtonClick.
                    binding.btnPay.setText("退货申请");
                } else {
                    binding.btnPay.setVisibility(View.GONE);
                }


                // 判断是否有退货申请
                int memberOrderRefundCount = currentOrderData.getMemberOrderRefundCount() != null ? currentOrderData.getMemberOrderRefundCount() : 0;

                // With no refund applications, btnCancel keeps its previous visibility, text and
                // listener.
                if (memberOrderRefundCount > 0) {
                    binding.btnCancel.setVisibility(View.VISIBLE);
                    // The count is prefixed directly to the label. For example, 2 applications
                    // show "2退货申请".
                    binding.btnCancel.setText(memberOrderRefundCount + "退货申请");

                    // 设置点击事件，跳转到退货申请列表页面
                    binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 跳转到退货申请列表页面
                            Bundle orderData = new Bundle();
                            // The list page receives the bean's own id rather than the orderId
                            // argument of this fragment.
                            orderData.putString("orderId", currentOrderData.getId());

                            startContainerActivity(RefundApplyRecordListFragment.class.getCanonicalName(),orderData);
                        }
                    });
                }
                break;
            case 5: // 已取消 - 隐藏所有按钮
                binding.btnCancel.setVisibility(View.GONE);
                binding.btnPay.setVisibility(View.GONE);
                break;
            case 7: // 退货申请中
                // State 7 also shows the "退货申请" label. The btnPay handler, however, proceeds only
                // for state 4, so a click here ends in the toast saying only completed orders can
                // request a refund.
                binding.btnPay.setVisibility(View.VISIBLE);
                binding.btnPay.setText("退货申请");
                binding.btnCancel.setVisibility(View.GONE);
                break;
            default:
                binding.btnCancel.setVisibility(View.GONE);
                binding.btnPay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * btnPay has a single listener, which chooses its action by comparing the button's current
     * label with "去支付", "验货" and "退货申请". Changing a label in controlButtonStatus therefore changes
     * which branch runs.
     */
    private void bindButtonClick() {
        // 取消按钮点击事件
        binding.btnCancel.setOnClickListener(v -> {
            cancelOrder();
        });

        // 复制订单号
        binding.tvOrderNo.setOnClickListener(v -> {
            copyOrderNo(orderNo);
        });

        // 付款按钮点击事件
        binding.btnPay.setOnClickListener(v -> {


            if (binding.btnPay.getText().equals("去支付")){
                Bundle orderData1 = new Bundle();
                orderData1.putString("orderId", orderId);
                // Replaces this fragment's own arguments with a bundle holding only orderId before
                // the payment page opens.
                setArguments(orderData1);

                startContainerActivity(PayDetailFragment.class.getCanonicalName(), orderData1);
            }else if (binding.btnPay.getText().equals("验货")){
                showPickDialog();
            }else if (binding.btnPay.getText().equals("退货申请")){

                // Refunds are only opened for state 4. A null currentOrderData short-circuits
                // straight to the wrong-state toast.
                if (currentOrderData!=null && currentOrderData.getState()==4){


                    // 筛选可退货商品
                    List<OrderItemData.MemberOrderDetailDTOS> refundableItems = new ArrayList<>();
                    if (currentOrderData.getMemberOrderDetailDTOS() != null) {

                        for (OrderDetailBean.MemberOrderDetailDTOSDTO item : currentOrderData.getMemberOrderDetailDTOS()) {
                            if (item.getRefundableQuantity() != null && item.getRefundableQuantity() > 0) {
                                OrderItemData.MemberOrderDetailDTOS goods = new OrderItemData.MemberOrderDetailDTOS();

                                goods.setId(item.getId());
                                goods.setGoodsName(item.getGoodsName());
                                goods.setBrandName(item.getBrandName());
                                goods.setSpecName(item.getSpecName());
                                goods.setPrice(item.getPrice());
                                goods.setRefundableQuantity(item.getRefundableQuantity());
                                int quantityValue = 0;
                                if (item.getQuantity() != null) {
                                    quantityValue = item.getQuantity(); // 自动拆箱
                                }
                                goods.setQuantity(quantityValue);

                                goods.setGoodsImg(item.getGoodsImg());

                                goods.setUnitName(item.getUnitName());
                                refundableItems.add(goods);
                            }
                        }
                    }

                    // The list can come out empty even though the button was shown, for instance
                    // when state 7 reached this branch or the data changed. The user then gets a
                    // toast.
                    if (refundableItems.isEmpty()){
                        ToastUtils.showShort("没有可退款的商品");
                    } else {
                        // 跳转到退货页面
                        Bundle orderData1 = new Bundle();
                        orderData1.putString("orderId", orderId);
                        // The copy is placed in an ArrayList, which is Serializable, so the whole
                        // list can be stored with putSerializable.
                        orderData1.putSerializable("goodsList", new ArrayList<>(refundableItems));
                        startContainerActivity(RefundGoodsFragment.class.getCanonicalName(), orderData1);
                    }

                } else{
                    // 订单状态不对，给出提示
                    ToastUtils.showShort("只有已完成的订单才能申请退货");
                }
            }
        });
    }

    /**
     * Requests cancellation of orderId. The success and error outcomes are handled by
     * OrderCancelConsumer and by OrderDetailErrorCallback2 through DefaultErrorConsumer, each of
     * which receives this fragment.
     */
    private void cancelOrder() {
        if (orderId==null){
            ToastUtils.showShort("订单ID不能为空");
            return;
        }

        Disposable disposable = Api.apiService()
                .cancelOrderById(orderId)
                .compose(RxUtils.schedulersTransformer()) //网络请求的线程调度
                .doOnSubscribe(new OrderCancelLoadingConsumer(this))
                .subscribe(new OrderCancelConsumer(this),
                        new DefaultErrorConsumer(new OrderDetailErrorCallback2(this)));

        // 添加到Disposable管理器
        addDisposable(disposable);
    }

    /**
     * Builds export rows from the loaded items and hands them to ExcelExportUtils with the order
     * header fields, the freight amount and the carry amount. It stops with a toast if the data is
     * not loaded or there are no items.
     */
    private void exportOrderToExcel() {
        if (currentOrderData == null) {
            ToastUtils.showShort("订单数据未加载");
            return;
        }

        List<OrderDetailBean.MemberOrderDetailDTOSDTO> members =
                currentOrderData.getMemberOrderDetailDTOS();

        if (members == null || members.isEmpty() ) {
            ToastUtils.showShort("订单没有商品数据");
            return;
        }

        // 转换为导出需要的数据格式
        ArrayList<ExcelExportUtils.OrderItem> exportItems = new ArrayList<>();
        for (OrderDetailBean.MemberOrderDetailDTOSDTO item : members) {

            // The spec name wins when it is present. Otherwise the spec is built from the
            // dimensions, but only when all three are non-null and at least one is positive. For
            // example, 120, 0 and 0 give "120*0*0", while 0, 0 and 0 leave the spec empty.
            String spec = "";
            if (item.getSpecName()!=null && !item.getSpecName().isEmpty()){
                spec=item.getSpecName();
            } else if(item.getLength()!=null && item.getWidth()!=null && item.getHeight()!=null){
                if(item.getLength()>0 || item.getWidth()>0 || item.getHeight()>0){
                    spec= ""+item.getLength() + "*" + item.getWidth() + "*" + item.getHeight();
                }
            }

            BigDecimal totalPrice = BigDecimal.ZERO;
            if (item.getPrice() != null && item.getQuantity() != null) {
                // The line amount stays a BigDecimal. For example, a price of 12.50 times a
                // quantity of 3 gives 37.50, and a null price or quantity leaves it at zero.
                totalPrice = item.getPrice().multiply(new BigDecimal(item.getQuantity()));
            }
            double price=0;
            if (item.getPrice() != null) {
                // The unit price and the quantity are passed as doubles, while the line amount
                // above keeps BigDecimal precision.
                price=item.getPrice().doubleValue();
            }

            double num =0;
            if (item.getQuantity() != null) {
                num=item.getQuantity();
            }


            ExcelExportUtils.OrderItem exportItem = new ExcelExportUtils.OrderItem(
                    item.getGoodsName()!=null ?  item.getGoodsName() : "", // 商品名称
                    item.getBrandName()!=null ? item.getBrandName() : "", // 品牌
                    spec, // 规格
                    item.getUnitName()!=null ? item.getUnitName() : "", // 单位
                    num, // 数量
                    price, // 单价
                    totalPrice, // 金额
                    "" // 备注
            );
            exportItems.add(exportItem);
        }

        // The order's own creation string is used when it is present. Otherwise today's date is
        // formatted as year/month/day, without leading zeros on month and day.
        String createTime = "";
        // 检查订单创建时间是否存在
        if (currentOrderData.getCreateTime() != null) {
            createTime = currentOrderData.getCreateTime() ;
        } else {
            // 若无时间信息，使用当前时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d");
            createTime = sdf.format(new Date());
        }
        // The buyer falls back to the login phone only when the nickname is null. An empty
        // nickname is kept as it is.
        String buyer = UserUtils.getLoginVo().getNickName();
        String buyerPhone = UserUtils.getLoginVo().getPhone();
        if (buyer==null){
            buyer=buyerPhone;
        }


        // 调用导出工具
        ExcelExportUtils.exportExcel(
                getContext(),
                currentOrderData.getOrderNo(), // 订单编号
                buyer, // 客户（购货单位）
                createTime,    // 日期
                currentOrderData.getContactPhone(),    // 联系方式
                currentOrderData.getContactPerson(),    // 收货人
                buyer,    // 制单人
                exportItems,
                currentOrderData.getFreightAmount(),
                currentOrderData.getCarryAmount()
        );
    }

    // 复制订单号
    public void copyOrderNo(String orderNo) {
        // 获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建文本ClipData
        ClipData clip = ClipData.newPlainText("订单号", orderNo);
        // 设置到剪贴板
        clipboard.setPrimaryClip(clip);

        // 显示复制成功提示
        Toast.makeText(getContext(), "复制成功：" + orderNo, Toast.LENGTH_SHORT).show();
    }

    /**
     * Three-column grid of pay images. Nested scrolling is turned off so the grid does not take
     * part in nested scrolling with its parent.
     */
    private void initPayImageRecyclerView() {
        // 初始化适配器（使用BaseBindingAdapter）
        payImageAdapter = new PayImageAdapter(getContext(), payImageList, R.layout.item_pay_image);

        // 初始化GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3) ;

        // 设置RecyclerView
        binding.rvPay.setLayoutManager(layoutManager);
        binding.rvPay.setAdapter(payImageAdapter);
        binding.rvPay.setNestedScrollingEnabled(false);
    }

    /**
     * Inner adapter for pay image thumbnails. The public field exposes the enclosing fragment, so
     * code given only the adapter can reach it.
     */
    public class PayImageAdapter extends BaseBindingAdapter<String, PayImageBinding> {
        public final OrderDetailFragment orderDetailFragment = OrderDetailFragment.this;

        PayImageAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }

            // 数据为空时返回0
            @Override
            public int getItemCount() {
                // Reports zero rows while the data list is null, rather than reading its size.
                return getDatas() == null ? 0 : getDatas().size();
            }
            @Override
            public void onBindViewHolder(BaseBindingVH<PayImageBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                PayImageBinding binding = holder.getBinding();

                // Each cell loads its URL with the logo as placeholder, and the click listener
                // receives this adapter together with the position at bind time.
                String item= getItem(position);
                // 加载图片
                Glide.with(OrderDetailFragment.this.getContext())
                        .load(item)
                        .apply(RequestOptions.placeholderOf(R.mipmap.logo)) // 默认占位图
                        .into(binding.ivPayImage);
                // Inside the adapter, this is the adapter, not the fragment, so the
                // listener gets the adapter and the bound position.
                binding.getRoot().setOnClickListener(new PayImageClickListener(this,position) );

            }
    }

    // 送达
    private void initDeliverImageRecyclerView() {
        // 初始化适配器（使用BaseBindingAdapter）
        deliverImageAdapter = new DeliverImageAdapter(getContext(), deliverImageList, R.layout.item_pay_image);

        // 初始化GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3) ;

        // 设置RecyclerView
        binding.rvDeliver.setLayoutManager(layoutManager);
        // Deliver images use the same three-column grid, the same cell layout and the same
        // scrolling setting as the pay images.
        binding.rvDeliver.setAdapter(deliverImageAdapter);
        binding.rvDeliver.setNestedScrollingEnabled(false);
    }

    /**
     * Same binding and loading as PayImageAdapter, except that clicks go to
     * DeliverImageClickListener.
     */
    public class DeliverImageAdapter extends BaseBindingAdapter<String, PayImageBinding> {
        public final OrderDetailFragment orderDetailFragment = OrderDetailFragment.this;

        DeliverImageAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }

            // 数据为空时返回0
            @Override
            public int getItemCount() {
                return getDatas() == null ? 0 : getDatas().size();
            }
            @Override
            public void onBindViewHolder(BaseBindingVH<PayImageBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                PayImageBinding binding = holder.getBinding();

                String item= getItem(position);
                // 加载图片
                Glide.with(OrderDetailFragment.this.getContext())
                        .load(item)
                        .apply(RequestOptions.placeholderOf(R.mipmap.logo)) // 默认占位图
                        .into(binding.ivPayImage);
                // Here "this" is the adapter, so the listener receives the adapter and the bound
                // position.
                binding.getRoot().setOnClickListener(new DeliverImageClickListener(this,position) );

            }
    }

    // 完成
    private void initFinnishImageRecyclerView() {
        // 初始化适配器（使用BaseBindingAdapter）
        finnishImageAdapter = new FinishImageAdapter(getContext(), finnishImageList, R.layout.item_pay_image);

        // 初始化GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3) ;

        // 设置RecyclerView
        binding.rvFinnish.setLayoutManager(layoutManager);
        binding.rvFinnish.setAdapter(finnishImageAdapter);
        binding.rvFinnish.setNestedScrollingEnabled(false);

    }

    /**
     * Finish image adapter. Its public back-reference to the fragment is named fragment, not
     * orderDetailFragment.
     */
    public class FinishImageAdapter extends BaseBindingAdapter<String, PayImageBinding> {
        public final OrderDetailFragment fragment = OrderDetailFragment.this;

        FinishImageAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }

            // 数据为空时返回0
            @Override
            public int getItemCount() {
                return getDatas() == null ? 0 : getDatas().size();
            }
            @Override
            public void onBindViewHolder(BaseBindingVH<PayImageBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                PayImageBinding binding = holder.getBinding();

                String item= getItem(position);
                // 加载图片
                Glide.with(OrderDetailFragment.this.getContext())
                        .load(item)
                        .apply(RequestOptions.placeholderOf(R.mipmap.logo)) // 默认占位图
                        .into(binding.ivPayImage);
                // Clicks receive this adapter and the position, through
                // OpenFinnishImageClickListener.
                binding.getRoot().setOnClickListener(new OpenFinnishImageClickListener(this,position) );

            }
    }

    // 活动凭证
    private void initActivityVoucherRecyclerView() {
        // 初始化适配器（使用BaseBindingAdapter）
        activityVoucherAdapter = new VoucherImageAdapter(getContext(), activityVoucherList, R.layout.item_pay_image);

        // 初始化GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3) ;

        // 设置RecyclerView
        binding.rvActivityVoucher.setLayoutManager(layoutManager);
        // The voucher grid shares the cell layout and the three-column setup of the other image
        // grids.
        binding.rvActivityVoucher.setAdapter(activityVoucherAdapter);
        binding.rvActivityVoucher.setNestedScrollingEnabled(false);
    }

    /**
     * Voucher adapter over activityVoucherList, which displayVoucherImages mutates in place.
     */
    public class VoucherImageAdapter extends BaseBindingAdapter<String, PayImageBinding> {
        public final OrderDetailFragment fragment = OrderDetailFragment.this;

        VoucherImageAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }

            // 数据为空时返回0
            @Override
            public int getItemCount() {
                return getDatas() == null ? 0 : getDatas().size();
            }
            @Override
            public void onBindViewHolder(BaseBindingVH<PayImageBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                PayImageBinding binding = holder.getBinding();

                String item= getItem(position);
                // 加载图片
                Glide.with(OrderDetailFragment.this.getContext())
                        .load(item)
                        .apply(RequestOptions.placeholderOf(R.mipmap.logo)) // 默认占位图
                        .into(binding.ivPayImage);
                // Clicks receive this adapter and the position, through
                // OpenActivityVoucherImageClickListener.
                binding.getRoot().setOnClickListener(new OpenActivityVoucherImageClickListener(this,position) );

            }
    }



    /**
     * The item list reuses the cart item binding with data set to null, and fillOrderData supplies
     * the rows later.
     */
    private void initGoodsRecyclerView() {

        // 商品适配器
        goodsAdapter = new BaseBindingAdapter<OrderDetailBean.MemberOrderDetailDTOSDTO, CartItemBinding>(
                getContext(), null, R.layout.item_order_goods) {

            // 数据为空时返回0
            @Override
            public int getItemCount() {
                return getDatas() == null ? 0 : getDatas().size();
            }

            @Override
            public void onBindViewHolder(BaseBindingVH<CartItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                CartItemBinding binding = holder.getBinding();

                // Every text field falls back to an empty string or "0", so a partly filled item
                // still binds without null text.
                OrderDetailBean.MemberOrderDetailDTOSDTO item = getItem(position);

                // 加载商品图片到商品ImageView
                String goodsImgUrl = item.getGoodsImg() != null ? item.getGoodsImg() : "";
                Glide.with(OrderDetailFragment.this.getContext())
                        .load(goodsImgUrl)
                        .apply(RequestOptions.placeholderOf(R.mipmap.logo)) // 默认占位图
                        .into(binding.ivGoodsImage);

                // 设置商品名称
                binding.tvGoodsName.setText(item.getGoodsName() != null ? item.getGoodsName() : "");



                // 设置商品信息   品牌 规格 单位 数量
                String brand = item.getBrandName() != null ? item.getBrandName() : "";
                String spec = item.getSpecName() != null ? item.getSpecName() : "";
                String unit = item.getUnitName() != null ? item.getUnitName() : "";
                String count = item.getQuantity() != null ? String.valueOf(item.getQuantity()) : "0";

                binding.tvBrand.setText(brand); // 品牌
                binding.tvSpec.setText(spec);   // 规格

                binding.tvUnit.setText(unit);     // 单位
                binding.tvCount.setText("x " + count); // 数量

                // A missing dimension is shown as 0. For example, a length of 120, a null width
                // and a height of 5 display "120*0*5".
                int a = 0, b = 0, c = 0;
                if (item.getLength() != null) a = item.getLength();
                if (item.getWidth() != null) b = item.getWidth();
                if (item.getHeight() != null) c = item.getHeight();

                String size = a + "*" + b + "*" + c;
                binding.tvSize.setText(size);

                // 设置重量
                binding.tvWeight.setText(item.getWeight() != null ?
                        String.valueOf(item.getWeight())
                        : "0");

                // 设置价格 总价
                String priceText = "¥0.00";
                if (item.getPrice() != null) {
                    // A price of 8 is shown as "¥8.00", and a null price keeps "¥0.00".
                    priceText = String.format("¥%.2f", item.getPrice());
                }

                binding.tvPrice.setText(priceText);

                // 计算总价
                BigDecimal totalPrice = BigDecimal.ZERO;
                if (item.getPrice() != null && item.getQuantity() != null) {
                    // The row total is price times quantity. For example, 8 times 5 shows
                    // "¥40.00", and the total stays zero when either value is null.
                    totalPrice = item.getPrice().multiply(new BigDecimal(item.getQuantity()));
                }

                binding.tvTotalPrice.setText(String.format("¥%.2f", totalPrice));




                // 详情页不显示数量加减按钮
                binding.ivMinus.setVisibility(View.GONE);
                binding.ivPlus.setVisibility(View.GONE);

            }
        };

        // 初始化LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // 设置RecyclerView
        binding.rvGoods.setLayoutManager(layoutManager);
        binding.rvGoods.setAdapter(goodsAdapter);
        binding.rvGoods.setNestedScrollingEnabled(false);
    }




    /**
     * Vertical list of stock-shortage records. It starts with null data until fillOrderData finds
     * records.
     */
    private void initStockshortagenotedtosRecyclerView() {

        // 缺货登记记录适配器
        recordAdapter = new StockShortageAdapter(getContext(), null, R.layout.item_stock_out_record);

        // 初始化LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // 设置RecyclerView
        binding.rvStockshortagenotedtos.setLayoutManager(layoutManager);
        binding.rvStockshortagenotedtos.setAdapter(recordAdapter);
        binding.rvStockshortagenotedtos.setNestedScrollingEnabled(false);
    }

    /**
     * Record adapter. Unlike the image adapters, it keeps the base class's item count.
     */
    public class StockShortageAdapter extends BaseBindingAdapter<StockShortageNoteDTOS, StockRecordItemBinding> {
        public final OrderDetailFragment orderDetailFragment = OrderDetailFragment.this;

        StockShortageAdapter(Context context, List<StockShortageNoteDTOS> datas, int layoutId) {
            super(context, datas, layoutId);
        }

            @Override
            public void onBindViewHolder(BaseBindingVH<StockRecordItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                StockRecordItemBinding b = holder.getBinding();
                // Each record shows an optional image and a remark, and its delete control is
                // always hidden on this read-only page.
                StockShortageNoteDTOS item = getItem(position);

                // 处理留档图片
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    Glide.with(OrderDetailFragment.this.getContext())
                            .load(item.getImageUrl())
                            .into(b.ivRecordImage);

                    // this is the adapter, not the fragment; the listener gets the
                    // adapter and the record.
                    b.ivRecordImage.setOnClickListener(new StockShortageImageClickListener(this, item));

                } else {
                    // 无图片时清空
                    b.ivRecordImage.setImageDrawable(null);
                }

                // 处理 备注内容
                String shortageDesc = !TextUtils.isEmpty(item.getShortageDesc()) ? item.getShortageDesc() : "";

                // A record with no description still shows the "备注：" prefix, followed by nothing.
                b.tvRecordRemark.setText("备注：" + shortageDesc);

                // Deletion is not offered here, so the delete icon is hidden on every bound row.
                b.ivDelete.setVisibility(View.GONE);

            }
    }

    // 验货提示
    private void showPickDialog() {


        // 添加null安全检查
        if (getContext() == null) {
            // The method returns early because the dialog and the inflater both need a context.
            return; // 如果Context为null，安全地退出方法
        }

        // A bottom-styled dialog reuses the photo-choice layout. Its first option submits a passed
        // inspection and its second opens shortage registration.
        final Dialog dialog = new Dialog(getContext(), R.style.BottomDialogStyle);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_photo_choice, null);
        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        // The window is pinned to the bottom and spans the full width, with a height that wraps
        // its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The options are looked up by the ids tv1, tv2 and tv3 of that layout, in that order.
        TextView tv_take_photo = contentView.findViewById(R.id.tv1);
        TextView tv_select_gallery = contentView.findViewById(R.id.tv2);
        TextView tv_select_cancel = contentView.findViewById(R.id.tv3);

        tv_take_photo.setOnClickListener(v -> {
            // The dialog is dismissed before the request starts.
            dialog.dismiss();
            // 验货符合
            submitResult();


        });

        tv_select_gallery.setOnClickListener(v -> {
            dialog.dismiss();
            // 缺货登记


            Bundle orderData1 = new Bundle();
            orderData1.putString("orderId", orderId);
            // As in the pay branch, the fragment's arguments are replaced with a bundle holding
            // only orderId.
            setArguments(orderData1);

            // Opens PayResultYanHuoFragment in a container activity with the order ID.
            startContainerActivity(PayResultYanHuoFragment.class.getCanonicalName(),orderData1);


        });

        // 取消
        tv_select_cancel.setOnClickListener(new DismissDialogClickListener(dialog));

        dialog.show();
    }

    //验货成功
    private void submitResult() {

        // Calls deliverFinnish with two empty strings and orderId. Loading, success and error
        // handling are left to the consumers, each of which receives this fragment.
        Disposable disposable = Api.apiService()
                .deliverFinnish("","",orderId)
                .compose(RxUtils.schedulersTransformer()) //网络请求的线程调度
                .doOnSubscribe(new OrderSubmitLoadingConsumer(this))
                .subscribe(new OrderSubmitSuccessConsumer(this),
                        new OrderDetailSubmitErrorConsumer(this));

        // 添加到Disposable管理器


        addDisposable(disposable);
    }

    /**
     * 活动相关数据
     */
    private void fillActivityData(OrderDetailBean orderData) {
        // The activity block exists only for completed orders. Any other state, or a null state,
        // hides it.
        if (orderData.getState()==null || orderData.getState() != 4) {
            binding.llActivityDetail.setVisibility(View.GONE);
            return;
        }

        // 先获取和验证数据
        ImgConfigBean imgConfig = orderData.getImgConfigDTO();
        // An image config and an application are each optional, which gives three display cases
        // plus the case where both are absent.
        OrderItemData.MemberActivityApplyDTO activityApply =orderData.getMemberActivityApplyDTO();

        // 如果两者都为空，隐藏整个区域
        if (imgConfig == null && activityApply == null) {
            binding.llActivityDetail.setVisibility(View.GONE);
            return;
        }

        // 显示活动区域
        binding.llActivityDetail.setVisibility(View.VISIBLE);

        // 默认隐藏所有内容，根据条件显示
        binding.ivActivityDetail.setVisibility(View.GONE);
        binding.tvActivityRule.setVisibility(View.GONE);
        binding.llApplyImages.setVisibility(View.GONE);

        // 根据不同条件填充数据
        if (imgConfig == null) {
            // 情况1: 无活动但有申请（活动已过期）

            if (activityApply != null) {

                // With no config but an existing application, the title shows the expired label
                // and the application's vouchers and QR code are displayed.
                binding.tvActivityTitle.setText("活动已过期");
                binding.llApplyImages.setVisibility(View.VISIBLE);

                displayVoucherImages( activityApply.getVoucherImg());
                displayReceiptQrcode(activityApply.getReceiptQrcodeImg());

            }

        }

        else if (activityApply == null) {
            // 情况2: 有活动但未申请
            binding.tvActivityTitle.setText(imgConfig.getTitle());

        } else {
            // 情况3: 有活动且已申请
            binding.tvActivityTitle.setText(activityApply.getActivityTitle());

            // With both present, the title comes from the application rather than the config,
            // followed by the vouchers and the QR code.
            binding.llApplyImages.setVisibility(View.VISIBLE);

            displayVoucherImages( activityApply.getVoucherImg());
            displayReceiptQrcode(activityApply.getReceiptQrcodeImg());
        }

        // 设置按钮状态
        setupActivityButton(orderData);
    }

    /**
     * 设置活动按钮
     */

    private void setupActivityButton(OrderDetailBean orderData) {
        // Reads the same two objects again. It is only called after fillActivityData has ruled out
        // both being null, so a null config here always comes with an application.
        ImgConfigBean imgConfig = orderData.getImgConfigDTO();
        OrderItemData.MemberActivityApplyDTO activityApply = orderData.getMemberActivityApplyDTO();

        binding.btnActivityAction.setVisibility(View.VISIBLE);

        if (imgConfig == null) {
            // 无活动但有申请（活动已过期）
            binding.btnActivityAction.setText("活动已过期");
            binding.btnActivityAction.setBackgroundResource(R.drawable.bg_activity_status_over);
            // The expired case keeps a click handler, OrderDetailApplyListener, which receives the
            // fragment and the bean.
            binding.btnActivityAction.setOnClickListener(new OrderDetailApplyListener(this,orderData ));

        } else if (activityApply == null) {
            // 有活动但未申请
            binding.btnActivityAction.setText("去参与");
            binding.btnActivityAction.setBackgroundResource(R.drawable.bg_activity_status);
            // The not-yet-applied case offers "去参与", and its listener receives the fragment and
            // the bean.
            binding.btnActivityAction.setOnClickListener(new OrderDetailApplyClickListener(this,orderData ));
        } else {
            // 有活动且已申请
            String statusText = getAuditStatusText(activityApply.getAuditStatus());
            int statusBgResId = getAuditStatusBackground(activityApply.getAuditStatus());

            binding.btnActivityAction.setText(statusText);
            binding.btnActivityAction.setBackgroundResource(statusBgResId);
            binding.btnActivityAction.setOnClickListener(new OrderDetailActivityApplyClickListener(this,orderData ));
        }
    }

    // 凭证和二维码的显示
    private void displayVoucherImages(String voucherImages) {
        // The list is cleared first and the adapter is refreshed on every path, including the
        // empty one, so stale vouchers disappear.
        activityVoucherList.clear();

        if (TextUtils.isEmpty(voucherImages)) {
            activityVoucherAdapter.notifyDataSetChanged();
            return;
        }

        // 分割多张凭证图片
        String[] imageUrls = voucherImages.split(",");
        // Splits on commas and drops empty pieces. For example, "a.jpg,,b.jpg" adds two URLs. The
        // pieces are not trimmed here.
        for (String url : imageUrls) {
            if (!TextUtils.isEmpty(url)) {
                activityVoucherList.add(url);
            }
        }

        // 刷新列表
        activityVoucherAdapter.notifyDataSetChanged();
    }

    private void displayReceiptQrcode(String qrcodeUrl) {
        // An empty or null QR URL hides the image view instead of showing a placeholder.
        if (TextUtils.isEmpty(qrcodeUrl)) {
            binding.ivReceiptQrcode.setVisibility(View.GONE);
            return;
        }

        binding.ivReceiptQrcode.setVisibility(View.VISIBLE);

        // The builder is made from this fragment, so the request follows the fragment's lifecycle,
        // and the logo is shown until the QR image loads.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).asDrawable();
        requestBuilder.load(qrcodeUrl);
        requestBuilder.apply(RequestOptions.placeholderOf(R.mipmap.logo))
                .into(binding.ivReceiptQrcode);
    }

    /**
     * Returns the audit label for a status. Null and 0 both give "待审核", 1 and 2 have their own
     * labels, and any other value such as 3 gives "审核中".
     */
    private String getAuditStatusText(Integer status) {
        if (status == null) return "待审核";
        switch (status) {
            case 0: return "待审核";
            case 1: return "审核通过";
            case 2: return "审核驳回";
            default: return "审核中";
        }
    }

    /**
     * Returns the button background for a status. Null and 0 share the default background, 2 uses
     * the error style, and 1 falls to the default branch with every other code.
     */
    private int getAuditStatusBackground(Integer status) {
        if (status == null) return R.drawable.bg_activity_status;
        switch (status) {
            case 0: return R.drawable.bg_activity_status;
            case 2: return R.drawable.bg_activity_status_error;
            default: return R.drawable.bg_activity_status_over;
        }
    }


}
