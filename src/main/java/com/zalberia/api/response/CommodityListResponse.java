/*
 * Paged commodity list in which PageResult is parameterised with CommodityItem, one entry per
 * product. Each item carries an id, a name, a small and a big image URL, a direct-mail price, a
 * self-support price and a currency field. Prices are strings, so any comparison or total needs
 * parsing first. Paging behaviour comes from PageResult.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.PageResult;

public class CommodityListResponse extends PageResult<CommodityListResponse.CommodityItem> {

    /**
     * Static nested, so it can be built without a CommodityListResponse instance. Every field is
     * null until set.
     */
    public static class CommodityItem {

        /**
         * 小圖
         */
        private String commoditySmallImage;

        /**
         * 商品id
         */
        private String commodityId;

        /**
         * 商品名稱
         */
        private String commodityName;

        /**
         * 大圖
         */
        private String commodityBigImage;

        /**
         * 直郵價
         */
        private String directMailPrice;

        /**
         * 自營價
         */
        private String selfSupportPrice;

        /**
         * 币种
         */
        private String currency;

        public String getCommoditySmallImage() {
            return commoditySmallImage;
        }

        public void setCommoditySmallImage(String commoditySmallImage) {
            this.commoditySmallImage = commoditySmallImage;
        }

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

        public String getCommodityBigImage() {
            return commodityBigImage;
        }

        public void setCommodityBigImage(String commodityBigImage) {
            this.commodityBigImage = commodityBigImage;
        }

        /**
         * directMailPrice and selfSupportPrice are separate strings. Nothing here picks one or
         * checks that they parse.
         */
        public String getDirectMailPrice() {
            return directMailPrice;
        }

        public void setDirectMailPrice(String directMailPrice) {
            this.directMailPrice = directMailPrice;
        }

        public String getSelfSupportPrice() {
            return selfSupportPrice;
        }

        public void setSelfSupportPrice(String selfSupportPrice) {
            this.selfSupportPrice = selfSupportPrice;
        }

        /**
         * The currency is stored per item, so two items on the same page can report different
         * currencies.
         */
        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
