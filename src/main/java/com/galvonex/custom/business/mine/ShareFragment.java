/*
 * Invite screen that reads an invite code from the fragment arguments, builds a registration link
 * from it and renders the link as a QR code, passing the app icon as its logo. Arguments are read
 * in initContentView, so inviteCode and qrCode are ready when initData draws the code and the
 * label. onClick handles three clickable views: one copies the code to the clipboard, one saves
 * the displayed QR bitmap to the gallery, and one writes it as a PNG into the public Downloads
 * folder and opens a share chooser. Both image actions read the bitmap back from the ImageView.
 */
package com.galvonex.custom.business.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import app.databinding.ShareBinding;
import com.galvonex.custom.utils.QRCodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShareFragment extends BasicFragment<ShareBinding, ShareViewModel> {

    /**
     * Both keep their initial values when no arguments were passed, because initContentView only
     * assigns them inside the null check.
     */
    private String inviteCode = "";
    private String qrCode="";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 获取传递过来的参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            inviteCode = arguments.getString("invite");
            // The registration link is a fixed address with the invite code appended as the query
            // value; it is both the QR content and the shared text.
            qrCode="https://app.example/regist?invite="+inviteCode;
        }
        return R.layout.fragment_share;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);// 沉浸式状态栏
        if (getActivity() != null) {
            Window window = getActivity().getWindow();

            // The version check guards setStatusBarColor, which exists only from API 21, so older
            // devices keep the default status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 设置状态栏透明
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                // 使内容延伸到状态栏区域
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("邀请好友");
        bindAllClickEvents();

        // 生成并显示二维码
        createAndShowQRCode();

        // Runs after the QR code is drawn; both steps read fields that were filled in
        // initContentView.
        initDatas();
    }

    public void initDatas() {
        binding.tvInviteCode.setText(inviteCode);
    }

    /**
     * 绑定所有点击事件
     */
    private void bindAllClickEvents() {
        // All three views share the fragment as their listener, and onClick tells them apart by
        // view id.
        binding.btnShare.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
    }

    /**
     * 生成并显示带Logo的二维码
     */
    private void createAndShowQRCode() {
        // The launcher icon is decoded only to be handed to QRCodeUtils as the logo.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
        Bitmap qrBitmap = QRCodeUtils.createQRCodeWithLogo(qrCode, 400, logoBitmap);
        // A null result leaves the ImageView unchanged.
        if (qrBitmap != null) {
            binding.ivQrcode.setImageBitmap(qrBitmap);
        }
    }

    /**
     * 保存图片到本地相册
     */
    private void saveImageToLocal() {
        // The cast that follows assumes the ImageView holds a BitmapDrawable, as it does after
        // createAndShowQRCode sets a bitmap.
        if (binding.ivQrcode == null || binding.ivQrcode.getDrawable() == null) {
            Toast.makeText(getContext(), "暂无图片可保存", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) binding.ivQrcode.getDrawable()).getBitmap();
        String description = "邀请二维码_" + System.currentTimeMillis();
        // insertImage returns the new content URI as a string, or null on failure, and that result
        // picks the toast. The millisecond timestamp gives each saved image its own title.
        String url = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, description, "示例应用邀请二维码");
        if (!TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), "已保存到相册！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享图片到其他应用（保存到公共目录以便其他应用访问）
     */
    private void shareImageToOtherApps() {
        if (binding.ivQrcode == null || binding.ivQrcode.getDrawable() == null) {
            Toast.makeText(getContext(), "暂无图片可分享", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) binding.ivQrcode.getDrawable()).getBitmap();
        // The yyyyMMddHHmmss stamp has one-second resolution, so two shares within the same second
        // produce the same name.
        String fileName = "邀请二维码_" + inviteCode + "_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".png";
        try {
            // From Android 10 the file is created through MediaStore Downloads under the Download
            // relative path, and the returned content URI is used both for writing and as the
            // shared stream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                values.put(MediaStore.Downloads.MIME_TYPE, "image/png");
                values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                Uri imageUri = getContext().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (imageUri != null) {
                    // If no stream can be opened, nothing is written and neither a toast nor the
                    // chooser appears.
                    OutputStream outputStream = getContext().getContentResolver().openOutputStream(imageUri);
                    if (outputStream != null) {
                        try {
                            // PNG is lossless, so the quality value 100 has no effect. The finally
                            // block closes the stream even when compress or flush throws.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.flush();
                        } finally {
                            outputStream.close();
                        }
                        Toast.makeText(getContext(), "已保存到 Download 目录", Toast.LENGTH_LONG).show();
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "邀请二维码");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "邀请码：" + inviteCode + "\n" + qrCode);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The read grant lets the app chosen in the chooser open the content URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, "分享二维码"));
                    }
                } else {
                    // Reached when MediaStore refuses to create the entry.
                    Toast.makeText(getContext(), "无法创建文件", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Before Android 10 the file is written straight into the public Downloads folder
                // and shared through the FileProvider. A file with the same name is overwritten.
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // If the folder still cannot be created, the FileOutputStream constructor throws
                // and the outer catch shows the failure toast.
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                File imageFile = new File(downloadDir, fileName);
                FileOutputStream fos = new FileOutputStream(imageFile);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                Toast.makeText(getContext(), "已保存：" + imageFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
                // FileProvider turns the file into a content URI. The authority must match a
                // provider declared for the app, or getUriForFile throws into the catch below.
                Uri imageUri = FileProvider.getUriForFile(getContext(), "com.galvonex.custom.fileprovider", imageFile);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "邀请二维码");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "邀请码：" + inviteCode + "\n" + qrCode);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "分享二维码"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "分享失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 复制邀请码
     */
    public void copyInviteCode(String title, String content) {
        ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(title, content));
        // The title is used only as the clip label; the toast echoes the copied content.
        Toast.makeText(getContext(), "复制成功：" + content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // The three ids match the views wired in bindAllClickEvents; any other id is ignored.
        int id = view.getId();
        if (id == R.id.btn_share) {
            shareImageToOtherApps();
        } else if (id == R.id.btn_save) {
            saveImageToLocal();
        } else if (id == R.id.tv_copy) {
            copyInviteCode("邀请码", inviteCode);
        }
    }
}
