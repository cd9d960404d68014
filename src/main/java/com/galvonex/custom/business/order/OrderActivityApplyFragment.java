/*
 * Lets a user submit, resubmit or view an activity application for one order, with up to nine
 * voucher images and one receipt QR image. initParam reads the order from the arguments and
 * derives the read-only state and the starting images, then initData fills the views and wires the
 * clicks. Picking an image goes requestPermissions, then requestPermissionsSuccess
 * (currentImageType chooses the picker), then onActivityResult, compressImage and uploadImage,
 * which stores the returned URL and redraws. submitActivityApply joins the stored URLs into a JSON
 * body and calls the update endpoint for a rejected application or the add endpoint otherwise.
 * Every network subscription sits in one CompositeDisposable that is disposed in onDestroy.
 */
package com.galvonex.custom.business.order;

import com.galvonex.custom.R;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.RequestOptions;
import com.galvonex.custom.business.home.ImgConfigBean;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.utils.permissionutil.PermissionInterface;
import com.galvonex.custom.utils.permissionutil.PermissionUtil;
import com.google.gson.Gson;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.order.listeners.ActivityApplyUploadErrorCallback;
import app.order.listeners.OrderActivityApplyErrorCallback;
import app.order.listeners.ApplyLoadingConsumer;
import app.order.listeners.ApplyImageUploadConsumer;
import app.databinding.VoucherBinding;
import app.databinding.AgentItemBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements PermissionInterface to supply the permission list and request code, and to act on the
 * result; requestPermissions calls requestPermissionsSuccess itself when nothing is denied.
 */
public class OrderActivityApplyFragment extends BasicFragment<VoucherBinding, ToolbarViewModel> implements PermissionInterface {

    /**
     * Argument key under which the serialized OrderItemData is read in initParam.
     */
    private static final String EXTRA_ORDER_ITEM_DATA = "orderItemData";

    /**
     * Request code handed to PermissionUtil when some permissions are still denied.
     */
    private static final int PERMISSION_REQUEST_CODE = 1203;
    /**
     * Request codes that onActivityResult uses to tell a voucher pick from a receipt pick.
     */
    private static final int REQUEST_VOUCHER_SELECT = 1201;
    private static final int REQUEST_RECEIPT_SELECT = 1202;
    /**
     * Must match the nine slot views wired in initVoucherViews, because resetVoucherUI indexes
     * flVoucherContainers[count] while count is below this limit; raising it without adding views
     * would go past the arrays.
     */
    private static final int MAX_VOUCHER_COUNT = 9;

    /**
     * Holds the submit and upload subscriptions so that onDestroy can stop their callbacks from
     * touching views after the fragment is gone.
     */
    private final CompositeDisposable disposableManager = new CompositeDisposable();

    private OrderItemData orderItemData;

    private OrderItemData.MemberActivityApplyDTO memberActivityApplyDTO;
    private ImgConfigBean imgConfigBean;

    /**
     * Parallel arrays: index i of each one shows voucherImgList.get(i).
     */
    private View[] flVoucherContainers;
    private ImageView[] ivVoucherImages;
    private ImageView[] ivVoucherDeleteButtons;

    /**
     * True for an expired activity that already has an application, and for applications that are
     * pending or approved; it turns slot taps into previews and hides the delete buttons.
     */
    private boolean readOnly;
    /**
     * True whenever an application already exists, read-only or not; it only changes the success
     * toast.
     */
    private boolean editMode;

    /**
     * 1 means voucher and 2 means receipt; it must be set before requestPermissions, because the
     * picker is chosen only after permission is granted.
     */
    private int currentImageType = 1;

