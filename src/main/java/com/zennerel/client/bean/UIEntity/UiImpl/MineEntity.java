/*
 * Holds the profile and account figures for the user's own page, read through IMineEntity. Counts
 * and the wallet amount are kept as strings, so any number formatting is left to the caller. The
 * class has no setters, and the flag methods only read fields, except isMember, which derives its
 * result from the member grade text.
 */
package com.zennerel.client.bean.UIEntity.UiImpl;

import com.zennerel.client.bean.UIEntity.interfaces.IMineEntity;

import java.util.Map;

public class MineEntity implements IMineEntity {
    private String nickname;
    private String headImg;
    private String packNum;
    private String cardNum;
    private String couponNum;
    private String walletAmount;
    private String member;
    private boolean moreBelongMember;
    private boolean stockPoint;
    private boolean orderPoint;
    private String servicePhone;
    private String couponUrl;
    /**
     * Maps a menu title to its link. It may be null, and then every getMenuUrl lookup returns null
     * instead of throwing.
     */
    private Map<String, String> menuUrls;

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPackNum() {
        return packNum;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public String getMember() {
        return member;
    }

    @Override
    public boolean isMember() {
        // A user counts as a member only when the grade text is present. Both null and "" give
        // false, while any other string, even " ", gives true.
        return member != null && !member.isEmpty();
    }

    @Override
    public boolean isMoreBelongMember() {
        return moreBelongMember;
    }

    @Override
    public boolean hasStockPoint() {
        return stockPoint;
    }

    @Override
    public boolean hasOrderPoint() {
        return orderPoint;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    @Override
    public String getMenuUrl(String title) {
        return menuUrls == null ? null : menuUrls.get(title);
    }
}
