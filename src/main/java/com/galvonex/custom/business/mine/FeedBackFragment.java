/*
 * Lets the user write feedback text, attach up to three images and send both to the server.
 * Tapping the next empty slot goes through the permission check and then opens a multi-select
 * picker limited to the free slots. Each picked path is compressed to a temporary JPEG and
 * uploaded, and each returned URL is added to payImgUrlList. resetAddUI then redraws the three
 * slots from that list. Submitting joins the URLs with commas and sends them with the text, and
 * every subscription is collected so that onDestroy can dispose of it.
 */
package com.galvonex.custom.business.mine;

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

import androidx.annotation.Nullable;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.utils.permissionutil.PermissionInterface;
import com.galvonex.custom.utils.permissionutil.PermissionUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import app.text.StringUtils2;
import com.bumptech.glide.Glide;
import app.mine.listener.FeedBackUploadFailedConsumer;
import app.mine.listener.FeedBackUploadingConsumer;
import app.mine.listener.FeedBackSubmitErrorConsumer;
import app.mine.listener.FeedBackSubmittingConsumer;
import app.mine.listener.FeedBackSubmitSuccessConsumer;
import app.databinding.PaymentUploadBinding2;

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

public class FeedBackFragment extends BasicFragment<PaymentUploadBinding2, ToolbarViewModel> implements View.OnClickListener, PermissionInterface {

    /**
     * Caps both the URL list and the view slots; the arrays built in initData must hold at least
     * this many entries because resetAddUI indexes them up to this count.
     */
    private static final int MAX_IMAGE_COUNT = 3;
    /**
     * Passed to the picker and checked in onActivityResult, so only picker results reach
     * compression and upload.
     */
    private static final int REQUEST_IMAGE_SELECT = 1001;
    private static final int PERMISSION_REQUEST_CODE = 1002;

    /**
     * Slot views are indexed 0 to 2 in parallel: slot i shows payImgUrlList.get(i) when i is below
     * the list size.
     */
    private View[] ivImageViews;
    private View[] ivDeleteArr;

    private View[] flContainers;
    /**
     * Holds the server URLs of uploaded images in slot order; resetAddUI renders this list and
     * submitResult joins it.
     */
    private final List<String> payImgUrlList = new ArrayList<>();

    private CompositeDisposable disposableManager;

    /**
     * Creates the container lazily on first use, so that every upload and submit subscription is
     * disposed of together in onDestroy.
     */
    private void addDisposable(Disposable d) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(d);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_feed_back;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("意见反馈");

        ivImageViews = new View[]{binding.ivPayImg1, binding.ivPayImg2, binding.ivPayImg3 };

        flContainers = new View[]{binding.flPayImg1, binding.flPayImg2, binding.flPayImg3};

        // A missing delete view is replaced by a detached View, so the listener and visibility
        // loops can index all three entries without null checks.
        ivDeleteArr = new View[]{binding.ivDelete1 !=null?binding.ivDelete1:new View(getContext()),
                binding.ivDelete2 !=null?binding.ivDelete2:new View(getContext()),
                binding.ivDelete3 !=null?binding.ivDelete3:new View(getContext())};
        // Must run after the three arrays are filled, since it reads them; with an empty list it
        // shows only the first container, as the add slot.
        resetAddUI();

