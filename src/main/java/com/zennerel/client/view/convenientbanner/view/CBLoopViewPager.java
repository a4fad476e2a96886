/*
 * A ViewPager that adds only a constructor; the looping comes from ConvenientBanner's enlarged
 * adapter count.
 */
package com.zennerel.client.view.convenientbanner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CBLoopViewPager extends ViewPager {
    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
