/*
 * Every public method funnels into load with a default drawable chosen by the kind of image; the
 * URL, path or resource id goes to Glide, which fills the ImageView.
 */
package com.zennerel.client.utils;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images with Glide; each load shows its default image while loading and when the source
 * is missing or fails.
 */
public class ImageLoader {
    /**
     * These resource ids start at 0 and are read at each load, so assigning one changes the
     * default for later loads only.
     */
    public static int placeholderColor;
    public static int defaultUserIcon;
    public static int defaultBeauticianIcon;
    public static int defaultSquareImage;
    public static int defaultWideImage;
    public static int defaultStoreDetailImage;
    public static int defaultStoreListImage;

    /**
     * Glide.with ties the request to the view's context; one drawable serves as placeholder while
     * loading, error image on failure and fallback when source is null.
     */
    private static void load(ImageView view, Object source, @DrawableRes int defaultImage) {
        Glide.with(view.getContext()).load(source)
                .apply(new RequestOptions().placeholder(defaultImage).error(defaultImage).fallback(defaultImage))
                .into(view);
    }

    /**
     * loadUrl and loadResource both use placeholderColor; loadImage, loadRecommendImage and
     * loadServiceItemImage share defaultSquareImage.
     */
    public static void loadUrl(ImageView view, String url) {
        load(view, url, placeholderColor);
    }

    public static void loadResource(ImageView view, @DrawableRes int resId) {
        load(view, resId, placeholderColor);
    }

    public static void loadImage(ImageView view, String path) {
        load(view, path, defaultSquareImage);
    }

    public static void loadCoverImage(ImageView view, String url) {
        load(view, url, defaultWideImage);
    }

    public static void loadBeauticianImage(ImageView view, String url) {
        load(view, url, defaultBeauticianIcon);
    }

    public static void loadRecommendImage(ImageView view, String url) {
        load(view, url, defaultSquareImage);
    }

    public static void loadServiceItemImage(ImageView view, String url) {
        load(view, url, defaultSquareImage);
    }

    public static void loadUserIcon(ImageView view, String url) {
        load(view, url, defaultUserIcon);
    }
}
