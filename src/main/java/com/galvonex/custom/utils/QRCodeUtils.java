/*
 * Renders text as a QR code bitmap and can draw a logo in its centre. The content is encoded at
 * the highest error-correction level with a one-module margin, and the matrix is turned into black
 * and white ARGB pixels. If a logo is given, it is scaled to a fifth of the width and drawn over a
 * white square in the middle of a copy. Empty content or an encoding error returns null.
 */
package com.galvonex.custom.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;

public class QRCodeUtils {
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logoBitmap){
        if (content == null || content.isEmpty()) {
            return null;
        }

        HashMap<EncodeHintType, Object> hints = new HashMap<>();
        // Level H lets readers recover about 30% of damaged modules, which leaves room for the
        // logo covering the centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // Highest error correction
        hints.put(EncodeHintType.MARGIN, 1); // Margin of one module

        try {
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints);

            // Dimensions come from the matrix rather than size, because the encoder decides the
            // final matrix size.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: pixel (x, y) sits at y * width + x, which matches the
                    // stride passed to setPixels.
                    pixels[y * width + x] = bitMatrix.get(x,y) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (logoBitmap != null) {
                return addLogoToQRCode(qrCodeBitmap, logoBitmap);
            } else {
                return qrCodeBitmap;
            }

        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap addLogoToQRCode(Bitmap qrCodeBitmap, Bitmap logoBitmap) {
        int qrCodeWidth = qrCodeBitmap.getWidth();
        int qrCodeHeight = qrCodeBitmap.getHeight();

        // Logo size is 1/5 of QR code width
        int logoWidth = qrCodeWidth / 5;
        int logoHeight = logoWidth;
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logoBitmap, logoWidth, logoHeight, true);

        // Draws on a mutable copy, so the plain QR bitmap is left unchanged.
        Bitmap combinedBitmap = qrCodeBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(combinedBitmap);

        // Add a white background for the logo
        Paint whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        float left = (qrCodeWidth - logoWidth) / 2.0f;
        float top = (qrCodeHeight - logoHeight) / 2.0f;
        // The white square keeps QR modules from showing through transparent parts of the logo.
        canvas.drawRect(left, top, left + logoWidth, top + logoHeight, whitePaint);

        // Draw the logo on top
        canvas.drawBitmap(scaledLogo, left, top, null);

        return combinedBitmap;
    }
}
