package com.zennerel.client.bean.UIEntity.interfaces;

public interface IMineEntity {
    String getNickname();

    String getHeadImg();

    String getPackNum();

    String getCardNum();

    String getCouponNum();

    String getWalletAmount();

    /** the member grade's name, empty for a plain member */
    String getMember();

    boolean isMember();

    boolean isMoreBelongMember();

    boolean hasStockPoint();

    boolean hasOrderPoint();

    String getServicePhone();

    String getCouponUrl();

    /** the link of the menu item with this title */
    String getMenuUrl(String title);
}
