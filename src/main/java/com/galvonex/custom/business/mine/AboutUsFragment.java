/*
 * Shows the about screen: it sets the title, shows the installed version name and wires four rows,
 * one of which starts an update check. The check fetches the latest version record from the server
 * and compares its version code with the installed one. When the server version is newer, it shows
 * an update dialog whose force flag decides whether the dialog can be dismissed. Choosing update
 * opens a progress dialog that cannot be cancelled and downloads the package on a background
 * thread, posting progress and results back through runOnUi. The package is installed only if its
 * package name and signature set match the running app; versionInfo, set by the check, is read
 * later by the dialog and the download thread.
 */
package com.galvonex.custom.business.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.databinding.AboutUsBinding;
import app.mine.listener.AboutUsDialogCloseListener;
import app.mine.listener.AboutUsDialogDismissListener;
import app.mine.listener.VersionInfoErrorCallback;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class AboutUsFragment extends BasicFragment<AboutUsBinding, AboutUsViewModel> {

    /**
     * File name under the app's external files directory; each download deletes the previous copy
     * before writing a new one.
     */
    private static final String APK_NAME = "update_user.apk";
    /**
     * Number of bytes requested per read in the download loop.
     */
    private static final int BUFFER_SIZE = 8192;
    /**
     * Minimum milliseconds between progress posts to the UI thread; a chunk that reaches 100% is
     * posted regardless.
     */
    private static final long PROGRESS_UPDATE_INTERVAL = 200L;
    /**
     * Connect and read timeouts in milliseconds, 30 seconds each, applied to the download
     * connection.
     */
    private static final int TIME_OUT_CONNECT = 30000;
    private static final int TIME_OUT_READ = 30000;

    /**
     * Latest version record from the server; null until a successful check, then read by the
     * update dialog and the download thread.
     */
    private VersionBean versionInfo = null;
    /**
     * Installed version code, refreshed before each comparison; it stays 0 if every package lookup
     * fails.
     */
    private int localVersionCode = 0;

    public static final int DEFAULT_FLAG = 0;

    // 处理主线程回调的Handler，避免UI更新线程问题
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_about_us; //绑定布局，必须
    }

    @Override
    public int initVariableId() {
        return 16; //ViewModel的BR Id
    }

    /**
     * 设置页面标题
     * 绑定点击事件
     * 展示当前版本号
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("关于我们");
        initAboutInfo();
        bindAllClickEvents();
        setVersionName();
    }

    private void initAboutInfo(){

    }

    /**
     * Only the update row starts real work; the other three rows just show a short toast.
     */
    private void bindAllClickEvents() {
        //检查更新
        binding.layoutCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkForUpdates();
            }
        });

        //功能介绍
        binding.layoutIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("功能介绍");
            }
        });

        //隐私政策
        binding.layoutPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("查看隐私政策");
            }
        });

        //服务协议
        binding.layoutAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("查看服务协议");
            }
        });
    }

    /**
     * 初始化当前版本号
     */
    private void setVersionName() {
        // Reads versionName for display and also stores versionCode, so the field holds a value
        // even before getLocalVersion refreshes it.
        try {
            Context context = getContext();
            if (context == null){
                return;
            }
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pi.versionName;
            localVersionCode = pi.versionCode;
            binding.tvVersion.setText("Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to fixed text when the app's own package cannot be found;
            // localVersionCode is left unchanged.
            binding.tvVersion.setText("Version 1.0.0");
        }
    }

    /**
     * Shows a loading dialog and requests the version record for this app name with platform
     * argument 1 through the shared scheduler transformer; request errors go to
     * DefaultErrorConsumer.
     */
    private void checkForUpdates() {
        showDialog("检查更新中...");
        Api.apiService().getByAppNameAndPlatform("材惠通用户端",1).compose(RxUtils.schedulersTransformer())
                .subscribe(data -> {
                    dismissDialog();
                    // Code 0 with a non-null payload counts as success; any other code, or a null
                    // payload, shows the server msg instead.
                    if (data.code == 0 && data.data != null) {
                        versionInfo = data.data;
                        getLocalVersion();
                    } else {
                        ToastUtils.showShort(data.msg);
                    }
                },new DefaultErrorConsumer(new VersionInfoErrorCallback(AboutUsFragment.this)));
    }

    /**
     * Re-reads the installed version code so the comparison uses the current value, then compares;
     * a missing context or a failed package lookup ends the flow silently.
     */
    private void getLocalVersion(){
        try {
            Context context = getContext();
            if (context == null){
                return;
            }
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            localVersionCode = pi.versionCode;
            compareVersion();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a strictly greater server code means an update: server 13 against local 12 opens the
     * dialog, while 12 against 12 shows the up-to-date toast.
     */
    private void compareVersion(){
        if (versionInfo == null) {
            return;
        }
        //比较版本号
        if (versionInfo.getVersionCode() > localVersionCode) {
            // 有更新可用
            showUpdateDialog();
        } else {
            // 当前已是最新版本
            ToastUtils.showShort("当前已是最新版本");
        }
    }

    /**
     * Builds the update dialog from versionInfo, which compareVersion has already checked for
     * null.
     */
    private void showUpdateDialog() {
        if (getContext() == null){
            return;
        }
        //创建自定义弹窗
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogStyle);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_window, null);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        // 设置对话框背景为透明，以显示自定义形状背景
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false); // 不允许点击外部取消
        boolean isForceUpdate = versionInfo.getForceUpdate() == 1; // 1:强制更新
        dialog.setCancelable(!isForceUpdate);// 强制更新时禁止返回键取消弹窗


        //绑定视图元素
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvAppName = dialogView.findViewById(R.id.tv_app_name);
        TextView tvVersion = dialogView.findViewById(R.id.tv_version);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        TextView tvForceUpdateNotice = dialogView.findViewById(R.id.tv_force_update_notice);
        TextView tvFeedbackNotice = dialogView.findViewById(R.id.tv_feedback_notice);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        Button btnUpdate = dialogView.findViewById(R.id.btn_update);
        Button btnLater = dialogView.findViewById(R.id.btn_later);

        //设置数据
        // 应用名称
        tvAppName.setText("材惠通用户端");

        // 版本号
        String newVersionCodeText = versionInfo.getVersionCode() + "";
        // Displays the numeric version code, not a version name.
        tvVersion.setText("新版本 " + newVersionCodeText);

        // 更新内容 - 自动添加序号
        String updateContent = versionInfo.getUpdateContent();
        // Null or empty content falls back to a fixed two-item list.
        if (updateContent != null && !updateContent.isEmpty()) {
            // 处理换行符，确保正确显示
            if (updateContent.contains("\\n")) {
                // Turns literal backslash-n pairs from the server into real line breaks before any
                // splitting.
                updateContent = updateContent.replace("\\n", "\n");
            }
            // 检查是否已经包含序号
            if (!updateContent.matches("(?s)^[\\d\\s•\\-].*")) {
                // 添加序号
                String[] lines = updateContent.split("\n");
                // Reached only when the content's first character is not a digit, whitespace,
                // bullet or hyphen; each line is trimmed and numbered by its original index, so
                // blank lines are dropped but leave gaps, e.g. A, blank, B gives "1. A" and "3.
                // B".
                StringBuilder numberedContent = new StringBuilder();
                for (int i = 0; i < lines.length; i++) {
                    String line = lines[i].trim();
                    if (!line.isEmpty()) {
                        numberedContent.append(i + 1).append(". ").append(line).append("\n");
                    }
                }
                // Trims the newline appended after the last numbered line.
                updateContent = numberedContent.toString().trim();
            }
            tvContent.setText(updateContent);
        } else {
            tvContent.setText("1. 优化用户体验\n2. 修复已知问题");
        }

        // 根据是否强制更新控制显示
        if (isForceUpdate) {
            // With force update only the update button remains, and neither back nor an outside
            // touch can cancel the dialog.
            tvForceUpdateNotice.setVisibility(View.VISIBLE);
            btnLater.setVisibility(View.GONE); // 强制更新时隐藏“稍后再议”
            ivClose.setVisibility(View.GONE); // 强制更新时隐藏关闭按钮
        } else {
            tvForceUpdateNotice.setVisibility(View.GONE);
            btnLater.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            // The close icon gets a listener only in the optional-update case.
            ivClose.setOnClickListener(new AboutUsDialogCloseListener(dialog));
        }

        //按钮点击事件
        btnUpdate.setOnClickListener(view -> {
            // The update dialog closes before the progress dialog opens, so the two never overlap.
            dialog.dismiss();
            startDownloadApk();
        });
        btnLater.setOnClickListener(new AboutUsDialogDismissListener(dialog));
        dialog.show();

        // 清除可能的额外内边距 (如果自定义对话框背景drawable仍然有内边距，需要清除)
        dialog.getWindow().getDecorView().setPadding(0,0,0,0);
        // 设置对话框宽度
        if (dialog.getWindow() != null) {
            // Window width is 85% of the screen width, e.g. 1080 px gives 918 px; height follows
            // the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85); // 设置宽度为屏幕宽度的 85%
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // 下载进度条对话框成员变量
    private AlertDialog downloadProgressDialog;
    /**
     * Views of the current progress dialog, assigned on each showDownloadProgressDialog call and
     * read by updateDownloadProgress.
     */
    private ProgressBar progressBar;
    private TextView tvProgressPercent;
    private TextView tvDownloadStatus;

    /**
     * 显示下载进度条对话框
     */
    private void showDownloadProgressDialog() {
        // Without a context no dialog is built and these fields keep any earlier values;
        // startDownloadApk still starts the download.
        if (getContext() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogStyle);
        View progressDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_download_progress, null);
        builder.setView(progressDialogView);
        downloadProgressDialog = builder.create();

        // 设置对话框背景透明
        downloadProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        downloadProgressDialog.setCanceledOnTouchOutside(false);
        downloadProgressDialog.setCancelable(false); // 下载过程中不允许取消

        // 设置背景变暗程度
        downloadProgressDialog.getWindow().setDimAmount(0.5f);

        // 初始化进度条元素
        progressBar = progressDialogView.findViewById(R.id.progress_bar);
        tvProgressPercent = progressDialogView.findViewById(R.id.tv_progress_percent);
        tvDownloadStatus = progressDialogView.findViewById(R.id.tv_download_status);

        // The dialog is shown before its width is changed, the same order the update dialog uses.
        downloadProgressDialog.show();

        // 设置对话框宽度
        if (downloadProgressDialog.getWindow() != null) {
            // Width is 75% of the screen width, e.g. 1080 px gives 810 px.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
            downloadProgressDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Opens the progress dialog, then runs the download on a named background thread; every UI
     * change from that thread goes through runOnUi.
     */
    private void startDownloadApk() {
        // 显示自定义下载进度条对话框
        showDownloadProgressDialog();

        // 在后台线程中执行下载，避免阻塞UI
        new Thread(() -> {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                // Uses the download URL from the versionInfo stored by the last successful check.
                URL url = new URL(versionInfo.getDownloadUrl());
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(TIME_OUT_CONNECT);
                connection.setReadTimeout(TIME_OUT_READ);
                connection.connect();

                int statusCode = connection.getResponseCode();
                // Only HTTP 200 writes a file; any other status shows the server-error toast.
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    // 安装包保存位置
                    File storageDir = new File(getContext().getExternalFilesDir(null), APK_NAME);

                    // 删除已存在的旧安装包
                    if (storageDir.exists()) {
                        // If the old file cannot be removed the download stops here, and the
                        // finally block still disconnects.
                        boolean deleted = storageDir.delete();
                        if (!deleted) {
                            // 删除失败时提示用户并结束下载
                            runOnUi(() -> {
                                dismissDownloadProgressDialog();
                                ToastUtils.showShort("文件占用，无法继续下载");
                            });
                            return; // 必须返回
                        }
                    }

                    // 开始输入输出流
                    inputStream = connection.getInputStream();
                    // Opening the output stream creates the file again at the same path.
                    outputStream = new FileOutputStream(storageDir);

                    byte[] buffer = new byte[BUFFER_SIZE];
                    long totalBytesRead = 0;
                    int bytesRead;

                    // 获取文件总大小
                    long totalFileSize = connection.getContentLength();

                    // 用于控制进度更新的节流时间戳
                    long lastUpdateTime = System.currentTimeMillis();
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");

                    // Reads until end of stream; each chunk is written to the file before the byte
                    // count advances.
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                        // The running total drives the percentage in long arithmetic, e.g.
                        // 4,096,000 of 8,192,000 bytes gives 50; an unknown length (-1) keeps
                        // progress at 0 and the total text at "0 B".
                        totalBytesRead += bytesRead;

                        // 计算进度并更新UI (使用节流)
                        final int progress = totalFileSize > 0 ? (int) (totalBytesRead * 100 / totalFileSize) : 0;
                        final String progressText = formatFileSize(totalBytesRead);
                        final String totalSizeText = formatFileSize(totalFileSize > 0 ? totalFileSize : 0);

                        // 实时跟进进度可能导致频繁UI更新，这里选择通过时间戳或特定百分比进行更新以优化性能
                        long currentTime = System.currentTimeMillis();
                        // Posts at most once per interval, plus on any chunk that reaches 100%;
                        // with chunks arriving every 50 ms, roughly every fourth chunk is posted.
                        if (currentTime - lastUpdateTime >= PROGRESS_UPDATE_INTERVAL || progress == 100) {
                            runOnUi(() -> updateDownloadProgress(progress, progressText, totalSizeText));
                            lastUpdateTime = currentTime;
                        }
                    }

                    // 刷新输出流，确保数据写入完毕
                    outputStream.flush();

                    // 确保文件存在且大小大于0，避免安装包损坏
                    if (storageDir.exists() && storageDir.length() > 0) {
                        // 校验安装包的包名与签名是否与当前应用一致
                        if (!isSignedLikeCurrentApp(getContext(), storageDir)) {
                            // A package whose name or signatures differ is deleted and never
                            // reaches the installer.
                            storageDir.delete();
                            runOnUi(() -> {
                                dismissDownloadProgressDialog();
                                ToastUtils.showShort("安装包校验失败");
                            });
                            return;
                        }
                        // 下载完成后，同样在UI线程中更新界面
                        runOnUi(() -> {
                            dismissDownloadProgressDialog();
                            // Installation runs on the UI thread because it starts an activity.
                            installApk(storageDir); // 直接安装APK
                        });
                    } else {
                        runOnUi(() -> {
                            dismissDownloadProgressDialog();
                            ToastUtils.showShort("下载完成，但安装包损坏");
                        });
                    }

                } else {
                    // 下载失败，在UI线程中提示用户
                    runOnUi(() -> {
                        dismissDownloadProgressDialog();
                        ToastUtils.showShort("下载失败：服务器异常");
                    });
                }
            } catch (IOException e) {
                // IOException covers connection, read and file-write failures; any other exception
                // goes to the generic handler, which shows its message.
                e.printStackTrace();
                // 网络或IO异常，在UI线程中提示用户
                runOnUi(() -> {
                    dismissDownloadProgressDialog();
                    ToastUtils.showShort("下载异常：网络或文件错误");
                });
            } catch (Exception e) {
                e.printStackTrace();
                // 其他未知异常，也在UI线程中提示用户
                runOnUi(() -> {
                    dismissDownloadProgressDialog();
                    ToastUtils.showShort("下载失败：" + e.getMessage());
                });
            } finally {
                // 关闭所有资源
                try {
                    // Closes the streams and connection in reverse order of opening; an exception
                    // here is only printed.
                    if (outputStream != null) outputStream.close();
                    if (inputStream != null) inputStream.close();
                    if (connection != null) connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "apk-download-thread").start(); // 给线程命名，方便调试
    }

    /**
     * 判断安装包的包名和签名是否与当前应用一致
     */
    @SuppressWarnings("deprecation")
    private boolean isSignedLikeCurrentApp(Context context, File apkFile) {
        // Without a context nothing can be checked, so the package counts as not matching.
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // Reads the downloaded archive's package name and signatures without installing it.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            // Missing archive info, no signatures, or a different package name all reject the
            // file.
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] installedSignatures = installedInfo.signatures;
            if (installedSignatures == null || installedSignatures.length == 0) {
                return false;
            }
            // Compares the signatures as sets, so order does not matter and both sides must hold
            // exactly the same distinct signatures.
            return new HashSet<>(Arrays.asList(installedSignatures))
                    .equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 在UI线程中更新下载进度
     */
    private void updateDownloadProgress(int progress, String progressText, String totalSizeText) {
        // 更新进度条
        if (progressBar != null) {
            // Each view is null-checked because these fields stay null if the progress dialog was
            // never built.
            progressBar.setProgress(progress);
        }

        // 更新进度百分比
        if (tvProgressPercent != null) {
            tvProgressPercent.setText(progress + "%");
        }

        // 更新下载状态文字
        if (tvDownloadStatus != null) {
            // Shows downloaded size over total size, e.g. "1.5 MB / 12 MB".
            tvDownloadStatus.setText(progressText + " / " + totalSizeText);
        }
    }

    /**
     * 关闭下载进度对话框
     */
    private void dismissDownloadProgressDialog() {
        // Acts only on a dialog that is showing and then clears the field, so later calls from
        // other exit paths do nothing.
        if (downloadProgressDialog != null && downloadProgressDialog.isShowing()) {
            downloadProgressDialog.dismiss();
            downloadProgressDialog = null; // 释放引用，防止内存泄漏
        }
    }

    /**
     * 格式化文件大小，例如 转换为 KB, MB
     */
    private String formatFileSize(long size) {
        // Sizes of zero or less, including the unknown length, print as "0 B".
        if (size <= 0) return "0 B";
        final String[] units = new String[]{"B", "KB", "MB", "GB"};
        // Picks the unit by base-1024 exponent: 1536 gives a log ratio of about 1.06, so index 1
        // and "1.5 KB"; 500 gives index 0 and "500 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * 确保代码在UI线程执行
     */
    private void runOnUi(Runnable runnable) {
        // On the main thread the runnable runs at once; from any other thread it is posted to the
        // main-looper handler and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /**
     * Hands the package file to the system installer through an ACTION_VIEW intent with the
     * package-archive type.
     */
    private void installApk(File apkFile) {
        try {
            // 检查文件是否存在
            if (!apkFile.exists()) {
                ToastUtils.showShort("安装包不存在");
                return;
            }

            // 跳转到系统安装页面
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The new-task flag lets the intent start even from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri apkUri;

            // Android 7.0 及以上版本需要使用 FileProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 获取通过FileProvider生成的URI
                apkUri = FileProvider.getUriForFile(getContext(),
                        "com.galvonex.custom.fileprovider",
                        apkFile);

                // 授予临时读取权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // 低版本直接使用文件 URI
                apkUri = Uri.fromFile(apkFile);
            }

            // 设置从URI读取数据并直接打开应用进行安装
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

            // 确保Intent有Activity Context
            if (getActivity() != null) {
                getActivity().startActivity(intent);
            } else {
                startActivity(intent); // 作为备用方案
            }
        } catch (Exception e) {
            // On any failure it shows the message, then retries once with a plain file URI; if
            // that also fails, it asks the user to install manually.
            e.printStackTrace();
            ToastUtils.showShort("安装失败：" + e.getMessage());
            // 备用方案：如果上述方法失败，尝试直接用文件路径安装（在某些设备上可能可用，但兼容性不保证）
            try {
                Intent intentFallback = new Intent(Intent.ACTION_VIEW);
                intentFallback.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intentFallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentFallback);
            } catch (Exception ex) {
                ex.printStackTrace();
                ToastUtils.showShort("请前往下载目录手动安装");
            }
        }
    }

    // 确保状态栏透明
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 处理系统UI可见性，让内容延伸到状态栏区域并透明
        if (getActivity() != null) {
            // On API 21 and above it makes the host activity's status bar transparent and draws
            // content beneath it, which affects the whole activity window, not just this fragment.
            Window window = getActivity().getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 设置状态栏为透明色
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                // 内容部分占据状态栏位置
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
    }
}
