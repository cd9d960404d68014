package com.galvonex.custom.utils;

import android.content.Context;

/**
 * Token storage: each value lives under a key in a named SharedPreferences file.
 */
public class TokenSharesPrefUtils {
    public static void putToken(Context context, String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The stored value, or "" when none is stored.
     */
    public static String getToken(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void clear(Context context, String prefsName) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
