package com.zennerel.baselib.utils.statusBar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.graphics.ColorUtils;

public class StatusBarConfig {
    public static int defaultColor = 0xFF000000;
    public static float defaultAlpha = 1f;
    public static final StatusBarConfig DEFAULT = new StatusBarConfig();

    /**
     * Colours the status bar with the given colour, or with defaultColor when it is 0, at defaultAlpha.
     */
    public void apply(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ColorUtils.setAlphaComponent(color == 0 ? defaultColor : color, (int) (defaultAlpha * 255)));
        }
    }
}
