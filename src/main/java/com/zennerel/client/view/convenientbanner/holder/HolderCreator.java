package com.zennerel.client.view.convenientbanner.holder;

/**
 * Creates a BannerHolder for each page.
 */
public interface HolderCreator {
    Object create();
}
