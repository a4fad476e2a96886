/*
 * Returns a new holder for each page; the banner casts it to BannerHolder.
 */
package com.zennerel.client.view.convenientbanner.holder;

public interface HolderCreator {
    Object create();
}
