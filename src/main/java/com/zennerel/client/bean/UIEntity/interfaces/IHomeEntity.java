/*
 * Gives a read-only view of the home page data. Each section (banners, sales topics, flash sale,
 * recommendations, service lists, bargains, beauticians) is a list of its own bean interface.
 * Beside the lists sit a user message with its link and the spike countdown fields. Beans that
 * carry tags extend ITagBean, so every such list can draw the same badge and sold-out marks.
 * Prices, counts and times are strings, and formatting them is left to the view.
 */
package com.zennerel.client.bean.UIEntity.interfaces;

import java.util.List;

public interface IHomeEntity {
    /**
     * Banners and sales topics share ISalesTopicBean, so each entry is just an image URL and a
     * link.
     */
    List<ISalesTopicBean> getBannerList();

    List<ISalesTopicBean> getSalesTopicBeanList();

    List<IFlashSaleBean> getFlashSaleList();

    List<IRecommendBean> getRecommendList();

    List<IServiceListBean> getServiceList();

    List<IBargainListBean> getBargainList();

    List<IBeauticianListBean> getBeauticianList();

    boolean showUserMessage();

    String getUserMessageContent();

    String getMessageUrl();

    /** "1" when the flash sale (spike) is open */
    String getSpikeIsOpen();

    /**
     * The spike start and end times each come with a separate boolean, kept apart from the string
     * countdowns below.
     */
    boolean showSpikeStartTime();

    boolean showSpikeEndTime();

    /** seconds until the spike starts */
    String getSpikeStartTime();

    /** seconds until the spike ends */
    String getSpikeEndTime();

    interface ISalesTopicBean {
        String getImageUrl();

        String getTopicUrl();
    }

    /**
     * In TagBean, getTagDrawable returns a drawable resource id, or 0 for no badge. getSoldOutTag
     * gives the drawable to use when hasSoldOutTag is true.
     */
    interface ITagBean {
        int getTagDrawable();

        boolean hasSoldOutTag();

        int getSoldOutTag();
    }

    interface IFlashSaleBean extends ITagBean {
        String getSerId();

        String getImageUrl();

        String getServiceName();

        String getSerReserveNum();

        String getSellingPrice();

        String getMarketPrice();

        String getActiveTag();
    }

    interface IRecommendBean extends ITagBean {
        String getServiceImg();

        String getServiceName();

        String getPrice();

        String getOldPrice();

        String getReservationCount();

        String getActiveTag();
    }

    /**
     * A titled group of service items tied to an industry id, carrying three separate type flags.
     */
    interface IServiceListBean {
        String getSerTitle();

        String getIndustryId();

        List<IServiceListItemBean> getList();

        boolean isOnlyOnline();

        boolean isOnlyDirect();

        boolean isAllType();
    }

    /**
     * ServiceBean implements this interface. Its getTagListString joins getSerTag with " | ", and
     * hasTag reports whether the tag drawable is non-zero.
     */
    interface IServiceListItemBean extends ITagBean {
        String getSerId();

        String getSerName();

        String getSerCoverPic();

        String getMarketPrice();

        String getSellingPrice();

        String getSerReserveNum();

        List<String> getSerTag();

        String getTagListString();

        boolean hasTag();

        String getDescription();
    }

    interface IBargainListBean extends ITagBean {
        String getServiceCover();

        String getServiceName();

        String getSerTag();

        String getTypeText();

        String getOriginalPrice();

        String getReservePrice();

        /** "1": the reserve price, "2": free */
        String getReserveState();

        String getLimitPurchases();

        boolean isBargain();

        boolean isCollage();

        String getCollageTypeStr();

        String getCollagePersionStr();
    }

    interface IBeauticianListBean {
        String getImageUrl();

        String getAppBrand();

        String getBtName();

        String getScore();

        String getReserveNum();
    }
}
