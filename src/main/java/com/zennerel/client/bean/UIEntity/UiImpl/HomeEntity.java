package com.zennerel.client.bean.UIEntity.UiImpl;

import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;

import java.util.List;

/**
 * The home data as the server sends it.
 */
public class HomeEntity implements IHomeEntity {
    private List<SalesTopicBean> bannerList;
    private List<SalesTopicBean> salesTopicBeanList;
    private List<FlashSaleBean> flashSaleList;
    private List<RecommendBean> recommendList;
    private List<ServiceListBean> serviceList;
    private List<BargainBean> bargainList;
    private List<BeauticianBean> beauticianList;
    private String userMessageContent;
    private String messageUrl;
    private String spikeIsOpen;
    private String spikeStartTime;
    private String spikeEndTime;

    @Override
    public boolean showUserMessage() {
        return userMessageContent != null && !userMessageContent.isEmpty();
    }

    @Override
    public boolean showSpikeStartTime() {
        return spikeStartTime != null && !spikeStartTime.isEmpty();
    }

    @Override
    public boolean showSpikeEndTime() {
        return spikeEndTime != null && !spikeEndTime.isEmpty();
    }

    @Override
    public List<ISalesTopicBean> getBannerList() {
        return (List) bannerList;
    }

    @Override
    public List<ISalesTopicBean> getSalesTopicBeanList() {
        return (List) salesTopicBeanList;
    }

    @Override
    public List<IFlashSaleBean> getFlashSaleList() {
        return (List) flashSaleList;
    }

    @Override
    public List<IRecommendBean> getRecommendList() {
        return (List) recommendList;
    }

    @Override
    public List<IServiceListBean> getServiceList() {
        return (List) serviceList;
    }

    @Override
    public List<IBargainListBean> getBargainList() {
        return (List) bargainList;
    }

    @Override
    public List<IBeauticianListBean> getBeauticianList() {
        return (List) beauticianList;
    }

    @Override
    public String getUserMessageContent() {
        return userMessageContent;
    }

    @Override
    public String getMessageUrl() {
        return messageUrl;
    }

    @Override
    public String getSpikeIsOpen() {
        return spikeIsOpen;
    }

    @Override
    public String getSpikeStartTime() {
        return spikeStartTime;
    }

    @Override
    public String getSpikeEndTime() {
        return spikeEndTime;
    }

    public static class SalesTopicBean implements IHomeEntity.ISalesTopicBean {
        private String imageUrl;
        private String topicUrl;

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public String getTopicUrl() {
            return topicUrl;
        }
    }

    public static class FlashSaleBean extends TagBean implements IHomeEntity.IFlashSaleBean {
        private String serId;
        private String imageUrl;
        private String serviceName;
        private String serReserveNum;
        private String sellingPrice;
        private String marketPrice;
        private String activeTag;

        @Override
        public String getSerId() {
            return serId;
        }

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public String getServiceName() {
            return serviceName;
        }

        @Override
        public String getSerReserveNum() {
            return serReserveNum;
        }

        @Override
        public String getSellingPrice() {
            return sellingPrice;
        }

        @Override
        public String getMarketPrice() {
            return marketPrice;
        }

        @Override
        public String getActiveTag() {
            return activeTag;
        }
    }

    public static class RecommendBean extends TagBean implements IHomeEntity.IRecommendBean {
        private String serviceImg;
        private String serviceName;
        private String price;
        private String oldPrice;
        private String reservationCount;
        private String activeTag;

        @Override
        public String getServiceImg() {
            return serviceImg;
        }

        @Override
        public String getServiceName() {
            return serviceName;
        }

        @Override
        public String getPrice() {
            return price;
        }

        @Override
        public String getOldPrice() {
            return oldPrice;
        }

        @Override
        public String getReservationCount() {
            return reservationCount;
        }

        @Override
        public String getActiveTag() {
            return activeTag;
        }
    }

    public static class ServiceListBean implements IHomeEntity.IServiceListBean {
        private String serTitle;
        private String industryId;

        @Override
        public String getSerTitle() {
            return serTitle;
        }

        @Override
        public String getIndustryId() {
            return industryId;
        }

        private List<ServiceBean> list;
        /** "1": online only, "2": direct only, "0": both kinds */
        private String serviceType;

        @Override
        public List<IHomeEntity.IServiceListItemBean> getList() {
            return (List) list;
        }

        @Override
        public boolean isOnlyOnline() {
            return "1".equals(serviceType);
        }

        @Override
        public boolean isOnlyDirect() {
            return "2".equals(serviceType);
        }

        @Override
        public boolean isAllType() {
            return "0".equals(serviceType);
        }
    }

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

        @Override
        public String getServiceCover() {
            return serviceCover;
        }

        @Override
        public String getServiceName() {
            return serviceName;
        }

        @Override
        public String getSerTag() {
            return serTag;
        }

        @Override
        public String getOriginalPrice() {
            return originalPrice;
        }

        @Override
        public String getReservePrice() {
            return reservePrice;
        }

        @Override
        public String getReserveState() {
            return reserveState;
        }

        @Override
        public String getLimitPurchases() {
            return limitPurchases;
        }

        @Override
        public String getCollageTypeStr() {
            return collageTypeStr;
        }

        @Override
        public String getCollagePersionStr() {
            return collagePersionStr;
        }

        /** "1": bargain, "2": collage (group buying) */
        private String type;

        @Override
        public boolean isBargain() {
            return "1".equals(type);
        }

        @Override
        public boolean isCollage() {
            return "2".equals(type);
        }

        @Override
        public String getTypeText() {
            return isBargain() ? "砍价" : isCollage() ? "拼团" : "";
        }
    }

    public static class BeauticianBean implements IHomeEntity.IBeauticianListBean {
        private String imageUrl;
        private String appBrand;
        private String btName;
        private String score;
        private String reserveNum;

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public String getAppBrand() {
            return appBrand;
        }

        @Override
        public String getBtName() {
            return btName;
        }

        @Override
        public String getScore() {
            return score;
        }

        @Override
        public String getReserveNum() {
            return reserveNum;
        }
    }
}
