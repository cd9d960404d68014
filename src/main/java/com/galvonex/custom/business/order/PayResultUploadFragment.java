/*
 * Lets a user attach up to three payment-proof images to an order and submit them with a remark.
 * initParam reads the order id, and initData binds the three slots before wiring their clicks.
 * Tapping the empty slot goes through requestPermissions to requestPermissionsSuccess, which opens
 * the picker; onActivityResult then compresses and uploads each picked path. Each successful
 * upload appends its server URL to payImgUrlList and redraws the slots with resetAddUI. That list
 * is the shared state that slot visibility, deletion and submitPayResult all read, and every
 * subscription goes into one CompositeDisposable that onDestroy disposes.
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
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.utils.permissionutil.PermissionInterface;
import com.galvonex.custom.utils.permissionutil.PermissionUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import app.databinding.PaymentUploadBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PayResultUploadFragment extends BasicFragment<PaymentUploadBinding, ToolbarViewModel> implements View.OnClickListener, PermissionInterface {

    /**
     * Passed to the picker activity and matched in onActivityResult, so both uses must keep the
     * same value.
     */
    private static final int REQUEST_IMAGE_SELECT = 1001; // 图片选择请求码
    /**
     * Handed to PermissionUtil.requestPermissions through getPermissionsRequestCode.
     */
    private static final int PERMISSION_REQUEST_CODE = 1002; // 权限请求码

    /**
     * Stays null when the fragment has no arguments, and is then sent to memberOrderPay as null.
     */
    private String orderId;
    /**
     * The three slot arrays are index-aligned with payImgUrlList: slot i shows URL i, so each
     * array needs MAX_IMAGE_COUNT entries because resetAddUI indexes all of them.
     */
    private View[] ivImageViews; // 图片容器
    private View[] flContainers; // 容器数组
    private ImageView[] ivDeleteArr;
    private static final int MAX_IMAGE_COUNT = 3; // 最大上传图片数量
    /**
     * Its size also picks the add slot: with n URLs, slot n is the one that opens the picker.
     */
    private final List<String> payImgUrlList = new ArrayList<>(); // 存储支付图片URL列表
    private CompositeDisposable disposableManager; // 用于管理RxJava订阅

    /**
     * Creates the composite on first use, which is why onDestroy checks it for null when nothing
     * was subscribed.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }


    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("上传支付凭证");

        // The arrays must be filled before resetAddUI and the click wiring run, since both index
        // them.
        ivImageViews = new View[]{binding.ivPayImg1, binding.ivPayImg2, binding.ivPayImg3};
        flContainers = new View[]{binding.flPayImg1, binding.flPayImg2, binding.flPayImg3};

        ivDeleteArr = new ImageView[]{binding.ivDelete1, binding.ivDelete2, binding.ivDelete3};

        resetAddUI();
        initClick();
        initDeleteClick();
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("orderId");

        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_pay_result_upload;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public String[] getPermissions() {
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

    @Override
    public void requestPermissionsSuccess() {
        // Returns early when the fragment is not attached, because the picker is started from this
        // fragment.
        if (!isAdded()) return;

        // Caps the picker to the free slots; for example, with one URL stored, remainingCount is 3
        // - 1 = 2 and maxNum(2) is set.
        int remainingCount = MAX_IMAGE_COUNT - payImgUrlList.size();
        if (remainingCount <= 0) {
            ToastUtils.showShort("最多只能上传" + MAX_IMAGE_COUNT + "张图片");
            return;
        }

        // 配置图片选择器
        ISListConfig.Builder builder = new ISListConfig.Builder();
        builder.multiSelect(true);
        builder.rememberSelected(false);
        // -1 is the int value of opaque white, which is also used for the title text.
        builder.btnBgColor(-1);
        builder.statusBarColor = Color.parseColor("#CC0000");
        builder.title("选择图片");
        builder.titleColor(-1);
        builder.titleBgColor(Color.parseColor("#CC0000"));
        builder.needCamera(true);
        builder.needCrop(false);
        builder.maxNum(remainingCount);
        ISListConfig config = new ISListConfig(builder);

        ISNav.getInstance().toListActivity(this, config, REQUEST_IMAGE_SELECT);
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showShort("请开启相机和存储权限");
    }

    public void requestPermissions() {
        // When some permissions are denied, only the system request is made here; the picker opens
        // only from requestPermissionsSuccess.
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(this.getActivity(), this.getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(this.getActivity(), deniedPermissions, this.getPermissionsRequestCode());
        } else {
            this.requestPermissionsSuccess();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 检查结果并处理图片选择请求
        if (resultCode == getActivity().RESULT_OK && requestCode == REQUEST_IMAGE_SELECT) {
            if (data != null) {
                List<String> selectImg = data.getStringArrayListExtra("result"); // 获取选择的图片列表
                if (selectImg == null || selectImg.isEmpty()) return; // 检查图片列表是否为空
                // Each path is compressed and uploaded on its own, so one failure shows a toast
                // and the loop goes on; URLs are appended in the order the uploads succeed.
                for (String imagePath : selectImg) {
                    try {
                        File compressedFile = compressImage(imagePath); // 压缩图片
                        upload(compressedFile); // 上传图片
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("图片处理失败");
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_upload) {
            submitPayResult();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposableManager != null) {
            disposableManager.dispose(); // 清理RxJava订阅
        }
    }


    private void initClick() {
        binding.btnUpload.setOnClickListener(this);

        for (int i = 0; i < flContainers.length; i++) {
            int position = i;
            flContainers[i].setOnClickListener(v -> {
                // Only the add slot reacts; for example, with two URLs stored, only the third
                // container opens the picker and filled slots ignore taps.
                if (position == payImgUrlList.size()) {
                    showImagePicker(); // 显示图片选择器
                }
            });
        }
    }

    private void initDeleteClick() {
        for (int i = 0; i < ivDeleteArr.length; i++) {
            int index = i;
            ivDeleteArr[i].setOnClickListener(v -> {
                // Removing shifts later URLs down one index, and resetAddUI redraws so each slot
                // again matches its index; for example, deleting index 0 from [a, b] leaves [b] in
                // slot 0 and makes slot 1 the add slot.
                if (index < payImgUrlList.size()) {
                    payImgUrlList.remove(index);
                    resetAddUI();
                    ToastUtils.showShort("已删除图片");
                }
            });
        }
    }

    private void resetAddUI() {
        // Hides everything first so that a slot freed by a delete does not stay visible.
        for (int i = 0; i < MAX_IMAGE_COUNT; i++) {
            flContainers[i].setVisibility(View.GONE);
            ivImageViews[i].setVisibility(View.GONE);
            ivDeleteArr[i].setVisibility(View.GONE);
        }

        int count = payImgUrlList.size();
        for (int i = 0; i < count; i++) {
            flContainers[i].setVisibility(View.VISIBLE);
            ivImageViews[i].setVisibility(View.VISIBLE);
            ivDeleteArr[i].setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(payImgUrlList.get(i)).into((ImageView) ivImageViews[i]);
        }

        // Shows the next empty container as the add slot; at three URLs count equals
        // MAX_IMAGE_COUNT and no add slot appears.
        if (count < MAX_IMAGE_COUNT) {
            flContainers[count].setVisibility(View.VISIBLE);
        }
    }

    private void showImagePicker() {
       requestPermissions();
    }

    // 方法:提交支付结果
    private void submitPayResult() {

        // The remark may be empty and is sent as it is.
        String remark = binding.etRemark.getText().toString().trim();

        // 检查是否有支付凭证图片
        if (payImgUrlList == null || payImgUrlList.isEmpty()) {
            ToastUtils.showShort("请至少上传一张支付凭证图片");
            return;
        }

        // 将URL列表拼接成字符串
        StringBuilder payKeysBuilder = new StringBuilder();
        // Joins the URLs with commas and no trailing comma; for example, [u1, u2] becomes "u1,u2".
        for (int i = 0; i < payImgUrlList.size(); i++) {
            payKeysBuilder.append(payImgUrlList.get(i));
            if (i != payImgUrlList.size() - 1) {
                payKeysBuilder.append(",");
            }
        }
        String payKeys = payKeysBuilder.toString();

        // The loading dialog is dismissed in both callbacks; the activity closes only on code 200,
        // and any other code leaves the screen open without a message.
        addDisposable(Api.apiService().memberOrderPay(payKeys, remark, orderId).compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(disposable -> showDialog()) // 订阅时显示加载框
                .subscribe(responseData -> { // 成功回调
                    dismissDialog();
                    if (responseData.code == 200) {
                        getActivity().finish();
                    }
                }, throwable -> dismissDialog())); // 失败时隐藏加载框
    }

    // 压缩图片文件
    private File compressImage(String imagePath) throws Exception {
        // Decodes the whole bitmap, then writes it as JPEG at quality 40. While the file is over
        // 800 KB it rewrites at 30, 20 and 10, so there are at most three rewrites and the result
        // can still exceed 800 KB. The caller owns the returned temp file.
        File originalFile = new File(imagePath);
        // createTempFile keeps each compressed copy distinct in the app's external pictures
        // directory, also for images compressed within one clock tick.
        File compressedFile = File.createTempFile("compressed_pay_", ".jpg", getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));

        // 读取原始图片
        Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(
                getContext().getContentResolver(),
                Uri.fromFile(originalFile));

        // 压缩质量
        int quality = 40;

        // 压缩后写入文件
        try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        }

        // 如果文件仍然很大，进一步降低质量
        while (compressedFile.length() > 800 * 1024 && quality > 10) {
            quality -= 10;
            try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            }
        }

        // 回收Bitmap
        originalBitmap.recycle();

        return compressedFile;
    }

    // 方法:上传图片文件
    private void upload(File file) {
        // 将文件转换为MultipartBody.Part
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file); // 创建请求体
        // The part is sent under field name "file" with the temp file's name, and doFinally
        // deletes that temp file after success, error or disposal.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile); // 创建Multipart部分
        // 订阅交由CompositeDisposable管理
        addDisposable(Api.apiService().uploadOssImage(body).compose(RxUtils.schedulersTransformer()) // 线程调度
                .doOnSubscribe(disposable -> showDialog()) // 订阅时显示加载框
                .doFinally(() -> file.delete())
                .subscribe(responseData -> { // 成功回调
                    dismissDialog(); // 隐藏加载框
                    // A non-200 code or an empty URL adds nothing, so the slots stay unchanged, and
                    // says the upload failed.
                    if (responseData.code == 200 && !TextUtils.isEmpty(responseData.data)) {
                        // Checked again here because several uploads run at once; a URL beyond the
                        // third is dropped with a toast even though the server took the file.
                        if (payImgUrlList.size() >= MAX_IMAGE_COUNT) {
                            ToastUtils.showShort("最多只能上传" + MAX_IMAGE_COUNT + "张图片");
                            return;
                        }
                        payImgUrlList.add(responseData.data); // 将上传的URL添加到列表中
                        resetAddUI(); // 更新UI以显示新添加的图片
                        ToastUtils.showShort("上传成功");
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                }, throwable -> {
                    dismissDialog();
                    ToastUtils.showShort("上传失败，请重试");
                }));
    }

}
