/*
 * Collects a bank account for an identity record passed in the arguments, then submits it.
 * initData reads the IdAuthInfo stored under "idAuthInfo" and leaves the screen if there is none.
 * It also fills and locks the name field and restricts the card number field to digits.
 * requestPermissions checks three permissions; once they are granted, a single-image picker opens.
 * The picked file is compressed to JPEG and uploaded, and the returned URL is stored in
 * idAuthInfo.bankCardImg, which submission requires. Submit validates the form, copies the bank
 * name and card number into idAuthInfo and posts the whole object as JSON.
 */
package com.galvonex.custom.business.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.data.bean.IdAuthInfo;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.utils.permissionutil.PermissionInterface;
import com.galvonex.custom.utils.permissionutil.PermissionUtil;
import com.google.gson.Gson;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import app.text.StringUtils2;
import com.bumptech.glide.Glide;
import app.mine.listener.BankAuthSubmitConsumer;
import app.mine.listener.BankAuthPermissionClickListener;
import app.mine.listener.BankAuthUploadingConsumer;
import app.mine.listener.BankAuthLoadErrorCallback;
import app.mine.listener.BankAuthSubmittingConsumer;
import app.mine.listener.BankAuthUploadFailedConsumer;
import app.databinding.BankCardBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 收款信息页
 */
public class BankAuthFragment extends BasicFragment<BankCardBinding, ToolbarViewModel> implements PermissionInterface {

    // 收款信息数据类
    public static class BankAuthInfo implements Parcelable {
        public String bankCardImgPath;
        public String accountName;
        public String bankCardNo;
        public String bankName;

