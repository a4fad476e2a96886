package com.zennerel.client.bean.UIEntity.UiImpl;

import com.zennerel.client.bean.UIEntity.interfaces.IStartPopupEntity;

public class StartPopupEntity implements IStartPopupEntity {
    private String type;
    private String imgIndex;
    private String imgShow;
    private String imgButton;
    private String gourl;

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getImgIndex() {
        return imgIndex;
    }

    @Override
    public String getImgShow() {
        return imgShow;
    }

    @Override
    public String getImgButton() {
        return imgButton;
    }

    @Override
    public String getGourl() {
        return gourl;
    }
}
