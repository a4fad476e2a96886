package com.zennerel.baselib.views.smartrefresh.layout.a;

import android.content.Context;

/**
 * Creates the refresh header of a layout.
 */
public interface b {
    e a(Context context, h layout);
}
