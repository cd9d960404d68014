/*
 * Converts density-independent sizes to pixels.
 */
package com.galvonex.custom.utils;

import android.content.Context;

public class UnitConverterUtils {
    /**
     * dp to pixels, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
