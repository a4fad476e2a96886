package com.zennerel.client.bean.UIEntity.UiImpl;

import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;

import java.util.List;

/**
 * A service, as listed and as shown in its detail.
 */
public class ServiceBean extends TagBean implements IHomeEntity.IServiceListItemBean {
    private String serId;
    private String serName;
    private String serCoverPic;
    private String marketPrice;
    private String sellingPrice;
    private String serReserveNum;
    private List<String> serTag;
    private String description;

    @Override
    public String getSerId() {
        return serId;
    }

    @Override
    public String getSerName() {
        return serName;
    }

    @Override
    public String getSerCoverPic() {
        return serCoverPic;
    }

    @Override
    public String getMarketPrice() {
        return marketPrice;
    }

    @Override
    public String getSellingPrice() {
        return sellingPrice;
    }

    @Override
    public String getSerReserveNum() {
        return serReserveNum;
    }

    @Override
    public List<String> getSerTag() {
        return serTag;
    }

    @Override
    public String getTagListString() {
        return android.text.TextUtils.join(" | ", serTag);
    }

    @Override
    public boolean hasTag() {
        return getTagDrawable() != 0;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
