/*
 * Holds the data for one popup shown at start, read through IStartPopupEntity. Every field is a
 * string kept exactly as received, including the type code, the three image references and the
 * target link.
 */
package com.zennerel.client.bean.UIEntity.UiImpl;

import com.zennerel.client.bean.UIEntity.interfaces.IStartPopupEntity;

public class StartPopupEntity implements IStartPopupEntity {
    private String type;
    private String imgIndex;
    private String imgShow;
    private String imgButton;
    private String gourl;

    public String getType() {
        return type;
    }

    public String getImgIndex() {
        return imgIndex;
    }

    public String getImgShow() {
        return imgShow;
    }

    public String getImgButton() {
        return imgButton;
    }

    public String getGourl() {
        return gourl;
    }
}
