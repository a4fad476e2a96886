/*
 * Converts dp to pixels by delegating to DpUtils.toPx with the context's density.
 */
package com.zennerel.baselib.utils;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return DpUtils.toPx(context, dp);
    }
}
