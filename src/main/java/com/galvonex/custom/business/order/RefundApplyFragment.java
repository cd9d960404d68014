/*
 * Lets a user file a return request for an order: pick a pick-up date range, attach product
 * photos, and submit the chosen items with their refund amounts. onCreate reads the order id and
 * item list from the arguments, and initData then builds the photo grid, shows the refund total
 * and wires the buttons. Tapping the grid's add tile checks permissions and opens a multi-image
 * selector; onActivityResult compresses each picked image into a temp JPEG and uploads it, and
 * each returned URL is appended to two index-aligned lists that feed the adapter. Submitting
 * checks the dates and photos, builds a JSON request from the items, dates and URLs, and posts it.
 * Upload and submit subscriptions are kept in one CompositeDisposable that onDestroy disposes.
 */
package com.galvonex.custom.business.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galvonex.custom.R;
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
import app.order.listeners.DeleteImageClickListener;
import app.order.listeners.ImagePickerClickListener;
import app.order.listeners.RefundApplyErrorCallback2;
import app.order.listeners.RefundApplyResultConsumer;
import app.order.listeners.RefundImageUploadErrorCallback;
import app.order.listeners.StringUtils2;
import app.databinding.RefundApplyBinding;
import app.databinding.UploadImageItemBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import android.content.Context;

/**
 * 申请退款 Fragment
 */
public class RefundApplyFragment extends BasicFragment<RefundApplyBinding, ToolbarViewModel> implements PermissionInterface {

    /**
     * Read from the "orderId" argument and parsed as a long only at submit time.
     */
    private String orderId;
    /**
     * Only items whose refund quantity is above zero count toward the total and go into the
     * request's detail list.
     */
    private List<RefundGoodsItem> refundItems; // 退款商品列表
    private BaseBindingAdapter<String, UploadImageItemBinding> imageAdapter;
    /**
     * URLs shown in the grid; the adapter always receives a fresh copy of this list, never the
     * list itself.
     */
    private List<String> imageList = new ArrayList<>(); // 存储图片URL
    /**
     * Gets the same adds and index-based removals as imageList, so one position refers to the same
     * photo in both lists.
     */
    private List<String> imagePathList = new ArrayList<>(); // 存储上传成功后的图片URL

    /**
     * Created in onCreate; uploadImage adds to it directly, while addDisposable also creates it if
     * it is still null.
     */
    private CompositeDisposable disposableManager;

    /**
     * Passed to the image selector and matched in onActivityResult to recognise its result.
     */
    private static final int REQUEST_IMAGE_SELECT = 1001;
    private static final int PERMISSION_REQUEST_CODE = 1002;
    /**
     * Checked on submit against the number of uploaded photos.
     */
    private static final int MIN_IMAGE_COUNT = 1; // 最少1张
    /**
     * Caps both the add tile in the grid and how many images the selector may return.
     */
    private static final int MAX_IMAGE_COUNT = 12; // 最多12张

    // 时间选择相关
    private String startTime = "";
    /**
     * Both hold a bare "yyyy-MM-dd" date from the picker; an empty value means not chosen yet and
     * blocks submit.
     */
    private String endTime = "";
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Parses startTime and the picked end date so they can be compared as dates rather than
     * strings.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Keeps the submit request cancellable by onDestroy, creating the composite first if it does
     * not exist yet.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_refund_apply;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("退货申请");

        // 初始化RecyclerView
        initRecyclerView();

        // 计算退款总额
        calculateTotalAmount();

