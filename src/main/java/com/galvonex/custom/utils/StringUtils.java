package com.galvonex.custom.utils;

import android.text.TextUtils;

public class StringUtils {
    /**
     * The date part of "yyyy-MM-dd HH:mm:ss" (the text before the first space); "" for an empty
     * value, the value itself when it has no space.
     */
    public static String extractDate(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) return "";
        if (dateTime.contains(" ")) {
            return dateTime.split(" ")[0];
        }
        return dateTime;
    }
}
