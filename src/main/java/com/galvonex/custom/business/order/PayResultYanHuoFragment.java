/*
 * Lets a user attach up to twelve inspection images to an order and submit them with a remark
 * through deliverFinnish. Images show in a three-column RecyclerView grid, and while the grid is
 * not full an extra add cell opens the picker through requestPermissions and
 * requestPermissionsSuccess. onActivityResult compresses and uploads each picked path, and each
 * returned URL goes into payImgUrlList. After every change a fresh copy of that list is pushed to
 * YanHuoImageAdapter, so the list and the adapter data only agree through those setDatas calls.
 * Deletion goes through a confirmation dialog, and all subscriptions are held in one
 * CompositeDisposable that onDestroy disposes.
 */
package com.galvonex.custom.business.order;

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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.utils.permissionutil.PermissionInterface;
import com.galvonex.custom.utils.permissionutil.PermissionUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import app.databinding.UploadBinding;
import app.databinding.UploadImageItemBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import android.content.Context;

public class PayResultYanHuoFragment extends BasicFragment<UploadBinding, ToolbarViewModel> implements View.OnClickListener, PermissionInterface {
    /**
     * YanHuoImageAdapter uses the literal 12 rather than this constant, so both must be changed
     * together.
     */
    private static final int MAX_IMAGE_COUNT = 12;
    private static final int MIN_IMAGE_COUNT = 1;

    private static final int REQUEST_IMAGE_SELECT = 1001; // 图片选择请求码
    private String orderId;
    /**
     * getPermissionsRequestCode returns the literal 1002 and the picker uses the literal 1001, so
     * those literals must stay equal to these constants.
     */
    private static final int PERMISSION_REQUEST_CODE = 1002; // 权限请求码
    /**
     * This list is the source of truth, and the adapter only ever receives copies of it.
     */
    private final List<String> payImgUrlList = new ArrayList<>(); // 存储验货图片URL列表

    private BaseBindingAdapter<String, UploadImageItemBinding> imageAdapter;

