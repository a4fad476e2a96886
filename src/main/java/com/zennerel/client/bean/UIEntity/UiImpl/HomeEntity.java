/*
 * Home-page data model. It holds banner, topic, flash-sale, recommendation, service, bargain and
 * beautician lists, plus message and flash-sale timing strings. Each nested bean implements a
 * matching IHomeEntity interface. The list getters return the concrete lists under those interface
 * element types through a raw cast. The show methods turn optional strings into visibility flags
 * and treat null and empty the same way.
 */
package com.zennerel.client.bean.UIEntity.UiImpl;

import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;

import java.util.List;

public class HomeEntity implements IHomeEntity {
    /**
     * Banner entries reuse SalesTopicBean, the same type as the topic list, so both carry an image
     * URL and a link URL.
     */
    private List<SalesTopicBean> bannerList;
    private List<SalesTopicBean> salesTopicBeanList;
    private List<FlashSaleBean> flashSaleList;
    private List<RecommendBean> recommendList;
    private List<ServiceListBean> serviceList;
    private List<BargainBean> bargainList;
    private List<BeauticianBean> beauticianList;
    private String userMessageContent;
    private String messageUrl;
    /**
     * Kept as a raw string; nothing here reads it as a flag, unlike the show methods for the two
     * times.
     */
    private String spikeIsOpen;
    private String spikeStartTime;
    private String spikeEndTime;

    @Override
    public boolean showUserMessage() {
        // Null and empty both count as no message. A string of only spaces still counts as a
        // message, because nothing trims it.
        return userMessageContent != null && !userMessageContent.isEmpty();
    }

    @Override
    public boolean showSpikeStartTime() {
        // The start time counts as present whenever it is non-null and non-empty, whatever its
        // format.
        return spikeStartTime != null && !spikeStartTime.isEmpty();
    }

    @Override
    public boolean showSpikeEndTime() {
        // Checked separately from the start time, so either time can be shown alone.
        return spikeEndTime != null && !spikeEndTime.isEmpty();
    }

    public List<ISalesTopicBean> getBannerList() {
        // The raw cast returns the stored list itself, not a copy, so edits through it change this
        // entity. It is null when the field was never set.
        return (List) bannerList;
    }

    public List<ISalesTopicBean> getSalesTopicBeanList() {
        return (List) salesTopicBeanList;
    }

    public List<IFlashSaleBean> getFlashSaleList() {
        // The same sharing and null rules as getBannerList apply to every list getter here.
        return (List) flashSaleList;
    }

    public List<IRecommendBean> getRecommendList() {
        return (List) recommendList;
    }

    public List<IServiceListBean> getServiceList() {
        return (List) serviceList;
    }

    public List<IBargainListBean> getBargainList() {
        // Holds both bargain and group-buy items; each item's type field tells them apart.
        return (List) bargainList;
    }

    public List<IBeauticianListBean> getBeauticianList() {
        return (List) beauticianList;
    }

    public String getUserMessageContent() {
        return userMessageContent;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public String getSpikeIsOpen() {
        return spikeIsOpen;
    }

    public String getSpikeStartTime() {
        return spikeStartTime;
    }

    public String getSpikeEndTime() {
        return spikeEndTime;
    }

    public static class SalesTopicBean implements IHomeEntity.ISalesTopicBean {
        private String imageUrl;
        private String topicUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTopicUrl() {
            return topicUrl;
        }
    }

    /**
     * Flash-sale item. Both prices are unformatted strings, suited to StringUtils.formatPrice,
     * which leaves non-numeric text unchanged.
     */
    public static class FlashSaleBean extends TagBean implements IHomeEntity.IFlashSaleBean {
        private String serId;
        private String imageUrl;
        private String serviceName;
        private String serReserveNum;
        private String sellingPrice;
        private String marketPrice;
        private String activeTag;

        public String getSerId() {
            return serId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getSerReserveNum() {
            return serReserveNum;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getActiveTag() {
            return activeTag;
        }
    }

    /**
     * Recommended service, with its current price, previous price and reservation count all kept
     * as strings.
     */
    public static class RecommendBean extends TagBean implements IHomeEntity.IRecommendBean {
        private String serviceImg;
        private String serviceName;
        private String price;
        private String oldPrice;
        private String reservationCount;
        private String activeTag;

        public String getServiceImg() {
            return serviceImg;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getPrice() {
            return price;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getReservationCount() {
            return reservationCount;
        }

        public String getActiveTag() {
            return activeTag;
        }
    }

    /**
     * Service group with a title, an industry id, its own item list, and a serviceType code that
     * decides which booking kinds it offers.
     */
    public static class ServiceListBean implements IHomeEntity.IServiceListBean {
        private String serTitle;
        private String industryId;

        public String getSerTitle() {
            return serTitle;
        }

        public String getIndustryId() {
            return industryId;
        }

        private List<ServiceBean> list;
        /** "1": online only, "2": direct only, "0": both kinds */
        private String serviceType;

        /**
         * Same uncopied raw-cast view as the outer list getters, here over the group's items.
         */
        public List<IHomeEntity.IServiceListItemBean> getList() {
            return (List) list;
        }

        @Override
        public boolean isOnlyOnline() {
            // Calling equals on the literal is null-safe, so a missing serviceType makes all three
            // checks false instead of throwing.
            return "1".equals(serviceType);
        }

        @Override
        public boolean isOnlyDirect() {
            return "2".equals(serviceType);
        }

        @Override
        public boolean isAllType() {
            // The three checks are mutually exclusive: at most one is true, and a code other than
            // "0", "1" or "2" leaves all three false.
            return "0".equals(serviceType);
        }
    }

    /**
     * Bargain or group-buy item. Its type field decides which kind it is, and getTypeText turns
     * that into a label.
     */
    public static class BargainBean extends TagBean implements IHomeEntity.IBargainListBean {
        private String serviceCover;
        private String serviceName;
        private String serTag;
        private String originalPrice;
        private String reservePrice;
        private String reserveState;
        private String limitPurchases;
        private String collageTypeStr;
        private String collagePersionStr;

        public String getServiceCover() {
            return serviceCover;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getSerTag() {
            return serTag;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public String getReserveState() {
            return reserveState;
        }

        public String getLimitPurchases() {
            return limitPurchases;
        }

        public String getCollageTypeStr() {
            return collageTypeStr;
        }

        public String getCollagePersionStr() {
            return collagePersionStr;
        }

        /** "1": bargain, "2": collage (group buying) */
        private String type;

        @Override
        public boolean isBargain() {
            // Null-safe like the service checks: a missing type makes both isBargain and isCollage
            // false.
            return "1".equals(type);
        }

        @Override
        public boolean isCollage() {
            return "2".equals(type);
        }

        public String getTypeText() {
            // Bargain is checked first. An unknown or null type, such as "3", gives an empty label
            // rather than null.
            return isBargain() ? "砍价" : isCollage() ? "拼团" : "";
        }
    }

    /**
     * Beautician card data: image, brand, name, score and reservation count, all kept as strings.
     */
    public static class BeauticianBean implements IHomeEntity.IBeauticianListBean {
        private String imageUrl;
        private String appBrand;
        private String btName;
        private String score;
        private String reserveNum;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getAppBrand() {
            return appBrand;
        }

        public String getBtName() {
            return btName;
        }

        public String getScore() {
            return score;
        }

        public String getReserveNum() {
            return reserveNum;
        }
    }
}
