/*
 * createView must run before update, since update loads into the ImageView it made; update casts
 * the data to IHomeEntity.ISalesTopicBean and loads its image URL as a wide cover.
 */
package com.zennerel.client.view.convenientbanner.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.client.utils.ImageLoader;

public class BannerHolder {
    private ImageView imageView;

    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public void update(Context context, int position, Object data) {
        ImageLoader.loadCoverImage(imageView, ((IHomeEntity.ISalesTopicBean) data).getImageUrl());
    }
}