    /**
     * When it is in range, an upload replaces that entry instead of appending; nothing in this
     * file assigns it, so here it stays -1.
     */
    public int currentImagePosition = -1;
    private CompositeDisposable disposableManager; // 用于管理RxJava订阅
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_inspect_result_upload;
    }

    @Override
    public int initVariableId() {
        return 16;
    }


    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("上传验货凭证");
        initImageRecyclerView();
        initClick();
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.orderId = arguments.getString("orderId");

        }

    }

    @Override
    public String[] getPermissions() {
        return new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    @Override
    public int getPermissionsRequestCode() {
        return 1002;
    }

    @Override
    public void requestPermissionsSuccess() {
        if (this.isAdded()) {
            // For example, with 10 URLs stored, remainingCount is 2 and the picker allows two
            // more.
            int remainingCount = MAX_IMAGE_COUNT - this.payImgUrlList.size();
            if (remainingCount <= 0) {
                ToastUtils.showShort("最多只能上传" + MAX_IMAGE_COUNT + "张图片");
            } else {
                // 配置图片选择器
                ISListConfig.Builder builder = new ISListConfig.Builder();
                builder.multiSelect(true);
                builder.rememberSelected(false);
                builder.btnBgColor(-1);
                builder.statusBarColor = Color.parseColor("#CC0000");
                builder.title("选择图片");
                builder.titleColor(-1);
                builder.titleBgColor(Color.parseColor("#CC0000"));
                builder.needCamera(true);
                builder.needCrop(false);
                builder.maxNum(remainingCount);
                ISListConfig config = new ISListConfig(builder);
                ISNav.getInstance().toListActivity(this, config, 1001);
            }
        }
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showShort("请开启相机和存储权限");
    }

    public void requestPermissions() {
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
        // Acts only on confirmed results of request 1001, the code the picker was started with.
        if (resultCode == this.getActivity().RESULT_OK && requestCode == 1001 && data != null) {
            List<String> selectImg = data.getStringArrayListExtra("result");
            if (selectImg != null && !selectImg.isEmpty()) {
                Iterator<String> iterator = selectImg.iterator();

                // Each path is handled on its own, so a compression failure skips only that image.
                while (iterator.hasNext()) {
                    String imagePath = iterator.next();

                    try {
                        File compressedFile = this.compressImage(imagePath);
                        this.upload(compressedFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("图片处理失败，未能上传");
                    }
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_upload) {
            this.submitResult();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.disposableManager != null) {
            this.disposableManager.dispose();
        }

    }

    private void initClick() {
        this.binding.btnUpload.setOnClickListener(this);
    }

    private void initImageRecyclerView() {
        // Starts with an empty list, so getItemCount is 1 and only the add cell shows.
        this.imageAdapter = new YanHuoImageAdapter(this.getContext(), new ArrayList(), R.layout.item_image_upload);
        // Three columns mean 12 images fill four rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 3);
        this.binding.rvImages.setLayoutManager(gridLayoutManager);
        this.binding.rvImages.setAdapter(this.imageAdapter);
        this.binding.rvImages.setNestedScrollingEnabled(false);
    }

    public class YanHuoImageAdapter extends BaseBindingAdapter<String, UploadImageItemBinding> {
        public final PayResultYanHuoFragment payResultYanHuoFragment = PayResultYanHuoFragment.this;

        YanHuoImageAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }
            /**
             * For example, 5 URLs give 6 items, the last being the add cell; at 12 URLs there are
             * 12 items and no add cell.
             */
            @Override
            public int getItemCount() {
                // 未满时额外显示一个添加按钮
                int dataCount = this.getDatas() == null ? 0 : this.getDatas().size();
                return dataCount < 12 ? dataCount + 1 : dataCount;
            }

            @Override
            public void onBindViewHolder(BaseBindingVH<UploadImageItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                UploadImageItemBinding binding = holder.getBinding();
                int dataCount = this.getDatas() == null ? 0 : this.getDatas().size();
                // The add cell is the position just past the data, and only while below 12.
                // getItem is therefore only called for positions inside the data.
                boolean isAddItem = position == dataCount && dataCount < 12;
                if (isAddItem) {
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    binding.llAddContainer.setVisibility(0);
                    binding.ivUploadedImage.setVisibility(8);
                    binding.ivDelete.setVisibility(8);
                } else {
                    binding.llAddContainer.setVisibility(8);
                    binding.ivUploadedImage.setVisibility(0);
                    binding.ivDelete.setVisibility(0);
                    String imageUrl = this.getItem(position);
                    Glide.with(PayResultYanHuoFragment.this.getContext()).load(imageUrl).into(binding.ivUploadedImage);
                }

                // Both listeners capture isAddItem and position from this bind, so a click acts on
                // the position the cell had when it was last bound.
                binding.getRoot().setOnClickListener(view -> {
                    if (isAddItem) {
                        PayResultYanHuoFragment.this.showImagePicker();
                    }
                });
                binding.ivDelete.setOnClickListener(view -> {
                    if (!isAddItem) {
                        PayResultYanHuoFragment.this.showDeleteConfirmDialog(position);
                    }
                });
            }
    }

    /**
     * The bounds check ignores positions left over from an older bind. After removal the adapter
     * gets a fresh copy, so the add cell returns once the count drops below 12.
     */
    private void deleteImage(int position) {
        if (position >= 0 && position < this.payImgUrlList.size()) {
            this.payImgUrlList.remove(position);
            this.imageAdapter.setDatas(new ArrayList(this.payImgUrlList));
            ToastUtils.showShort("删除成功");
        }

    }

    /**
     * Shows no dialog when the fragment has no context; the image is removed only after the
     * positive button.
     */
    public final void showDeleteConfirmDialog(int position) {
        if (this.getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
            builder.setTitle("提示");
            builder.setMessage("确定要删除这张图片吗？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", (dialog, which) -> {
                this.deleteImage(position);
            });
            builder.create().show();
        }
    }

    public final void showImagePicker() {
        this.requestPermissions();
    }

    private void submitResult() {
        String remark = this.binding.etRemark.getText().toString().trim();
        // Needs at least one URL, then joins them with commas and no trailing comma; for example,
        // [u1, u2] becomes "u1,u2".
        if (this.payImgUrlList != null && this.payImgUrlList.size() >= 1) {
            StringBuilder payKeysBuilder = new StringBuilder();

            for(int i = 0; i < this.payImgUrlList.size(); ++i) {
                payKeysBuilder.append(this.payImgUrlList.get(i));
                if (i != this.payImgUrlList.size() - 1) {
                    payKeysBuilder.append(",");
                }
            }

            String payKeys = payKeysBuilder.toString();
            // The dialog is dismissed in both callbacks; the activity closes only on code 200.
            this.addDisposable(Api.apiService().deliverFinnish(payKeys, remark, this.orderId).compose(RxUtils.schedulersTransformer()).doOnSubscribe(disposable -> this.showDialog()).subscribe(responseData -> {
                this.dismissDialog();
                if (responseData.code == 200) {
                    this.getActivity().finish();
                }
            }, throwable -> this.dismissDialog()));
        } else {
            ToastUtils.showShort("请至少上传一张验货凭证图片");
        }

    }

    /**
     * Encodes the decoded bitmap as JPEG at 40, then lowers quality by 10 while the file is over
     * 800 KB, so the lowest quality tried is 10 and the file may still be larger. The caller owns
     * the temp file.
     */
    private File compressImage(String imagePath) throws Exception {
        File originalFile = new File(imagePath);
        // createTempFile keeps each compressed copy's file name distinct, also within one clock tick.
        File compressedFile = File.createTempFile("compressed_yanhuo_", ".jpg", this.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(this.getContext().getContentResolver(), Uri.fromFile(originalFile));
        int quality = 40;
        try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        }

        // 文件仍大于800KB时逐步降低质量
        while(compressedFile.length() > 819200L && quality > 10) {
            quality -= 10;
            try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            }
        }

        originalBitmap.recycle();
        return compressedFile;
    }

    /**
     * Sends the file as part "file"; doFinally deletes the temp file whichever way the call ends.
     */
    private void upload(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        this.addDisposable(Api.apiService().uploadOssImage(body).compose(RxUtils.schedulersTransformer()).doOnSubscribe(disposable -> this.showDialog()).doFinally(() -> file.delete()).subscribe((responseData) -> {
            this.dismissDialog();
            if (responseData.code == 200 && !TextUtils.isEmpty((CharSequence)responseData.data)) {
                String imageUrl = responseData.data;
                // No count check is made here, so the twelve-image limit comes only from the
                // picker's maxNum at pick time.
                if (this.currentImagePosition >= 0 && this.currentImagePosition < this.payImgUrlList.size()) {
                    this.payImgUrlList.set(this.currentImagePosition, imageUrl);
                } else {
                    this.payImgUrlList.add(imageUrl);
                }

                // Pushes a new copy so the adapter never shares the mutable list.
                this.imageAdapter.setDatas(new ArrayList(this.payImgUrlList));
                ToastUtils.showShort("上传成功");
            } else {
                ToastUtils.showShort("上传失败");
            }

        }, throwable -> {
            this.dismissDialog();
            ToastUtils.showShort("上传失败，请重试");
        }));
    }

}
