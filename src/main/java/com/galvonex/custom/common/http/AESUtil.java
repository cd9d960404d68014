package com.galvonex.custom.common.http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts passwords before they are sent: AES/ECB/PKCS5Padding under the fixed 128-bit key
 * KEY below, Base64 without line breaks. ECB makes the same password give the same text, which
 * the server compares as sent (the backend stand-in stores the encrypted text as received).
 */
public class AESUtil {
    /** The app's AES key, 16 UTF-8 bytes. */
    private static final String KEY = "GalvonexAesKey16";

    public static String encryptToBase64(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }
}