        initClick();
        initDeleteClick();
    }


    /**
     * Decodes the picked file into a bitmap and writes it as a JPEG to a new temp file in the
     * app's external pictures directory; upload deletes that file when its request ends.
     */
    private File compressImage(String imagePath) throws Exception {
        File originalFile = new File(imagePath);
        File compressedFile = File.createTempFile("compressed_feedback_", ".jpg", getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));

        Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), Uri.fromFile(originalFile));

        int quality = 40;
        try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        }

        // 超过800KB时逐步降低质量重新压缩
        while (compressedFile.length() > 800 * 1024) {
            // Each pass rewrites the same file 10 points lower: 40 gives 30, 20 and 10, then
            // quality 0 breaks the loop, so a file still above 800 KB at quality 10 is returned as
            // it is.
            quality -= 10;
            if (quality < 10) {
                break;
            }
            try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            }
        }

        // Recycled only after the last pass, since every retry re-encodes from this bitmap.
        originalBitmap.recycle();
        return compressedFile;
    }


    private void initClick(){
        binding.btnUpload.setOnClickListener(this);

        for (int i = 0; i < flContainers.length; i++) {
            final int index = i;
            flContainers[i].setOnClickListener(v -> {
                // Only the slot right after the last filled one opens the picker, and filled slots
                // ignore taps; with two images, for example, only index 2 responds.
                if (index == payImgUrlList.size()) {
                    showImagePicker();
                }
            });
        }
    }

    /**
     * 删除按钮点击事件
     */
    private void initDeleteClick() {
        for (int i = 0; i < ivDeleteArr.length; i++) {
            final int index = i;
            ivDeleteArr[i].setOnClickListener(v -> {
                if (index < payImgUrlList.size()) {
                    // Removing an entry shifts later URLs down one place: deleting index 0 of [a,
                    // b] leaves [b], and the redraw then moves b into slot 0, so filled slots stay
                    // contiguous.
                    payImgUrlList.remove(index);
                    resetAddUI();
                    ToastUtils.showShort("已删除图片");
                }
            });
        }
    }

    private void resetAddUI(){
        // Hides everything first, so slots freed by a delete don't keep stale images.
        for (int i = 0; i < MAX_IMAGE_COUNT; i++) {
            flContainers[i].setVisibility(View.GONE);
            ivImageViews[i].setVisibility(View.GONE);
            ivDeleteArr[i].setVisibility(View.GONE);
        }

        int currentCount = payImgUrlList.size();
        for (int i = 0; i < currentCount; i++) {
            flContainers[i].setVisibility(View.VISIBLE);
            ivImageViews[i].setVisibility(View.VISIBLE);
            ivDeleteArr[i].setVisibility(View.VISIBLE);

            Glide.with(getActivity()).load(payImgUrlList.get(i)).into((ImageView) ivImageViews[i]);

        }

        // Shows the next empty container as the add slot, and the bound keeps index 3 out of the
        // arrays when all three are filled. With two URLs, slot 2's container shows but its image
        // and delete view stay hidden.
        if (currentCount < MAX_IMAGE_COUNT) {
            flContainers[currentCount].setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void initParam() {
        super.initParam();
    }



    /**
     * 显示图片选择器
     */
    private void showImagePicker() {
        // The picker opens only through the permission path, which calls requestPermissionsSuccess
        // directly when nothing is denied.
        requestPermissions();
    }



    private void submitResult(){
        String text = StringUtils2.trimmedText(binding.etRemark);
        // Text shorter than 10 characters after trimming stops the submit before any request is
        // made; images are optional.
        if (text.length() < 10){
            ToastUtils.showShort("请输入至少10字内容");
            return;
        }

        StringBuilder strBuilder = new StringBuilder();
        // Joins the URLs with commas and no trailing comma, so [a, b, c] gives "a,b,c".
        for (int i = 0; i < payImgUrlList.size(); i++) {
            strBuilder.append(payImgUrlList.get(i));
            if (i != payImgUrlList.size() - 1) {
                strBuilder.append(",");
            }
        }

        String images = strBuilder.toString();
        Disposable disposable = Api.apiService().feedBack( images, text)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new FeedBackSubmittingConsumer(this))
                .subscribe(new FeedBackSubmitSuccessConsumer(this), new FeedBackSubmitErrorConsumer(this));

        // Tracked so that onDestroy disposes of a submit still in flight.
        addDisposable(disposable);

    }


    private void upload(File file) {
        RequestBody mifile;
        // Sends the compressed file as a single multipart form field named file, under the temp
        // file's name.
        mifile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), mifile);
        // doFinally runs on success, error or dispose, so the temp JPEG from compressImage is
        // removed in every case.
        Disposable d = Api.apiService().uploadOssImage(part)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new FeedBackUploadingConsumer(this))
                .doFinally(() -> file.delete())
                .subscribe(data -> {
                    dismissDialog();
                    // A URL is kept only for code 200 with non-empty data. Any other reply
                    // closes the dialog, adds nothing and says the upload failed.
                    if (data.code == 200 && !TextUtils.isEmpty(data.data)) {
                        // A reply that arrives when the list is already full is dropped with a
                        // toast, so the list never grows past the cap.
                        if (payImgUrlList.size() >= MAX_IMAGE_COUNT) {
                            ToastUtils.showShort("最多只能上传" + MAX_IMAGE_COUNT + "张图片");
                            return;
                        }

                        payImgUrlList.add(data.data);
                        resetAddUI();

                        ToastUtils.showShort("上传成功");
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                }, new FeedBackUploadFailedConsumer(this));

        addDisposable(d);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the picker request is handled; the picker delivers the
        // chosen file paths in the "result" string list extra.
        if (resultCode == getActivity().RESULT_OK && requestCode == REQUEST_IMAGE_SELECT) {
            if (data == null) return;
            List<String> result = data.getStringArrayListExtra("result");
            if (result == null || result.isEmpty()) {
                return;
            }
            // Each path is compressed and uploaded on its own, and a failure is caught per item,
            // so the other picks still upload.
            for (String item : result) {
                // 压缩图片
                try {
                    File compressImage = compressImage(item);
                    upload(compressImage);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("图片处理失败");
                }
            }
        }
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_upload) {
            submitResult();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposableManager != null) {
            // Disposes of all tracked subscriptions, so their callbacks no longer touch this
            // fragment's views after it is destroyed.
            disposableManager.dispose();
        }
    }




    /**
     * @return 申请权限码
     */
    @Override
    public int getPermissionsRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }

    /**
     * @return 需要申请的权限
     */
    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }


    /**
     * 请求权限
     */
    public void requestPermissions() {
        // Only permissions not yet granted are requested; when all are granted, the picker opens
        // at once.
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(getActivity(), getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(getActivity(), deniedPermissions, getPermissionsRequestCode());
        } else {
            requestPermissionsSuccess();
        }
    }

    /**
     * 请求权限失败回调
     */
    @Override
    public void requestPermissionsFail() {
        ToastUtils.showShort("请开启相机和存储权限");
    }

    /**
     * 请求权限成功回调
     */
    @Override
    public void requestPermissionsSuccess() {
        // Stops if the fragment is no longer attached, since the picker is launched from this
        // fragment.
        if(!isAdded()) return;
        // Limits the picker to the free slots: one uploaded image gives remain 2 and maxNum(2).
        int remain = MAX_IMAGE_COUNT - payImgUrlList.size();
        if (remain <= 0) {
            ToastUtils.showShort("最多只能上传" + MAX_IMAGE_COUNT + "张图片");
            return;
        }

        ISListConfig.Builder builder = new ISListConfig.Builder();
        builder.multiSelect(true);
        builder.rememberSelected(false);
        builder.btnBgColor(Color.WHITE);
        builder.statusBarColor = Color.parseColor("#CC0000");
        builder.title("选择图片");
        builder.titleColor(Color.WHITE);
        builder.titleBgColor(Color.parseColor("#CC0000"));
        builder.needCamera(true);
        builder.needCrop(false);
        builder.maxNum(remain);
        ISListConfig config = new ISListConfig(builder);

        // The picker's result comes back to onActivityResult under REQUEST_IMAGE_SELECT.
        ISNav.getInstance().toListActivity(this, config, REQUEST_IMAGE_SELECT);
    }


}
