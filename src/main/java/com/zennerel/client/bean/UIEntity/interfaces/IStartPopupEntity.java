package com.zennerel.client.bean.UIEntity.interfaces;

/**
 * A popup on start: the golden egg (imgShow with its button imgButton) and the floating icon
 * (imgIndex, shown for type "1"), both leading to gourl.
 */
public interface IStartPopupEntity {
    String getType();

    String getImgIndex();

    String getImgShow();

    String getImgButton();

    String getGourl();
}
