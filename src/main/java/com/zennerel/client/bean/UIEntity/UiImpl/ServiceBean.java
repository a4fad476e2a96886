/*
 * Holds one service row in a home service list: its id, name, cover, prices and booking count as
 * strings, plus its tag texts. The new, hot or discount badge and the sold-out flag are inherited
 * from TagBean.
 */
package com.zennerel.client.bean.UIEntity.UiImpl;

import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;

import java.util.List;

public class ServiceBean extends TagBean implements IHomeEntity.IServiceListItemBean {
    private String serId;
    private String serName;
    private String serCoverPic;
    private String marketPrice;
    private String sellingPrice;
    private String serReserveNum;
    private List<String> serTag;
    private String description;

    public String getSerId() {
        return serId;
    }

    public String getSerName() {
        return serName;
    }

    public String getSerCoverPic() {
        return serCoverPic;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getSerReserveNum() {
        return serReserveNum;
    }

    public List<String> getSerTag() {
        return serTag;
    }

    public String getTagListString() {
        // Joins the tag texts with " | ". For example, ["A", "B"] gives "A | B", and an empty list
        // gives "".
        return android.text.TextUtils.join(" | ", serTag);
    }

    @Override
    public boolean hasTag() {
        // True only when TagBean maps the tag code to a drawable, that is, for codes "1", "2" or
        // "3". Any other code, or none, yields 0 and false.
        return getTagDrawable() != 0;
    }

    public String getDescription() {
        return description;
    }
}
