/*
 * Adds the strike-through paint flag to a TextView and keeps its other paint flags.
 */
package com.zennerel.baselib.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtils {
    public static void setStrikeThrough(TextView view) {
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