        public BankAuthInfo() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bankCardImgPath);
            dest.writeString(this.accountName);
            dest.writeString(this.bankCardNo);
            dest.writeString(this.bankName);
        }

        /**
         * Fields are read in the order writeToParcel writes them. Changing one order without the
         * other would put strings into the wrong fields.
         */
        public BankAuthInfo(Parcel in) {
            this.bankCardImgPath = in.readString();
            this.accountName = in.readString();
            this.bankCardNo = in.readString();
            this.bankName = in.readString();
        }

        /**
         * Parcelable uses this to rebuild instances and arrays from a Parcel.
         */
        public static final Creator<BankAuthInfo> CREATOR = new Creator<BankAuthInfo>() {
            @Override
            public BankAuthInfo createFromParcel(Parcel source) {
                return new BankAuthInfo(source);
            }

            @Override
            public BankAuthInfo[] newArray(int size) {
                return new BankAuthInfo[size];
            }
        };
    }

    /**
     * Matched in onActivityResult to recognize the picker's result.
     */
    private static final int REQUEST_IMAGE_SELECT = 2002;
    /**
     * Returned by getPermissionsRequestCode and passed along with the permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 2001;
    /**
     * In Java, \d matches only ASCII 0-9. The input filter's Character.isDigit also accepts other
     * Unicode digits, so this pattern rejects those at submit time.
     */
    private static final Pattern BANK_CARD_PATTERN = Pattern.compile("^\\d{16,19}$");
    // 保存从Bundle中获取的IdAuthInfo
    private IdAuthInfo idAuthInfo;

    @Override
    public String[] getPermissions() {
        // Only the denied entries of this list are requested in requestPermissions.
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("认证");
        
        // 从传入的Bundle中获取IdAuthInfo数据
        if (getArguments() != null) {
            // The cast requires the argument to be an IdAuthInfo; when the key is missing, the
            // null check below handles it.
            idAuthInfo = (IdAuthInfo) getArguments().getSerializable("idAuthInfo");
        }
        
        // Returning here means no listeners are bound, so the form code that dereferences
        // idAuthInfo never runs with null.
        if (idAuthInfo == null) {
            ToastUtils.showShort("未获取到认证信息");
            getActivity().onBackPressed();
            return;
        }
        
        // 填充姓名
        binding.etAccountName.setText(idAuthInfo.realName);
        // The account name comes from the identity record and cannot be changed.
        binding.etAccountName.setEnabled(false);// 设置不可编辑
        // 银行卡号输入限制
        binding.etBankCardNo.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(19),
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // An empty source is a deletion. Returning null keeps the change as typed.
                        if (end - start == 0) return null;
                        // Keeps only digit characters. For example, pasting "6222-0201 23" inserts
                        // "6222020123".
                        StringBuilder sb = new StringBuilder();
                        for (int i = start; i < end; i++) {
                            char c = source.charAt(i);
                            if (Character.isDigit(c)) sb.append(c);
                        }
                        // Returning an empty string rejects an insertion that has no digits at
                        // all.
                        return sb.length() == 0 ? "" : sb.toString();
                    }
                }
        });

        // 绑定事件
        binding.flBankCard.setOnClickListener(new BankAuthPermissionClickListener(this));
        // The order matters: collectFormData must update idAuthInfo before submitAuthInfo
        // serializes it.
        binding.btnSubmit.setOnClickListener(v -> {
            if (checkFormValid()) {
                collectFormData();
                submitAuthInfo();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_bank_auth;
    }

    @Override
    public int initVariableId() {
        return 16;
    }
    
    @Override
    public void onClick(View v) {
    }

    // 表单验证
    private boolean checkFormValid() {
        String name = StringUtils2.trimmedText(binding.etAccountName);
        String bankCardNoText = StringUtils2.trimmedText(binding.etBankCardNo);
        String bankName = StringUtils2.trimmedText(binding.etBankName);


        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入账户名称");
            return false;
        }
        
        if (TextUtils.isEmpty(bankCardNoText)) {
            ToastUtils.showShort("请输入银行卡号");
            return false;
        }
        
        // The length is checked before the pattern, so a wrong length gets its own message.
        if (bankCardNoText.length() < 16 || bankCardNoText.length() > 19) {
            ToastUtils.showShort("银行卡号必须是16-19位");
            return false;
        }
        
        if (!BANK_CARD_PATTERN.matcher(bankCardNoText).matches()) {
            ToastUtils.showShort("请输入正确的银行卡号");
            return false;
        }
        
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.showShort("请输入开户行名称");
            return false;
        }
        

        // upload() stores the uploaded image URL in bankCardImg, so submission is blocked until
        // an upload has succeeded.
        if (TextUtils.isEmpty(idAuthInfo.bankCardImg)) {
            ToastUtils.showShort("请上传银行卡正面照片");
            return false;
        }
        
        return true;
    }

    // 收集表单数据
    private void collectFormData() {
        // 更新 idAuthInfo 对象中的银行卡相关信息
        idAuthInfo.bankName = StringUtils2.trimmedText(binding.etBankName);
        // Trimmed values are written back to idAuthInfo; bankCardImg was already set by upload.
        idAuthInfo.bankCardNo = StringUtils2.trimmedText(binding.etBankCardNo);
    }

    // 压缩图片
    private File compressImage(String imagePath) throws Exception {
        // Decodes the picked file to a full-size bitmap and writes it as JPEG at quality 40 under
        // a timestamped name in the app's external pictures directory. Any failure propagates to
        // the catch in onActivityResult.
        File originalFile = new File(imagePath);
        File compressedFile = new File(getContext().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),
                StringUtils2.newBuilderWith("compressed_bank_").append(System.currentTimeMillis()).append(".jpg").toString());

        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), Uri.fromFile(originalFile));
        try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
        }
        // Called after try-with-resources has closed the stream, so the bitmap's memory is freed
        // once the file is written.
        bitmap.recycle();

        return compressedFile;
    }

    // 提交认证信息
    private void submitAuthInfo() {
        // 使用 Gson 将 idAuthInfo 对象转为 Json
        Gson gson = new Gson();
        // Serializes the whole idAuthInfo, including realName and the uploaded image URL, as the
        // request body.
        String jsonData = gson.toJson(idAuthInfo);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        Disposable subscribe = Api.apiService().addOrUpdate(body).compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new BankAuthSubmittingConsumer(this))
                .subscribe(new BankAuthSubmitConsumer(this), new DefaultErrorConsumer(new BankAuthLoadErrorCallback(this)));
        // Tracked so that onDestroyView cancels the submission if it is still pending.
        addDisposable(subscribe);
    }

    // 上传图片
    private void upload(File file) {
        // Sent as multipart form field "file" under the compressed file's name.
        RequestBody fileRequest = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequest);

        Disposable disposable = Api.apiService().uploadOssImage(part)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new BankAuthUploadingConsumer(this))
                .subscribe(response -> {
                    dismissDialog();
                    // Only code 200 with a non-empty URL counts as success. Any other response
                    // closes the dialog and says the upload failed, without storing an image.
                    if (response.code == 200 && !TextUtils.isEmpty(response.data)) {
                        String imageUrl = response.data;
                        // 使用 idAuthInfo.bankCardImg
                        idAuthInfo.bankCardImg = imageUrl;
                        
                        // 加载图片
                        Glide.with(this).load(imageUrl).into(binding.ivBankCard);
                        ToastUtils.showShort("上传成功");
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                }, new BankAuthUploadFailedConsumer(this));

        addDisposable(disposable);
    }

    // disposable管理
    private CompositeDisposable disposableManager;

    /**
     * The container is created on first use and shared by the upload and submit requests.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) disposableManager = new CompositeDisposable();
        disposableManager.add(disposable);
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending requests but keeps the container usable if the view is created
        // again.
        if (disposableManager != null) disposableManager.clear();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();

        // A cancelled pick, or a result with no data, is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                if (requestCode == REQUEST_IMAGE_SELECT) {
                    // Only the first path from the picker's "result" list is used.
                    List<String> pathList = data.getStringArrayListExtra("result");
                    if (pathList != null && !pathList.isEmpty()) {
                        File compressedFile = compressImage(pathList.get(0));
                        upload(compressedFile);
                    }
                }
            } catch (Exception e) {
                // Decoding, writing and upload setup failures all end here with a toast; no upload
                // starts.
                e.printStackTrace();
                ToastUtils.showShort("图片处理失败");
            }
        }
    }

    public void requestPermissions() {
        // Only the denied permissions are requested. When none are denied, the picker opens at
        // once.
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(getActivity(), getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(getActivity(), deniedPermissions, getPermissionsRequestCode());
        } else {
            requestPermissionsSuccess();
        }
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showShort("请开启相机和存储权限");
    }

    @Override
    public void requestPermissionsSuccess() {
        // Skips the picker if the fragment is no longer attached when the permission result
        // arrives.
        if (!isAdded()) return;

        // 单选图片，允许拍照，不裁剪
        ISListConfig.Builder builder = new ISListConfig.Builder();
        // Single selection with a maximum of one image, camera allowed and cropping off, so the
        // picker returns one path for onActivityResult.
        builder.multiSelect(false);
        builder.rememberSelected(false);
        builder.btnBgColor(-1);
        builder.statusBarColor = Color.parseColor("#CC0000");
        builder.title("选择银行卡");
        builder.titleColor(-1);
        builder.titleBgColor(Color.parseColor("#CC0000"));
        builder.needCamera(true);
        builder.needCrop(false);
        builder.maxNum(1);
        ISListConfig config = new ISListConfig(builder);

        // Launches the picker with REQUEST_IMAGE_SELECT so onActivityResult can pick out its
        // result.
        ISNav.getInstance().toListActivity(this, config, REQUEST_IMAGE_SELECT);
    }

    @Override
    public int getPermissionsRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }
}
