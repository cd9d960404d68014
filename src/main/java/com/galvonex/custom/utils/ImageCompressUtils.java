/*
 * Shrinks a photo file for upload and stores the result as a new JPEG. A bounds-only decode reads
 * the size, and a power-of-two sample size is chosen against 1080x1920. The image is decoded at
 * that sample size and turned upright from its EXIF orientation. It is then re-encoded at falling
 * JPEG quality until it fits 300 KB or reaches quality 10. The bytes go to
 * DCIM/Compress/compress_<name> on external storage. The new path is returned, or the input path
 * if writing fails.
 */
package com.galvonex.custom.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressUtils {

    /**
     * 300 * 1024 = 307200 bytes, compared against the encoded JPEG length.
     */
    private static final long TARGET_SIZE = 300 * 1024; // 300kb

    /**
     * Doubles the sample size while both halved dimensions, divided by it, stay at or above the
     * target, so the decoded image never drops below the target in both directions. Example:
     * 4320x7680 gives halves 2160/3840, and the loop goes 1→2→4, then stops at 540, which yields a
     * 1080x1920 decode. A 4000x3000 image stays at 1, because 1500 < 1920.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始照片的宽度和高度
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        // 计算缩放比例
        if (width > reqWidth || height > reqHeight) {
            int halfWidth = width / 2;
            int halfHeight = height / 2;

            while ((halfWidth / inSampleSize) >= reqWidth && (halfHeight / inSampleSize) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 注意许可（可直接放到 app module 的 AndroidManifest.xml 中）：
     * <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE" />
     * <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE" />*/
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills
        // outWidth/outHeight, which calculateInSampleSize reads.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int rotateAngle = getRotateAngle(path);

        options.inJustDecodeBounds = false;
        // The sample size is measured on the stored, unrotated dimensions, since rotation happens
        // after decoding.
        options.inSampleSize = calculateInSampleSize(options, 1080, 1920); // Set target dimensions
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        // Rotate bitmap if necessary
        if (rotateAngle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotateAngle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at full quality; one pass at 100 is kept if it already fits.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // Compress to target size
        while (baos.toByteArray().length > TARGET_SIZE && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        // The name is "compress_" plus the source file name, so compressing two files with the
        // same name overwrites the earlier output.
        String newImagePath = getCompressImagePath(path);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newImagePath);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // On write failure the caller gets the original path back, so it still has a usable
            // image.
            return path;
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return newImagePath;
    }

    private static String getCompressImagePath(String path) {
        File file = new File(path);
        String compressImageName = "compress_" + file.getName();
        File compressImageDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Compress/");
        if (!compressImageDir.exists()) {
            compressImageDir.mkdirs();
        }
        return compressImageDir.getAbsolutePath() + File.separator + compressImageName;
    }

    /**
     * Maps EXIF orientation 6/3/8 (rotate 90/180/270) to degrees. Normal, flipped or missing tags,
     * and read errors, all give 0, which means no rotation.
     */
    private static int getRotateAngle(String path) {
        ExifInterface exifInterface;
        int angle = 0;
        try {
            exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }
}
