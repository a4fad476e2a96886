/*
 * Converts dp to whole pixels, rounding by adding 0.5 before truncating: 3dp at density 1.5 gives
 * 4.5 + 0.5 = 5.
 */
package com.zennerel.baselib.utils;

import android.content.Context;
import android.content.res.Resources;

public class DpUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