    /**
     * Uploaded voucher URLs in display order; they are joined with commas on submit.
     */
    private final List<String> voucherImgList = new ArrayList<>();
    /**
     * An empty value means no receipt QR image yet, and submit refuses to proceed.
     */
    private String receiptQrcodeImgUrl = "";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_order_activity_apply;
    }

    @Override
    public void initParam() {
        super.initParam();

        Bundle arguments = getArguments();
        if (arguments != null) {
            orderItemData = (OrderItemData) arguments.getSerializable(EXTRA_ORDER_ITEM_DATA);
        }

        // Without order data every field keeps its default, so the page renders as a new, editable
        // application with no images.
        if (orderItemData == null) {
            return;
        }

        imgConfigBean = orderItemData.getImgConfigDTO();
        memberActivityApplyDTO = orderItemData.getMemberActivityApplyDTO();

        // A missing image config together with an existing application is treated as an expired
        // activity; a new application with no config stays editable.
        boolean isConfigEmpty = imgConfigBean == null && memberActivityApplyDTO != null;
        // Audit codes as used throughout: 0 pending, 1 approved, 2 rejected. The null check comes
        // before the comparison so the Integer is never unboxed when null.
        boolean isAuditPassed = memberActivityApplyDTO != null
                && memberActivityApplyDTO.getAuditStatus() != null
                && memberActivityApplyDTO.getAuditStatus() == 1;
        boolean isAuditPending = memberActivityApplyDTO != null
                && memberActivityApplyDTO.getAuditStatus() != null
                && memberActivityApplyDTO.getAuditStatus() == 0;

        // Expired activities and applications that are approved or awaiting review cannot be edited
        readOnly = isConfigEmpty || isAuditPassed || isAuditPending;

        editMode = memberActivityApplyDTO != null;

        voucherImgList.clear();
        // The stored vouchers are one comma-separated string; empty pieces are dropped, so "a,,b"
        // becomes [a, b].
        if (memberActivityApplyDTO != null && !TextUtils.isEmpty(memberActivityApplyDTO.getVoucherImg())) {
            String[] voucherArray = memberActivityApplyDTO.getVoucherImg().split(",");
            for (String imgUrl : voucherArray) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    voucherImgList.add(imgUrl);
                }
            }
        }

        // Normalized to "" so later emptiness checks cover both null and blank.
        receiptQrcodeImgUrl = memberActivityApplyDTO == null
                ? ""
                : safeString(memberActivityApplyDTO.getReceiptQrcodeImg());
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.setTitleText(getPageTitle());

        // Must run before bindImageArea and bindClickEvents, which loop over the slot arrays this
        // fills.
        initVoucherViews();
        bindBaseInfo();
        bindImageArea();
        bindClickEvents();

        // The merchant pay section is only set when an application exists; otherwise it keeps its
        // layout default.
        if (memberActivityApplyDTO != null) {
            String payImg = memberActivityApplyDTO.getMerchantPayImg();
            // A non-empty pay image is shown with the app logo as a placeholder while it loads; an
            // empty one hides both the frame and its label.
            if (payImg != null && !TextUtils.isEmpty(payImg)) {
                binding.flPay.setVisibility(View.VISIBLE);
                binding.tvPay.setVisibility(View.VISIBLE);

                RequestBuilder<Drawable> builder =
                        Glide.with(OrderActivityApplyFragment.this).asDrawable();
                builder.load(payImg);
                builder.apply(RequestOptions.placeholderOf(R.mipmap.logo))
                        .into(binding.ivPay);
            } else {
                binding.flPay.setVisibility(View.GONE);
                binding.tvPay.setVisibility(View.GONE);
            }
        }
    }

    private void initVoucherViews() {
        flVoucherContainers = new View[]{
                binding.flVoucher1,
                binding.flVoucher2,
                binding.flVoucher3,
                binding.flVoucher4,
                binding.flVoucher5,
                binding.flVoucher6,
                binding.flVoucher7,
                binding.flVoucher8,
                binding.flVoucher9
        };

        ivVoucherImages = new ImageView[]{
                binding.ivVoucher1,
                binding.ivVoucher2,
                binding.ivVoucher3,
                binding.ivVoucher4,
                binding.ivVoucher5,
                binding.ivVoucher6,
                binding.ivVoucher7,
                binding.ivVoucher8,
                binding.ivVoucher9
        };

        ivVoucherDeleteButtons = new ImageView[]{
                binding.ivVoucherDelete1,
                binding.ivVoucherDelete2,
                binding.ivVoucherDelete3,
                binding.ivVoucherDelete4,
                binding.ivVoucherDelete5,
                binding.ivVoucherDelete6,
                binding.ivVoucherDelete7,
                binding.ivVoucherDelete8,
                binding.ivVoucherDelete9
        };
    }

    private void bindBaseInfo() {
        binding.tvActivityInfo.setText(getPageTitle());

        // The status text is null only when a config exists and there is no application, so a
        // fresh application shows no badge.
        String statusText = getActivityStatusText();
        if (TextUtils.isEmpty(statusText)) {
            binding.tvActivityStatusDesc.setVisibility(View.GONE);
        } else {
            binding.tvActivityStatusDesc.setVisibility(View.VISIBLE);
            binding.tvActivityStatusDesc.setText(statusText);
            binding.tvActivityStatusDesc.setBackgroundResource(getActivityStatusBackground());
        }

        bindActivityRuleImage();

        // The audit remark line appears only when the server supplied a non-empty remark.
        String auditRemark = memberActivityApplyDTO == null
                ? ""
                : safeString(memberActivityApplyDTO.getAuditRemark());

        if (TextUtils.isEmpty(auditRemark)) {
            binding.tvAuditRemark.setVisibility(View.GONE);
        } else {
            binding.tvAuditRemark.setVisibility(View.VISIBLE);
            binding.tvAuditRemark.setText("审核备注：" + auditRemark);
        }

        // Same flags as in initParam, recomputed here, so the submit button is hidden in exactly
        // the cases that make the page read-only.
        boolean isConfigEmpty = imgConfigBean == null && memberActivityApplyDTO != null;
        boolean isAuditPassed = memberActivityApplyDTO != null
                && memberActivityApplyDTO.getAuditStatus() != null
                && memberActivityApplyDTO.getAuditStatus() == 1;
        boolean isAuditPending = memberActivityApplyDTO != null
                && memberActivityApplyDTO.getAuditStatus() != null
                && memberActivityApplyDTO.getAuditStatus() == 0;
        // A rejected application (status 2) keeps the button, relabelled for resubmission.
        boolean isReject = memberActivityApplyDTO != null
                && memberActivityApplyDTO.getAuditStatus() != null
                && memberActivityApplyDTO.getAuditStatus() == 2;

        // The read-only tip is shown only for the expired case, not for pending or approved
        // applications.
        binding.tvReadOnlyTip.setVisibility(isConfigEmpty ? View.VISIBLE : View.GONE);

        if (isConfigEmpty || isAuditPassed || isAuditPending) {
            binding.btnSubmit.setVisibility(View.GONE);
        } else {
            binding.btnSubmit.setVisibility(View.VISIBLE);
            binding.btnSubmit.setEnabled(true);
            binding.btnSubmit.setText(isReject ? "重新提交" : "提交活动");
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_activity_status);
        }
    }

    private void bindActivityRuleImage() {
        // imgDetail is treated as a comma-separated list of rule image URLs; with no config or an
        // empty value the rule list is hidden.
        String imgDetail = null;
        if (imgConfigBean != null && !TextUtils.isEmpty(imgConfigBean.getImgDetail())) {
            imgDetail = imgConfigBean.getImgDetail();
        }

        if (TextUtils.isEmpty(imgDetail)) {
            binding.ivActivityRule.setVisibility(View.GONE);
            return;
        }

        binding.ivActivityRule.setVisibility(View.VISIBLE);
        fillAgentAuthorization(imgDetail);
    }

    private void bindImageArea() {
        // Draws the voucher slots from voucherImgList first, then the single receipt image.
        resetVoucherUI();

        bindSingleImage(
                receiptQrcodeImgUrl,
                binding.ivReceipt,
                binding.tvReceiptHint,
                "点击上传收款二维码"
        );
    }

    private void bindClickEvents() {
        // In read-only mode a tap on a filled slot opens its preview and taps on empty slots do
        // nothing.
        for (int i = 0; i < flVoucherContainers.length; i++) {
            final int position = i;
            flVoucherContainers[i].setOnClickListener(v -> {
                if (readOnly) {
                    if (position < voucherImgList.size()) {
                        openImagePreview(voucherImgList.get(position));
                    }
                    return;
                }

                // Only the first empty slot acts as the add button
                if (position == voucherImgList.size()) {
                    currentImageType = 1;
                    requestPermissions();
                }
            });
        }

        // Deleting removes that URL and redraws, so later images move down one slot; the size
        // check ignores taps at indexes with no image.
        for (int i = 0; i < ivVoucherDeleteButtons.length; i++) {
            final int position = i;
            ivVoucherDeleteButtons[i].setOnClickListener(v -> {
                if (position >= voucherImgList.size()) {
                    return;
                }

                voucherImgList.remove(position);
                resetVoucherUI();
                ToastUtils.showShort("已删除图片");
            });
        }

        // The receipt frame goes through handleImageClick with type 2.
        binding.flReceipt.setOnClickListener(v -> handleImageClick(2));
        binding.btnSubmit.setOnClickListener(v -> submitActivityApply());
    }

    private void handleImageClick(int imageType) {
        currentImageType = imageType;

        // Only type 2 has a stored URL here; any other type previews nothing in read-only mode.
        String imgUrl = imageType == 2 ? receiptQrcodeImgUrl : "";

        if (readOnly) {
            openImagePreview(imgUrl);
            return;
        }

        requestPermissions();
    }

    private void resetVoucherUI() {
        // Everything is hidden first, so slots beyond a list that just shrank do not stay visible.
        for (View container : flVoucherContainers) {
            container.setVisibility(View.GONE);
        }

        for (ImageView imageView : ivVoucherImages) {
            imageView.setVisibility(View.GONE);
        }

        for (ImageView deleteButton : ivVoucherDeleteButtons) {
            deleteButton.setVisibility(View.GONE);
        }

        int count = voucherImgList.size();

        for (int i = 0; i < count; i++) {
            flVoucherContainers[i].setVisibility(View.VISIBLE);
            ivVoucherImages[i].setVisibility(View.VISIBLE);
            // Delete buttons appear only while editable.
            ivVoucherDeleteButtons[i].setVisibility(readOnly ? View.GONE : View.VISIBLE);

            Glide.with(OrderActivityApplyFragment.this)
                    .load(voucherImgList.get(i))
                    .into(ivVoucherImages[i]);
        }

        // Show the next empty slot so another voucher can be added
        if (!readOnly && count < MAX_VOUCHER_COUNT) {
            flVoucherContainers[count].setVisibility(View.VISIBLE);
        }
    }

    private void bindSingleImage(
            String imgUrl,
            ImageView imageView,
            TextView hintView,
            String emptyHint
    ) {
        // With no URL the image is hidden and the hint either invites an upload or, when
        // read-only, says there is no image.
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(readOnly ? "暂无图片" : emptyHint);
            return;
        }

        imageView.setVisibility(View.VISIBLE);
        // With an image present the hint stays visible, offering a re-upload while editable and
        // showing empty text when read-only.
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(readOnly ? "" : "点击重新上传");

        RequestBuilder<Drawable> builder =
                Glide.with(OrderActivityApplyFragment.this).asDrawable();
        builder.load(imgUrl);
        builder.into(imageView);
    }

    private void openImagePreview(String imgUrl) {
        // Nothing happens for an empty URL or when the fragment has no context.
        if (TextUtils.isEmpty(imgUrl) || getContext() == null) {
            return;
        }

        // The viewer gets a one-element list that starts at position 0.
        Intent intent = new Intent(getContext(), ImageViewerActivity.class);
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add(imgUrl);
        intent.putStringArrayListExtra("images", imageList);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    private void submitActivityApply() {
        // Checks run in order: at least one voucher, then the receipt, then an activity id; the
        // first one that fails shows a toast and stops the submit.
        if (voucherImgList == null || voucherImgList.isEmpty()) {
            ToastUtils.showShort("请至少上传一张活动凭证");
            return;
        }

        if (TextUtils.isEmpty(receiptQrcodeImgUrl)) {
            ToastUtils.showShort("请上传收款二维码");
            return;
        }

        Long activityId = getActivityId();
        if (activityId == null) {
            ToastUtils.showShort("活动ID不存在");
            return;
        }

        // Rebuilds the stored comma-separated form, e.g. [a, b, c] becomes "a,b,c" with no
        // trailing comma.
        StringBuilder voucherBuilder = new StringBuilder();
        for (int i = 0; i < voucherImgList.size(); i++) {
            voucherBuilder.append(voucherImgList.get(i));
            if (i != voucherImgList.size() - 1) {
                voucherBuilder.append(",");
            }
        }

        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("activityId", activityId);
        bodyMap.put("voucherImg", voucherBuilder.toString());
        bodyMap.put("receiptQrcodeImg", receiptQrcodeImgUrl);
        bodyMap.put("orderId", orderItemData.getId());
        bodyMap.put("orderNo", orderItemData.getOrderNo());

        // For an existing application the server id is sent and the audit status is reset to 0,
        // pending.
        if (memberActivityApplyDTO != null && memberActivityApplyDTO.getId() != null) {
            bodyMap.put("id", memberActivityApplyDTO.getId());
            bodyMap.put("auditStatus", 0);
        }

        String jsonBody = new Gson().toJson(bodyMap);
        Log.d("OrderActivityApply", "提交的参数json = " + jsonBody);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonBody
        );

        // Only status 2 uses the update endpoint; every other case uses add, including an existing
        // application whose status is null, which then sends its id to add.
        boolean isRejectResubmit = memberActivityApplyDTO != null
                && memberActivityApplyDTO.getAuditStatus() != null
                && memberActivityApplyDTO.getAuditStatus() == 2;

        Observable<ResponseData<Object>> observable;
        if (isRejectResubmit) {
            observable =
                    Api.apiService().updateMemberActivityApply(requestBody);
        } else {
            observable =
                    Api.apiService().addMemberActivityApply(requestBody);
        }

        // ApplyLoadingConsumer runs when the request is subscribed, and the success path dismisses
        // the dialog itself.
        disposableManager.add(observable
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new ApplyLoadingConsumer(this))
                .subscribe(responseData -> {
                            dismissDialog();
                            // On success a plain string event is posted on EventBus before the
                            // page is finished; a failed or null response leaves the user on the
                            // page with the server message.
                            if (responseData != null && responseData.isSuceess()) {
                                ToastUtils.showShort(editMode ? "修改成功" : "提交成功");
                                EventBus.getDefault().post("onRefreshSlectOrder");
                                viewModel.finish();
                            } else {
                                ToastUtils.showShort(responseData == null ? "提交失败" : responseData.msg);
                            }
                        },
                        new DefaultErrorConsumer(new OrderActivityApplyErrorCallback(this))));
    }

    private String getPageTitle() {
        // Title priority: config title, then the application's activity title, then a fixed
        // default.
        if (imgConfigBean != null && !TextUtils.isEmpty(imgConfigBean.getTitle())) {
            return imgConfigBean.getTitle();
        }

        if (memberActivityApplyDTO != null && !TextUtils.isEmpty(memberActivityApplyDTO.getActivityTitle())) {
            return memberActivityApplyDTO.getActivityTitle();
        }

        return "活动信息";
    }

    private String getActivityStatusText() {
        // A null config always reads as expired, even for a new application that initParam left
        // editable.
        if (imgConfigBean == null) {
            return "活动已过期";
        }
        if (memberActivityApplyDTO == null) {
            return null;
        }

        // A null status counts as 0 and shows as pending; any code other than 0, 1 or 2, e.g. 5,
        // shows as "in review".
        Integer auditStatus = memberActivityApplyDTO.getAuditStatus();
        if (auditStatus == null) {
            auditStatus = 0;
        }

        switch (auditStatus) {
            case 0:
                return "待审核";
            case 1:
                return "审核通过";
            case 2:
                return "审核驳回";
            default:
                return "审核中";
        }
    }

    private int getActivityStatusBackground() {
        // Approved applications share the background used for expired ones; rejected ones get the
        // error background.
        if (imgConfigBean == null) {
            return R.drawable.bg_activity_status_over;
        }

        if (memberActivityApplyDTO == null) {
            return R.drawable.bg_activity_status;
        }

        Integer auditStatus = memberActivityApplyDTO.getAuditStatus();
        if (auditStatus != null && auditStatus == 2) {
            return R.drawable.bg_activity_status_error;
        }

        if (auditStatus != null && auditStatus == 1) {
            return R.drawable.bg_activity_status_over;
        }

        return R.drawable.bg_activity_status;
    }

    private String getMerchantName() {
        // Merchant name falls back from config to order to application, and gives "" when none is
        // present.
        if (imgConfigBean != null && !TextUtils.isEmpty(imgConfigBean.getMerchantName())) {
            return imgConfigBean.getMerchantName();
        }

        if (orderItemData != null && !TextUtils.isEmpty(orderItemData.getMerchantName())) {
            return orderItemData.getMerchantName();
        }

        if (memberActivityApplyDTO != null) {
            return safeString(memberActivityApplyDTO.getMerchantName());
        }

        return "";
    }

    private String getActivityRule() {
        // Rule text comes from the config when non-empty, otherwise from the application, and
        // otherwise is "".
        if (imgConfigBean != null && !TextUtils.isEmpty(imgConfigBean.getRule())) {
            return imgConfigBean.getRule();
        }

        if (memberActivityApplyDTO != null) {
            return safeString(memberActivityApplyDTO.getActivityRule());
        }

        return "";
    }

    private Long getActivityId() {
        // The config id is a string; if it is empty or does not parse (e.g. "abc"), the
        // application's numeric activityId is used instead.
        if (imgConfigBean != null) {
            Long id = parseLongSafely(imgConfigBean.getId());
            if (id != null) {
                return id;
            }
        }

        if (memberActivityApplyDTO != null) {
            return memberActivityApplyDTO.getActivityId();
        }

        return null;
    }

    private String safeString(String value) {
        return value == null ? "" : value;
    }

    private void fillAgentAuthorization(String authorization) {
        // Pieces are trimmed and blanks dropped, so " a , ,b" gives [a, b]; if every piece is
        // blank the list is hidden.
        List<String> sourceImgList = Arrays.asList(authorization.split(","));

        final List<String> imgList = new ArrayList<>();

        for (String s : sourceImgList) {
            if (!TextUtils.isEmpty(s.trim())) {
                imgList.add(s.trim());
            }
        }

        if (!imgList.isEmpty()) {
            // The rule images are shown as a vertical RecyclerView in ivActivityRule.
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(getContext());

            binding.ivActivityRule.setLayoutManager(linearLayoutManager);

            BaseBindingAdapter<String, AgentItemBinding> baseBindingAdapter =
                    new BaseBindingAdapter<String, AgentItemBinding>(
                            getContext(),
                            imgList,
                            R.layout.item_agent_authorization_img
                    ) {
                        @Override
                        public void onBindViewHolder(BaseBindingVH<AgentItemBinding> holder, int position) {
                            super.onBindViewHolder(holder, position);

                            AgentItemBinding binding = holder.getBinding();
                            String url = imgList.get(position);

                            Glide.with(OrderActivityApplyFragment.this.getContext())
                                    .load(url)
                                    .apply(RequestOptions.placeholderOf(R.mipmap.logo))
                                    .into(binding.ivAgentImg);
                        }
                    };

            binding.ivActivityRule.setAdapter(baseBindingAdapter);
        } else {
            binding.ivActivityRule.setVisibility(View.GONE);
        }
    }

    private Long parseLongSafely(String value) {
        // Returns null for empty, non-numeric or out-of-range text, e.g. "12x" or
        // "9223372036854775808", instead of throwing.
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        try {
            // Each selected voucher is compressed and uploaded as its own request, so URLs are
            // added as each upload response arrives.
            if (requestCode == REQUEST_VOUCHER_SELECT && data != null) {
                List<String> list = data.getStringArrayListExtra("result");
                if (list != null && !list.isEmpty()) {
                    for (String path : list) {
                        File compressedFile = compressImage(path);
                        uploadImage(compressedFile, 1);
                    }
                }
            } else if (requestCode == REQUEST_RECEIPT_SELECT && data != null) {
                List<String> list = data.getStringArrayListExtra("result");
                if (list != null && !list.isEmpty()) {
                    File compressedFile = compressImage(list.get(0));
                    uploadImage(compressedFile, 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("图片处理失败");
        }
    }

    /**
     * Writes a JPEG copy of the picked file into the app's external Pictures folder and returns
     * it; uploadImage deletes it when the upload ends.
     */
    private File compressImage(String filePath) throws Exception {
        File originalFile = new File(filePath);

        // A temp file of its own, so repeated compressions do not overwrite each other.
        File compressedFile = File.createTempFile("compressed_activity_", ".jpg",
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));

        Bitmap original = MediaStore.Images.Media.getBitmap(
                requireContext().getContentResolver(),
                Uri.fromFile(originalFile)
        );

        // The first pass always uses quality 40.
        int quality = 40;

        try (FileOutputStream out = new FileOutputStream(compressedFile)) {
            original.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }

        // Lower the quality step by step until the file is at most 800 KB or quality would drop below 10
        while (compressedFile.length() > 800 * 1024) {
            quality -= 10;
            if (quality < 10) {
                break;
            }

            try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
                original.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            }
        }

        // The bitmap is recycled only after the last compress call that needs it.
        original.recycle();

        return compressedFile;
    }

    private void uploadImage(File file, int imageType) {
        // Sent as a multipart field named "file" under the temp file's name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        disposableManager.add(Api.apiService().uploadOssImage(part)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new ApplyImageUploadConsumer(this))
                .doFinally(() -> file.delete())
                .subscribe(responseData -> {
                            dismissDialog();
                            // Only code 200 with a non-empty URL counts as success; anything else
                            // shows the server message.
                            if (responseData.code == 200 && !TextUtils.isEmpty(responseData.data)) {
                                if (imageType == 1) {
                                    // The limit is checked again on arrival, because the list can
                                    // grow between picking and the response; an upload over the
                                    // limit is discarded.
                                    if (voucherImgList.size() >= MAX_VOUCHER_COUNT) {
                                        ToastUtils.showShort("最多只能上传9张凭证");
                                        return;
                                    }
                                    voucherImgList.add(responseData.data);
                                    resetVoucherUI();
                                } else {
                                    // A new receipt replaces the earlier URL and is redrawn at
                                    // once.
                                    receiptQrcodeImgUrl = responseData.data;
                                    bindSingleImage(
                                            receiptQrcodeImgUrl,
                                            binding.ivReceipt,
                                            binding.tvReceiptHint,
                                            "点击上传收款二维码"
                                    );
                                }

                                ToastUtils.showShort("图片上传成功");
                            } else {
                                ToastUtils.showShort(responseData.msg);
                            }
                        },
                        new DefaultErrorConsumer(new ActivityApplyUploadErrorCallback(this))));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here cancels uploads and submits still in flight.
        disposableManager.dispose();
    }

    @Override
    public String[] getPermissions() {
        // Camera and storage cover both taking a photo and reading picked files in the selector.
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    @Override
    public int getPermissionsRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }

    public void requestPermissions() {
        // When nothing is denied this goes straight to requestPermissionsSuccess; otherwise a
        // system request is made with code 1203.
        String[] needRequestPermissions =
                PermissionUtil.getDeniedPermissions(getActivity(), getPermissions());

        if (needRequestPermissions != null && needRequestPermissions.length > 0) {
            PermissionUtil.requestPermissions(
                    getActivity(),
                    needRequestPermissions,
                    getPermissionsRequestCode()
            );
        } else {
            requestPermissionsSuccess();
        }
    }

    @Override
    public void requestPermissionsSuccess() {
        // Guards against opening the picker once the fragment is detached.
        if (!isAdded()) {
            return;
        }

        if (currentImageType == 1) {
            // Example: with six vouchers stored, at most three more can be picked; at nine the
            // picker does not open.
            int canSelectCount = MAX_VOUCHER_COUNT - voucherImgList.size();
            if (canSelectCount <= 0) {
                ToastUtils.showShort("最多只能上传9张凭证");
                return;
            }

            ISListConfig.Builder builder = new ISListConfig.Builder();
            builder.multiSelect(true);
            builder.rememberSelected(false);
            builder.btnBgColor(-1);
            builder.statusBarColor = Color.parseColor("#CC0000");
            builder.title("选择凭证");
            builder.titleColor(Color.WHITE);
            builder.titleBgColor(Color.parseColor("#CC0000"));
            builder.needCamera(true);
            builder.needCrop(false);
            builder.maxNum(canSelectCount);
            ISListConfig config = new ISListConfig(builder);

            ISNav.getInstance().toListActivity(this, config, REQUEST_VOUCHER_SELECT);
        } else {
            // The receipt picker allows one image only, and its result arrives under the receipt
            // request code.
            ISListConfig.Builder builder = new ISListConfig.Builder();
            builder.multiSelect(false);
            builder.rememberSelected(false);
            builder.btnBgColor(-1);
            builder.statusBarColor = Color.parseColor("#CC0000");
            builder.title("选择二维码");
            builder.titleColor(Color.WHITE);
            builder.titleBgColor(Color.parseColor("#CC0000"));
            builder.needCamera(true);
            builder.needCrop(false);
            builder.maxNum(1);
            ISListConfig config = new ISListConfig(builder);

            ISNav.getInstance().toListActivity(this, config, REQUEST_RECEIPT_SELECT);
        }
    }

    @Override
    public void requestPermissionsFail() {
        // Shown when the needed camera or storage permissions are not granted.
        ToastUtils.showShort("请开启相机和存储权限");
    }
}
