/*
 * Collects a real name, an ID card number and two ID card photos, then moves on to the bank step.
 * Tapping a photo slot records which side is being picked, checks permissions and opens a
 * single-image picker. The picked file is compressed, uploaded, and the returned URL is stored and
 * shown. The next button validates everything into the shared idAuthInfo and passes it on. An
 * EventBus string closes the page, and onDestroy unregisters and disposes any pending uploads.
 */
package com.galvonex.custom.business.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.data.bean.IdAuthInfo;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.utils.permissionutil.PermissionInterface;
import com.galvonex.custom.utils.permissionutil.PermissionUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import app.databinding.IdCardBinding;
import app.mine.listener.IdAuthUploadFailedConsumer;
import app.mine.listener.IdAuthUploadingConsumer;
import app.text.StringUtils2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份认证页：姓名、身份证号、身份证正反面照片，下一步进入 BankAuthFragment（Bundle "idAuthInfo"）。
 */
public class IdAuthFragment extends BasicFragment<IdCardBinding, ToolbarViewModel> implements PermissionInterface {

    /**
     * Passed to the picker and matched in onActivityResult to recognise its result.
     */
    private static final int REQUEST_IMAGE_SELECT = 2004;
    /**
     * Returned by getPermissionsRequestCode and used when the missing permissions are requested.
     */
    private static final int PERMISSION_REQUEST_CODE = 2003;