        // 绑定点击事件
        bindButtonClick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, orderId and refundItems stay null; the total then shows ¥0.00, but
        // submit would fail parsing a null orderId.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            refundItems = (List<RefundGoodsItem>) getArguments().getSerializable("refundItems");
        }

        disposableManager = new CompositeDisposable();
    }

    // ==================== 事件绑定 ====================

    private void bindButtonClick() {
        // 开始时间选择
        binding.tvStartTime.setOnClickListener(v -> showDatePicker(true));

        // 结束时间选择
        binding.tvEndTime.setOnClickListener(v -> showDatePicker(false));

        // 提交退货
        binding.btnSubmitRefund.setOnClickListener(v -> {
            // 验证必填项
            if (startTime.isEmpty() || endTime.isEmpty()) {
                // Dates are checked before photos, so with neither set only the date toast
                // appears.
                ToastUtils.showShort("请选择取货时间");
                return;
            }

            // 验证图片数量
            if (imagePathList.size() < MIN_IMAGE_COUNT) {
                ToastUtils.showShort("请至少上传一张商品照片");
                return;
            }

            // submitRefund checks again, counting only entries that start with "http".
            submitRefund();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any pending upload or submit, so their callbacks do not run against a
        // destroyed view.
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    @Override
    public void onClick(View view) {
    }

    // ==================== 日期选择 ====================

    /**
     * 显示日期选择器
     */
    private void showDatePicker(final boolean isStartTime) {
        Calendar calendar = Calendar.getInstance();

        // 创建7天日期选择器
        List<String> dateList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Offers today plus the next six days: i = 0 gives today's date and i = 6 the date six
        // days ahead, using the device's default time zone.
        for (int i = 0; i < 7; i++) {
            Calendar tempCal = Calendar.getInstance();
            tempCal.add(Calendar.DAY_OF_YEAR, i);
            dateList.add(sdf.format(tempCal.getTime()));
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // option1 is the selected row, and it indexes dateList in the same order it was
                // built.
                String selectedDate = dateList.get(option1);

                // Picking a start date opens the end picker right away, so the two are normally
                // chosen in sequence.
                if (isStartTime) {
                    startTime = selectedDate;
                    binding.tvStartTime.setText(selectedDate);
                    // 选择开始日期后，自动弹出结束日期选择
                    showDatePicker(false);
                } else {
                    // 检查开始日期是否大于结束日期
                    try {
                        // If no start date was picked, parsing the empty string throws; the catch
                        // shows a format-error toast and leaves endTime unchanged.
                        Date start = dateFormat.parse(startTime);
                        Date end = dateFormat.parse(selectedDate);
                        // Equal dates pass because after() is false for the same day, so a one-day
                        // window is allowed.
                        if (start.after(end)) {
                            ToastUtils.showShort("开始日期不能大于结束日期，请重新选择");
                            binding.tvEndTime.setText("请选择");
                            // Clearing endTime keeps submit blocked until a valid end date is
                            // picked from the reopened picker.
                            endTime = "";
                            // 重新弹出结束日期选择器
                            showDatePicker(false);
                            return;
                        }
                        endTime = selectedDate;
                        binding.tvEndTime.setText(selectedDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("日期格式错误");
                    }
                }
            }
        });

        builder.setTitleText(isStartTime ? "选择开始日期" : "选择结束日期")
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setContentTextSize(18)
                .setCancelText("取消")
                .setSubmitText("确认");

        // A single-column picker whose rows are the seven date strings.
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setPicker(dateList);
        pvOptions.show();
    }

    // ==================== 退款总额计算 ====================

    private void calculateTotalAmount() {
        // Sums price × quantity for items with a positive quantity: 12.50 × 2 plus 3.00 × 1 gives
        // 28.00, shown as "¥28.00"; %.2f rounds a BigDecimal half-up.
        BigDecimal totalAmount = BigDecimal.ZERO;
        if (refundItems != null) {
            for (RefundGoodsItem item : refundItems) {
                if (item.getRefundQuantity() > 0) {
                    BigDecimal itemTotal = item.getPrice().multiply(new BigDecimal(item.getRefundQuantity()));
                    totalAmount = totalAmount.add(itemTotal);
                }
            }
        }
        binding.tvRefundTotal.setText(String.format("¥%.2f", totalAmount));
    }

    // ==================== RecyclerView初始化 ====================

    private void initRecyclerView() {
        // Starts empty, so the grid shows only the add tile until the first upload succeeds.
        imageAdapter = new RefundImageAdapter(getContext(), new ArrayList<>(), R.layout.item_image_upload);

        // 设置网格布局管理器，每行显示3个
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rvImages.setLayoutManager(layoutManager);
        binding.rvImages.setAdapter(imageAdapter);
    }

    /**
     * Inner adapter whose extra last row is an add tile; the fragment field gives the click
     * listeners a way back to this fragment's methods.
     */
    public class RefundImageAdapter extends BaseBindingAdapter<String, UploadImageItemBinding> {
        public final RefundApplyFragment fragment = RefundApplyFragment.this;

        RefundImageAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }

            @Override
            public int getItemCount() {
                // Adds one row for the add tile while below the cap: 5 photos give 6 rows, and 12
                // photos give 12 rows with no tile.
                int count = getDatas() == null ? 0 : getDatas().size();
                // 如果已选图片数量小于最大数量，显示一个添加按钮
                return count < MAX_IMAGE_COUNT ? count + 1 : count;
            }

            @Override
            public void onBindViewHolder(@NonNull BaseBindingVH<UploadImageItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                UploadImageItemBinding binding = holder.getBinding();

                int actualSize = getDatas() == null ? 0 : getDatas().size();
                // The add tile is the position just past the last photo and exists only while
                // fewer than MAX_IMAGE_COUNT photos are shown.
                boolean isAddButton = position == actualSize && actualSize < MAX_IMAGE_COUNT;

                if (isAddButton) {
                    // 显示添加按钮
                    binding.llAddContainer.setVisibility(View.VISIBLE);
                    binding.ivUploadedImage.setVisibility(View.GONE);
                    binding.ivDelete.setVisibility(View.GONE);
                } else {
                    // 显示已上传的图片
                    binding.llAddContainer.setVisibility(View.GONE);
                    binding.ivUploadedImage.setVisibility(View.VISIBLE);
                    binding.ivDelete.setVisibility(View.VISIBLE);

                    // Reached only for positions below actualSize, so getItem always gets a valid
                    // photo index.
                    String imagePath = getItem(position);
                    Glide.with(RefundApplyFragment.this.getContext())
                            .load(imagePath)
                            .into(binding.ivUploadedImage);
                }

                // 点击添加图片
                binding.getRoot().setOnClickListener(new ImagePickerClickListener(this, isAddButton));

                // 删除图片
                binding.ivDelete.setOnClickListener(new DeleteImageClickListener(this, isAddButton, position));
            }
    }

    // ==================== 图片选择功能 ====================

    public final void showImagePickerDialog() {
        // Goes straight to the permission check; no dialog is shown at this step.
        requestPermissions();
    }

    public final void showDeleteConfirmDialog(int position) {
        // When the fragment is detached there is no context for a dialog, so the request is
        // dropped silently.
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("确定要删除这张图片吗？");
        builder.setNegativeButton("取消", null);
        // The photo is removed only after confirmation, using the position captured when the row
        // was bound.
        builder.setPositiveButton("确定", (dialog, which) -> deleteImage(position));
        builder.create().show();
    }

    // ==================== 权限相关 ====================

    /**
     * 需要申请的权限
     */
    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    /**
     * 权限请求的code
     */
    @Override
    public int getPermissionsRequestCode() {
        return 1002;
    }

    /**
     * 申请尚未授予的权限，全部已授予时直接打开图片选择
     */
    public void requestPermissions() {
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(getActivity(), getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            // Asks only for the permissions still missing; when none are missing, the selector
            // opens immediately.
            PermissionUtil.requestPermissions(getActivity(), deniedPermissions, getPermissionsRequestCode());
        } else {
            requestPermissionsSuccess();
        }
    }

    /**
     * 权限申请成功回调
     */
    @Override
    public void requestPermissionsSuccess() {
        // The selector is started from this fragment, so nothing is launched once the fragment is
        // no longer added.
        if (isAdded()) {
            // 计算还能选择多少张
            int remainingCount = MAX_IMAGE_COUNT - imageList.size();
            if (remainingCount <= 0) {
                ToastUtils.showShort("最多只能上传" + MAX_IMAGE_COUNT + "张图片");
                return;
            }

            ISListConfig.Builder builder = new ISListConfig.Builder();
            builder.multiSelect(true);
            builder.rememberSelected(false);
            builder.btnBgColor(-1);
            builder.statusBarColor = Color.parseColor("#CC0000");
            builder.title("选择图片");
            builder.titleColor(Color.WHITE);
            builder.titleBgColor(Color.parseColor("#CC0000"));
            builder.needCamera(true);
            builder.needCrop(false);
            // Limits one selection to the remaining slots so the total cannot pass MAX_IMAGE_COUNT
            // in a single pick.
            builder.maxNum(remainingCount);

            ISListConfig config = new ISListConfig(builder);
            // Its result comes back through onActivityResult under REQUEST_IMAGE_SELECT.
            ISNav.getInstance().toListActivity(this, config, REQUEST_IMAGE_SELECT);
        }
    }

    /**
     * 权限申请失败回调
     */
    @Override
    public void requestPermissionsFail() {
        ToastUtils.showShort("请开启相机和存储权限");
    }

    private void uploadImage(File imageFile) {
        showDialog("图片上传中...");
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
        // Sends the compressed file as the multipart field "file" under its temp file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);

        disposableManager.add(Api.apiService().uploadOssImage(body)
                .compose(RxUtils.schedulersTransformer())
                .doFinally(() -> imageFile.delete())
                .subscribe(resp -> {
                    dismissDialog();
                    // Accepts the upload only when the code is 200 and a URL came back; both lists
                    // then grow together, and otherwise the server message is shown.
                    if (resp.code == 200 && !TextUtils.isEmpty(resp.data)) {
                        String imageUrl = resp.data;
                        imageList.add(imageUrl);
                        imagePathList.add(imageUrl);
                        // A copy is passed, so later changes to imageList do not change the
                        // adapter's data until it is set again.
                        imageAdapter.setDatas(new ArrayList<>(imageList));
                        imageAdapter.notifyDataSetChanged();
                        ToastUtils.showShort("图片上传成功");
                    } else {
                        ToastUtils.showShort(resp.msg);
                    }
                }, new DefaultErrorConsumer(new RefundImageUploadErrorCallback(this))));
    }

    // ==================== 图片操作 ====================

    private void deleteImage(int position) {
        // Out-of-range positions are ignored, leaving both lists and the grid unchanged.
        if (position >= 0 && position < imageList.size()) {
            String imagePath = imageList.get(position);
            imageList.remove(position);
            imagePathList.remove(position);

            // 如果是本地路径，删除本地文件
            if (!imagePath.startsWith("http")) {
                File file = new File(imagePath);
                if (file.exists()) {
                    file.delete();
                }
            }

            imageAdapter.setDatas(new ArrayList<>(imageList));
            ToastUtils.showShort("删除成功");
        }
    }

    // ==================== 提交处理 ====================

    private void submitRefund() {
        // 验证是否有上传成功的图片（必须是http开头的URL）
        List<String> validImages = new ArrayList<>();
        // Keeps only entries starting with "http"; if none remain, submit stops and asks the user
        // to wait for uploads.
        for (String image : imagePathList) {
            if (image.startsWith("http")) {
                validImages.add(image);
            }
        }
        if (validImages.isEmpty()) {
            ToastUtils.showShort("请等待图片上传完成");
            return;
        }

        // 构建退款请求数据
        RefundRequestBean requestBean = new RefundRequestBean();
        // orderId must be a decimal string that fits a long, as the line ids below; a null or
        // non-numeric argument makes parseLong throw before any request is sent.
        requestBean.setMemberOrderId(Long.parseLong(orderId));

        // 构建refundDetailList，只包含退货数量大于0的商品
        List<RefundRequestBean.RefundDetailItem> refundDetailList = new ArrayList<>();
        if (refundItems != null) {
            for (RefundGoodsItem item : refundItems) {
                if (item.getRefundQuantity() > 0) {
                    RefundRequestBean.RefundDetailItem detailItem = new RefundRequestBean.RefundDetailItem();
                    // Each line id must also parse as a long; one non-numeric id throws before the
                    // request is built.
                    detailItem.setOrderDetailId(Long.parseLong(item.getId()));
                    detailItem.setRefundQuantity(item.getRefundQuantity());
                    refundDetailList.add(detailItem);
                }
            }
        }
        requestBean.setRefundDetailList(refundDetailList);

        // 使用上传成功的图片URL，以逗号拼接
        String joinedImages = StringUtils2.join(",", validImages);
        requestBean.setRefundGoodsImg(joinedImages);

        // 计算退款金额
        BigDecimal totalAmount = BigDecimal.ZERO;
        // Both amounts get the same price × quantity sum shown on screen, so the paid and total
        // refund amounts are always equal here.
        BigDecimal refundAmount = BigDecimal.ZERO;
        if (refundItems != null) {
            for (RefundGoodsItem item : refundItems) {
                if (item.getRefundQuantity() > 0) {
                    BigDecimal itemTotal = item.getPrice().multiply(new BigDecimal(item.getRefundQuantity()));
                    totalAmount = totalAmount.add(itemTotal);
                    refundAmount = refundAmount.add(itemTotal);
                }
            }
        }
        requestBean.setRefundPayAmount(totalAmount);
        requestBean.setRefundTotalAmount(refundAmount);

        // 设置取货时间（startTime 00:00:00，endTime 23:59:59）
        String formattedStartTime = app.text.StringUtils2.appendTwoToString(new StringBuilder(), startTime, " 00:00:00");
        String formattedEndTime = endTime + " 23:59:59";
        requestBean.setTakeTimeStart(formattedStartTime);
        requestBean.setTakeTimeEnd(formattedEndTime);

        // 转换为JSON
        String json = new Gson().toJson(requestBean);
        // The bean is sent as a JSON body with a UTF-8 content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        showDialog("提交中...");
        // The result consumer and error callback both receive this fragment so they can update it
        // when the request finishes.
        addDisposable(Api.apiService().addMemberOrderRefund(body)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new RefundApplyResultConsumer(this), new DefaultErrorConsumer(new RefundApplyErrorCallback2(this))));
    }

    // ==================== Activity Result处理 ====================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled selections or results without data are ignored.
        if (resultCode == getActivity().RESULT_OK && data != null) {
            if (requestCode == REQUEST_IMAGE_SELECT) {
                List<String> imagePaths = data.getStringArrayListExtra("result");
                if (imagePaths != null && !imagePaths.isEmpty()) {
                    // 处理选中的图片
                    for (String imagePath : imagePaths) {
                        try {
                            // 压缩图片
                            File compressedFile = compressImage(imagePath);

                            // 上传图片到服务器
                            uploadImage(compressedFile);

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("图片处理失败");
                        }
                    }
                }
            }
        }
    }

    private File compressImage(String imagePath) throws Exception {
        // Writes a JPEG copy of the picked image of at most about 800 KB where quality alone can
        // get it there; the caller uploads it and removes it afterwards.
        File originalFile = new File(imagePath);
        // Each compressed copy gets a temp file of its own under the app's external Pictures
        // directory, so successive picks write separate files.
        File compressedFile = File.createTempFile("compressed_pay_", ".jpg", getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));

        // 读取原始图片
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), Uri.fromFile(originalFile));

        // 压缩图片
        int quality = 40; // 使用40%的质量进行压缩
        // The first pass writes at quality 40, overwriting the empty temp file.
        try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        }

        // 如果压缩后大小仍然大于800K，进一步压缩
        while (compressedFile.length() > 800 * 1024 && quality > 10) {
            quality -= 10;
            try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            }
        }

        // 释放资源
        bitmap.recycle();

        // The bitmap is released once the final write is done; only the file goes back to the
        // caller.
        return compressedFile;
    }

}
