/*
 * Fills PageResult with MessageItem as its element type, so paging comes from PageResult and this
 * class adds only the item shape. A MessageItem is flat: one record carries every kind of target
 * id side by side, for a toilet, attraction, news item, brand, restaurant, shop, commodity and
 * attraction group. The ids are strings that stay null when absent, while read, noticeType and
 * informationShop are ints that read 0.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.PageResult;

/**
 * One page of the user's messages.
 */
public class MessageListResponse extends PageResult<MessageListResponse.MessageItem> {

    /**
     * One message. noticeType is an ArticleType id and says which of the target ids is set; read is
     * 1 once read; messageTime is in epoch milliseconds.
     */
    public static class MessageItem {

        /**
         * The id MarkReadRequest sends as messageId to mark this message read.
         */
        private String messageId;
        private String messageContext;
        /**
         * A long, because a millisecond count such as 1,700,000,000,000 is far past the int
         * maximum of 2,147,483,647.
         */
        private long messageTime;
        /**
         * An int, so an unset value reads 0, which counts as unread since only 1 means read.
         */
        private int read;
        private int noticeType;
        /**
         * Ids that noticeType does not point at stay null, so a reader should fetch only the one
         * it names.
         */
        private String toiletId;
        private String attractionsId;
        private String newsId;
        private String brandId;
        private String restaurantId;
        private String shopId;
        /**
         * informationShop is an int beside the string ids, so it reads 0, not null, when absent.
         */
        private int informationShop;
        private String commodityId;
        /**
         * The same id PaymentRequest sets as attractionsGroupId when it pays for attraction
         * tickets.
         */
        private String attractionsGroupId;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getMessageContext() {
            return messageContext;
        }

        public void setMessageContext(String messageContext) {
            this.messageContext = messageContext;
        }

        public long getMessageTime() {
            return messageTime;
        }

        public void setMessageTime(long messageTime) {
            this.messageTime = messageTime;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public String getToiletId() {
            return toiletId;
        }

        public void setToiletId(String toiletId) {
            this.toiletId = toiletId;
        }

        public String getAttractionsId() {
            return attractionsId;
        }

        public void setAttractionsId(String attractionsId) {
            this.attractionsId = attractionsId;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getRestaurantId() {
            return restaurantId;
        }

        public void setRestaurantId(String restaurantId) {
            this.restaurantId = restaurantId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getInformationShop() {
            return informationShop;
        }

        public void setInformationShop(int informationShop) {
            this.informationShop = informationShop;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getAttractionsGroupId() {
            return attractionsGroupId;
        }

        public void setAttractionsGroupId(String attractionsGroupId) {
            this.attractionsGroupId = attractionsGroupId;
        }
    }
}