    /**
     * Shared by the upload callback, the delete buttons and checkFormValid. The same instance goes
     * into the Bundle, so by then it holds both image URLs plus the name and number.
     */
    private final IdAuthInfo idAuthInfo = new IdAuthInfo();
    // 当前选择的是否为人像面
    private boolean pickingFront = true;
    /**
     * Created lazily by addDisposable on the first upload. It stays null if nothing was uploaded,
     * which onDestroy checks.
     */
    private CompositeDisposable disposableManager;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Supplies the layout that the base class inflates for this page.
        return R.layout.fragment_id_auth;
    }

    @Override
    public int initVariableId() {
        // 16 is the value of BR.viewModel.
        return 16;
    }

    @Override
    public void initData() {
        // super runs first so the base class has finished its own setup before the title and
        // listeners are set.
        super.initData();
        viewModel.setTitleText("认证");
        // Needed for onEvent to receive the closing signal; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The fragment itself is the listener for all five views, and onClick tells them apart.
        binding.flIdFront.setOnClickListener(this);
        binding.flIdBack.setOnClickListener(this);
        binding.ivDeleteFront.setOnClickListener(this);
        binding.ivDeleteBack.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the binding's fields to pick the action.
        if (v == binding.flIdFront) {
            // Kept across the permission request and the picker, so requestPermissionsSuccess
            // titles the picker for the right side and onActivityResult uploads for that side.
            pickingFront = true;
            requestPermissions();
        } else if (v == binding.flIdBack) {
            pickingFront = false;
            requestPermissions();
        } else if (v == binding.ivDeleteFront) {
            // Clearing the URL makes checkFormValid reject the form until a new front photo is
            // uploaded.
            idAuthInfo.idCardFrontImg = null;
            binding.ivIdFront.setImageDrawable(null);
            binding.ivDeleteFront.setVisibility(View.GONE);
        } else if (v == binding.ivDeleteBack) {
            // Same as for the front: the form fails validation until a back photo is uploaded
            // again.
            idAuthInfo.idCardBackImg = null;
            binding.ivIdBack.setImageDrawable(null);
            binding.ivDeleteBack.setVisibility(View.GONE);
        } else if (v == binding.btnNext) {
            // A failed check has already shown its own toast, so nothing else happens here.
            if (checkFormValid()) {
                Bundle bundle = new Bundle();
                // The key must match what BankAuthFragment reads. idAuthInfo is Serializable,
                // since putSerializable accepts it.
                bundle.putSerializable("idAuthInfo", idAuthInfo);
                startContainerActivity(BankAuthFragment.class.getCanonicalName(), bundle);
            }
        }
    }

    // 表单验证，通过时写入 idAuthInfo
    private boolean checkFormValid() {
        String name = StringUtils2.trimmedText(binding.etName);
        String idCardNo = StringUtils2.trimmedText(binding.etIdCard);
        // Checks run in form order, and only the first failing field is reported.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入真实姓名");
            return false;
        }
        // The number must be exactly 17 digits followed by a digit or X/x. For example,
        // 12345678901234567X passes, while 17 digits or a trailing Y fails. No checksum is
        // computed.
        if (!idCardNo.matches("^\\d{17}[\\dXx]$")) {
            ToastUtils.showShort("请输入正确的身份证号");
            return false;
        }
        // These URLs are set only by a successful upload, so a photo that is picked but fails to
        // upload still blocks the form.
        if (TextUtils.isEmpty(idAuthInfo.idCardFrontImg)) {
            ToastUtils.showShort("请上传身份证人像面照片");
            return false;
        }
        if (TextUtils.isEmpty(idAuthInfo.idCardBackImg)) {
            ToastUtils.showShort("请上传身份证国徽面照片");
            return false;
        }
        // Written only after every check passes, so a rejected attempt leaves the earlier values
        // in place.
        idAuthInfo.realName = name;
        idAuthInfo.idCardNo = idCardNo;
        return true;
    }

    // BankAuthFragment 提交成功后关闭本页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        // The constant is written first, so a non-string or null event simply fails equals and is
        // ignored. getActivity is null once the fragment is detached.
        if ("onRefreshRenZheng".equals(event) && getActivity() != null) {
            getActivity().finish();
        }
    }

    // 压缩图片
    private File compressImage(String imagePath) throws Exception {
        File originalFile = new File(imagePath);
        // The current time in the name makes each compression write a new file in the app's
        // pictures directory instead of overwriting the last one.
        File compressedFile = new File(getContext().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),
                StringUtils2.newBuilderWith("compressed_id_").append(System.currentTimeMillis()).append(".jpg").toString());

        // Decodes the whole image at full size through a file Uri before compressing.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), Uri.fromFile(originalFile));
        try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
            // JPEG quality 40 out of 100. The stream is closed by try-with-resources, even if
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
        }
        // The bitmap is not used after this, so its pixel memory is freed right away.
        bitmap.recycle();

        return compressedFile;
    }

    // 上传图片，结果放入当前选择的一面
    private void upload(File file, boolean front) {
        // The file is sent as image/jpeg in the multipart form field named file, under its own
        // file name.
        RequestBody fileRequest = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequest);

        // doOnSubscribe hands the subscription to IdAuthUploadingConsumer, and request failures go
        // to IdAuthUploadFailedConsumer instead of the lambda.
        Disposable disposable = Api.apiService().uploadOssImage(part)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new IdAuthUploadingConsumer(this))
                .subscribe(response -> {
                    // Dismissed on every delivered reply, whether or not it succeeds.
                    dismissDialog();
                    // Success needs both code 200 and a non-empty URL. For example, code 200 with
                    // empty data shows the failure toast and leaves that side unchanged.
                    if (response.code == 200 && !TextUtils.isEmpty(response.data)) {
                        String imageUrl = response.data;
                        // front was captured when upload was called, so tapping the other side
                        // while this upload is running does not redirect its result.
                        if (front) {
                            idAuthInfo.idCardFrontImg = imageUrl;
                            // Glide.with(this) ties the image load to this fragment's lifecycle.
                            Glide.with(this).load(imageUrl).into(binding.ivIdFront);
                            binding.ivDeleteFront.setVisibility(View.VISIBLE);
                        } else {
                            idAuthInfo.idCardBackImg = imageUrl;
                            Glide.with(this).load(imageUrl).into(binding.ivIdBack);
                            binding.ivDeleteBack.setVisibility(View.VISIBLE);
                        }
                        ToastUtils.showShort("上传成功");
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                }, new IdAuthUploadFailedConsumer(this));

        // Kept so onDestroy can cancel the upload if the page closes first.
        addDisposable(disposable);
    }

    private void addDisposable(Disposable disposable) {
        // Created on first use, so a page that never uploads allocates nothing.
        if (disposableManager == null) disposableManager = new CompositeDisposable();
        disposableManager.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns RESULT_CANCELED and is ignored, as are results for any other
        // request code.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_IMAGE_SELECT) {
            try {
                // The picker returns paths under the key result. Only the first is used, since
                // maxNum is 1.
                List<String> pathList = data.getStringArrayListExtra("result");
                if (pathList != null && !pathList.isEmpty()) {
                    // Compression runs synchronously here, so its exceptions reach the catch
                    // below. The upload is asynchronous, and its failures go to the error consumer
                    // instead.
                    upload(compressImage(pathList.get(0)), pickingFront);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Covers decode and write errors during compression, such as a file that cannot be
                // read.
                ToastUtils.showShort("图片处理失败");
            }
        }
    }

    /**
     * Only denied permissions are requested. If none are denied, the picker opens directly.
     */
    public void requestPermissions() {
        // Only the permissions still denied are requested again.
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(getActivity(), getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(getActivity(), deniedPermissions, getPermissionsRequestCode());
        } else {
            // When nothing is denied, this follows the same path as a granted request and opens
            // the picker at once.
            requestPermissionsSuccess();
        }
    }

    @Override
    public String[] getPermissions() {
        // All three are required together: the camera for taking a photo in the picker, and
        // storage for reading the picked file.
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public int getPermissionsRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }

    @Override
    public void requestPermissionsFail() {
        // The photo slot stays empty, and the user can tap it again to retry.
        ToastUtils.showShort("请开启相机和存储权限");
    }

    @Override
    public void requestPermissionsSuccess() {
        // Returns if the fragment is no longer attached, since the picker is started from it.
        if (!isAdded()) return;

        // 单选图片，允许拍照，不裁剪
        ISListConfig.Builder builder = new ISListConfig.Builder();
        builder.multiSelect(false);
        builder.rememberSelected(false);
        // -1 as an ARGB int is opaque white.
        builder.btnBgColor(-1);
        // statusBarColor is assigned as a field rather than through a builder method.
        builder.statusBarColor = Color.parseColor("#CC0000");
        builder.title(pickingFront ? "选择身份证人像面" : "选择身份证国徽面");
        builder.titleColor(-1);
        builder.titleBgColor(Color.parseColor("#CC0000"));
        builder.needCamera(true);
        builder.needCrop(false);
        // One image at most, which is why onActivityResult reads only the first path.
        builder.maxNum(1);
        ISListConfig config = new ISListConfig(builder);

        // The result comes back to this fragment's onActivityResult under REQUEST_IMAGE_SELECT.
        ISNav.getInstance().toListActivity(this, config, REQUEST_IMAGE_SELECT);
    }

    @Override
    public void onDestroy() {
        // Unregistered here so the bus stops delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Disposing cancels uploads still in flight, so their callbacks do not touch this
        // fragment's views after it is destroyed.
        if (disposableManager != null && !disposableManager.isDisposed()) {
            disposableManager.dispose();
        }
    }
}
