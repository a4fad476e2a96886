/*
 * ImageView subclass that adds only the inflation constructor, so it draws like a plain ImageView.
 */
package com.zennerel.baselib.views.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SelectableRoundedImageView extends ImageView {
    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
