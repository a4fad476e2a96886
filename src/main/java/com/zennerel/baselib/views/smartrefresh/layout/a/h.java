package com.zennerel.baselib.views.smartrefresh.layout.a;

import android.support.annotation.ColorRes;

/**
 * A refresh layout.
 */
public interface h {
    /**
     * Sets the primary colours from colour resources.
     */
    void c(@ColorRes int... colorIds);
}
