/*
 * Builds and launches an image-pick intent that prefers the phone maker's own gallery app. The
 * lowercased Build.MANUFACTURER is mapped to a gallery package, the package is confirmed to be
 * installed, and an ACTION_PICK intent on external image media is pinned to it. If there is no
 * mapping or the package is missing, the same intent is used unpinned, so the system picks the
 * handler. createAlbumIntent returns the intent for the caller to start, and openAlbum starts it
 * for a result.
 */
package com.galvonex.custom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

/**
 * 用于根据厂商、渠道目标厂商的适配规则去实现调用第三方应用的功能</br></br>
 * 例如: 若当前手机的厂商为 Vivo ，则此处需要开启Vivo的图库查看照片，而不是调用系统默认的
 */
public class AlbumUtils {
    public static Intent createAlbumIntent(Context context) {
        // Lowercasing lets the lowercase substrings in getGalleryPackage match makers reported as,
        // say, "Xiaomi" or "HUAWEI".
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String galleryPackage = getGalleryPackage(manufacturer);
        // An installed check is needed because setPackage on a missing package would leave nothing
        // to handle the intent.
        if (galleryPackage != null && isPackageInstalled(context, galleryPackage)) {
            Intent galleryIntent = createGalleryIntent(galleryPackage);
            if (galleryIntent != null) {
                return galleryIntent;
            }
        }

        // Without a package, any app that handles picking images from external media can answer.
        Intent defaultIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        return defaultIntent;
    }

    private static Intent createGalleryIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Pins the intent to the given package so only that gallery app receives it.
        intent.setPackage(packageName);
        return intent;
    }

    /**
     * Checks are substring matches tried in order, and the first hit wins, so "iqoo" goes to the
     * vivo gallery and "realme" to the ColorOS one. Unknown makers return null.
     */
    private static String getGalleryPackage(String manufacturer) {
        if (manufacturer.contains("xiaomi")) {
            return "com.miui.gallery";
        } else if (manufacturer.contains("huawei")) {
            return "com.huawei.gallery";
        } else if (manufacturer.contains("vivo") || manufacturer.contains("iqoo")) {
            return "com.vivo.gallery";
        } else if (manufacturer.contains("oppo") || manufacturer.contains("realme")) {
            return "com.coloros.gallery3d";
        } else if (manufacturer.contains("samsung")) {
            return "com.sec.android.gallery3d";
        } else if (manufacturer.contains("meizu")) {
            return "com.meizu.media.gallery";
        } else if (manufacturer.contains("lg")) {
            return "com.lge.galleryview";
        } else if (manufacturer.contains("sony")) {
            return "com.sonyericsson.gallery";
        } else if (manufacturer.contains("oneplus")) {
            return "com.heytap.gallery";
        }
        return null;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * becomes false.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Request code used by the one-argument openAlbum; onActivityResult should compare against
     * this value.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 1001;
    public static void openAlbum(Activity activity) {
        openAlbum(activity, REQUEST_CODE_PICK_IMAGE);
    }
    /**
     * Makes the same choice as createAlbumIntent, but starts the intent for a result with the
     * caller's request code.
     */
    public static void openAlbum(Activity activity, int requestCode) {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String galleryPackage = getGalleryPackage(manufacturer);
        if (galleryPackage != null && isPackageInstalled(activity, galleryPackage)) {
            Intent galleryIntent = createGalleryIntent(galleryPackage);
            if (galleryIntent != null) {
                activity.startActivityForResult(galleryIntent, requestCode);
                return;
            }
        }
        // 如果没有厂商特定的图库应用或创建意图失败，使用默认的图片选择意图
        Intent defaultIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(defaultIntent, requestCode);
    }
}
