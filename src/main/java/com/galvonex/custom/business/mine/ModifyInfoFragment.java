/*
 * Edits the user's nickname and avatar. The starting values arrive as arguments under "nickName"
 * and "headImg". Tapping the avatar goes through a permission check to a single-image picker; the
 * chosen image is compressed to a JPEG in the app's pictures folder and uploaded, and the returned
 * URL replaces headImg. Submitting sends headImg and the field's nickname to updateInfo, so the
 * saved avatar is either the URL passed in or the last one uploaded. Upload subscriptions and save
 * subscriptions are kept in two separate CompositeDisposables, and both are disposed in onDestroy.
 */
package com.galvonex.custom.business.mine;

import com.galvonex.custom.R;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.utils.permissionutil.PermissionInterface;
import com.galvonex.custom.utils.permissionutil.PermissionUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import app.text.StringUtils2;
import com.bumptech.glide.Glide;
import app.mine.listener.ModifyInfoSaveConsumer;
import app.mine.listener.ModifyInfoPermissionClickListener;
import app.mine.listener.ModifyInfoUploadingConsumer;
import app.mine.listener.ModifyInfoSaveErrorCallback;
import app.mine.listener.ModifyInfoUploadFailedConsumer;
import app.databinding.ModifyInfoBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModifyInfoFragment extends BasicFragment<ModifyInfoBinding, ModifyInfoViewModel> implements PermissionInterface {
    /**
     * Passed to the picker and checked again in onActivityResult, so both places must use this
     * same constant.
     */
    private static final int REQUEST_IMAGE_SELECT = 100;
    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Starts as the URL passed in the arguments and is replaced only by a successful upload.
     * saveInfo refuses to save while it is empty.
     */
    private String headImg;
    private String nickName;
    /**
     * Holds the save request, added through addSubscribe.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Holds the upload request, added through addDisposable.
     */
    private CompositeDisposable disposableManager;

    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    private void bindAllClickEvents() {
        binding.btnSubmit.setOnClickListener(this);
    }

    // compress image
    private File compressImage(String imagePath) throws Exception {
        // Any failure while decoding or writing the image is thrown to onActivityResult, which
        // shows a toast instead of uploading.
        File originFile = new File(imagePath);

        // file for the compressed image, which is then uploaded to OSS
        File compressedFile = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "compressed_avatar_" + System.currentTimeMillis() + ".jpg");

        Uri imageUri = Uri.fromFile(originFile);
        // Decodes the whole picture into memory before it is re-encoded.
        Bitmap originBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), imageUri);

        // compress image quality to 40%
        FileOutputStream fos = new FileOutputStream(compressedFile);
        // The finally block closes the stream even if encoding throws. The bitmap is recycled only
        // after a successful write.
        try {
            originBitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
        } finally {
            fos.close();
        }
        originBitmap.recycle();

        return compressedFile;
    }

    // update user info
    private void updateUserInfo(String imageUrl, String nickname) {
        // The dialog is shown before the request starts. The result and any error go to
        // ModifyInfoSaveConsumer and ModifyInfoSaveErrorCallback, which each receive this
        // fragment.
        showDialog("保存中...");

        addSubscribe(Api.apiService().updateInfo(imageUrl, nickname)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ModifyInfoSaveConsumer(this), new DefaultErrorConsumer(new ModifyInfoSaveErrorCallback(this))));
    }

    // from file upload oss
    private void upload(File file) {
        // The file is sent as a multipart form field named "file" with type image/jpeg.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // ModifyInfoUploadingConsumer runs when the upload subscribes. A success goes to
        // handleUploadResponse and an error goes to ModifyInfoUploadFailedConsumer.
        addDisposable(Api.apiService().uploadOssImage(filePart)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new ModifyInfoUploadingConsumer(this))
                .subscribe(this::handleUploadResponse,new ModifyInfoUploadFailedConsumer(this)));
    }

    private boolean validateInput(String nickname) {
        // An empty nickname gets a toast and stops the save.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showShort("请输入昵称");
            return false;
        }
        return true;
    }



    /**
     * The dialog is closed on any response. Only code 200 with a non-empty URL updates headImg;
     * otherwise the previous avatar stays and the upload is reported as failed.
     */
    public void handleUploadResponse(ResponseData response) {
        dismissDialog();

        if (response.code == 200 && !TextUtils.isEmpty((CharSequence) response.data)) {
            headImg = (String) response.data;

            // The placeholder and error images keep the avatar view filled while the new URL loads
            // or if it fails to load.
            Glide.with(getActivity())
                    .load(headImg)
                    .placeholder(R.mipmap.head_default)
                    .error(R.mipmap.head_default)
                    .transform(new CircleCrop())
                    .into(binding.ivAvatar);

            ToastUtils.showShort("上传成功");
        } else {
            ToastUtils.showShort("上传失败");
        }
    }

    public void addSubscribe(Disposable subscription) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_modifyinfo;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Without arguments both fields stay null: initData then skips loading the avatar, and
        // saveInfo asks the user to pick one.
        Bundle arguments = getArguments();
        if (arguments != null) {
            nickName = arguments.getString("nickName");
            headImg = arguments.getString("headImg");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("个人信息");

        bindAllClickEvents();

        // nickname
        binding.etNickname.setText(nickName);

        // load user header image
        if (!TextUtils.isEmpty(headImg)) {
            Glide.with(this)
                    .load(headImg)
                    .placeholder(R.mipmap.head_default)
                    .error(R.mipmap.head_default)
                    .transform(new CircleCrop())
                    .into(binding.ivAvatar);
        }

        // Tapping the avatar starts the permission-then-picker flow, handled by a listener that
        // receives this fragment.
        binding.ivAvatar.setOnClickListener(new ModifyInfoPermissionClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, missing data or any other request code is ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_IMAGE_SELECT) {
            try {
                // The picker returns its paths under "result"; only the first is used, since the
                // picker is limited to one image.
                List<String> pathList = data.getStringArrayListExtra("result");
                if (pathList != null && !pathList.isEmpty()) {
                    File compressedFile = compressImage(pathList.get(0));
                    upload(compressedFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("图片处理失败");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            saveInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These changes apply to the host activity's whole window, and only on API 21 and above.
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose() is final and cancels anything still running, which is acceptable here because
        // the fragment itself is being destroyed.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    public void requestPermissions() {
        // Only permissions that are still denied are requested. When all three are already granted
        // the picker opens at once.
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(getActivity(), getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(getActivity(), deniedPermissions, getPermissionsRequestCode());
        } else {
            requestPermissionsSuccess();
        }
    }

    @Override
    public int getPermissionsRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtils.showShort("请开启相机和存储权限");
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
    public void requestPermissionsSuccess() {
        // The picker needs an attached fragment, so a permission result that arrives after
        // detaching is dropped.
        if (!isAdded()) return;
        // Configures a single-image picker with a camera option and no cropping. The status bar
        // and title background use the same color.
        ISListConfig.Builder builder = new ISListConfig.Builder();
        builder.multiSelect(false);
        builder.rememberSelected(false);
        builder.btnBgColor(Color.WHITE);
        builder.statusBarColor = Color.parseColor("#CC0000");
        builder.title("选择头像");
        builder.titleColor(Color.WHITE);
        builder.titleBgColor(Color.parseColor("#CC0000"));
        builder.needCamera(true);
        builder.needCrop(false);
        builder.maxNum(1);
        ISListConfig config = new ISListConfig(builder);
        ISNav.getInstance().toListActivity(this, config, REQUEST_IMAGE_SELECT);
    }

    public void saveInfo() {
        // Example: a nickname that comes back empty stops at validateInput. A valid nickname with
        // the headImg from the arguments saves the new name and keeps the old avatar URL.
        String nickname = StringUtils2.trimmedText(binding.etNickname);

        if (!validateInput(nickname)) {
            return;
        }

        if (TextUtils.isEmpty(headImg)) {
            ToastUtils.showShort("请选择头像");
            return;
        }

        updateUserInfo(headImg, nickname);
    }

}
