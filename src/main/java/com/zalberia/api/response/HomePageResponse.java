/*
 * Maps the home page reply into three lists: banners, topic pictures and sections. BannerImage,
 * TopicImage, LinkItem and LinkEntry extend ItemTag and so carry whatever it adds; CommodityItem
 * alone does not. Each section holds both a list of LinkEntry and a list of CommodityItem, and
 * every getter returns the stored list, not a copy.
 */
package com.zalberia.api.response;

import com.zalberia.api.entity.ItemTag;
import com.zalberia.common.net.ApiResponse;

import java.util.List;

/**
 * The shopping home page: banners, topic pictures (used three at a time) and the sections of
 * linkList.
 */
public class HomePageResponse extends ApiResponse {

    private List<BannerImage> bigImageList;
    /**
     * When the pictures are taken three at a time, 7 of them give two full groups and one left
     * over, so a caller must handle a short last group.
     */
    private List<TopicImage> topicImageList;
    /**
     * This has the same name as LinkItem.linkList but a different element type: here each element
     * is a whole section, there each is a LinkEntry.
     */
    private List<LinkItem> linkList;

    public List<BannerImage> getBigImageList() {
        return bigImageList;
    }

    public void setBigImageList(List<BannerImage> bigImageList) {
        this.bigImageList = bigImageList;
    }

    public List<TopicImage> getTopicImageList() {
        return topicImageList;
    }

    public void setTopicImageList(List<TopicImage> topicImageList) {
        this.topicImageList = topicImageList;
    }

    public List<LinkItem> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<LinkItem> linkList) {
        this.linkList = linkList;
    }

    /**
     * BannerImage and TopicImage have the same shape, an ItemTag plus one image string, yet they
     * are distinct types, so the compiler keeps the two lists apart.
     */
    public static class BannerImage extends ItemTag {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    public static class TopicImage extends ItemTag {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * One section of the home page; type is an ItemType value and says which lists it uses.
     */
    public static class LinkItem extends ItemTag {

        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int type;
        private String image;
        private String title;
        /**
         * Either list may be null when unset, because nothing here makes an empty one.
         */
        private List<LinkEntry> linkList;
        private List<CommodityItem> commodityList;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<LinkEntry> getLinkList() {
            return linkList;
        }

        public void setLinkList(List<LinkEntry> linkList) {
            this.linkList = linkList;
        }

        public List<CommodityItem> getCommodityList() {
            return commodityList;
        }

        public void setCommodityList(List<CommodityItem> commodityList) {
            this.commodityList = commodityList;
        }

        /**
         * LinkEntry pairs an image with its linkTitle on top of ItemTag.
         */
        public static class LinkEntry extends ItemTag {

            private String image;
            /**
             * linkTitle is the caption of one entry, while title above belongs to the whole
             * section.
             */
            private String linkTitle;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLinkTitle() {
                return linkTitle;
            }

            public void setLinkTitle(String linkTitle) {
                this.linkTitle = linkTitle;
            }
        }

        /**
         * Unlike the other element types here, CommodityItem does not extend ItemTag, so it
         * carries only its five strings.
         */
        public static class CommodityItem {

            private String commodityId;
            private String commodityName;
            /**
             * The price is a string beside currency; parse it before comparing or adding prices.
             */
            private String commodityPrice;
            private String commoditySmallImage;
            private String currency;

            public String getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCommodityPrice() {
                return commodityPrice;
            }

            public void setCommodityPrice(String commodityPrice) {
                this.commodityPrice = commodityPrice;
            }

            public String getCommoditySmallImage() {
                return commoditySmallImage;
            }

            public void setCommoditySmallImage(String commoditySmallImage) {
                this.commoditySmallImage = commoditySmallImage;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }
        }
    }
}
