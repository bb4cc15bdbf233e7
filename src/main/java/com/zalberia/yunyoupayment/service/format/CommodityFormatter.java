/*
 * Converts a goods notice, given as a fastjson object, into a LeaderCommodityBean marked as goods.
 * The JSON is bound to CommodityInfo, and then the price, name, small image and id are copied
 * over. The price line comes from MoneyUtils, which is given both the price string and the
 * notice's currency.
 */
package com.zalberia.yunyoupayment.service.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.common.utils.MoneyUtils;
import com.zalberia.yunyoupayment.adapter.bean.LeaderCommodityBean;

/**
 * Builds a goods entry that is not bought in advance.
 */
public class CommodityFormatter implements NoticeFormatter<com.alibaba.fastjson.JSONObject , LeaderCommodityBean> {
    @Override
    public LeaderCommodityBean formatData(com.alibaba.fastjson.JSONObject raw) {
        // toJavaObject fills CommodityInfo through its setters by matching JSON keys to property
        // names; absent keys leave the matching field null.
        CommodityInfo info = raw.toJavaObject(CommodityInfo.class);
        LeaderCommodityBean bean = new LeaderCommodityBean();
        bean.setBuyInAdvance(false);
        // Any exception from formatting the price is caught and its stack trace printed. The money
        // field then stays unset, while the name, image, goods flag and id are still filled and
        // the bean is still returned.
        try {
            bean.setMoney(MoneyUtils.formatWithPrefix(info.getCommodityPrice(), info.getCurrency()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean.setName(info.getCommodityName());
        // The entry uses the small image; the full-size commodityImage from the notice is not
        // copied.
        bean.setImageUrl(info.getCommoditySmallImage());
        bean.setGoods(true);
        bean.setId(info.getCommodityId());
        return bean;
    }

    /**
     * Holds a goods notice as it arrives in the JSON, with price and currency kept as strings
     * until MoneyUtils formats them. The subtitle, full image and notice type are carried but not
     * read by formatData.
     */
    public static class CommodityInfo {
        private String commoditySmallImage;
        private String currency;
        private String noticeType;
        private String commodityId;
        private String commodityName;
        private String commoditySubtitle;
        private String commodityImage;
        private String commodityPrice;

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

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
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

        public String getCommoditySubtitle() {
            return commoditySubtitle;
        }

        public void setCommoditySubtitle(String commoditySubtitle) {
            this.commoditySubtitle = commoditySubtitle;
        }

        public String getCommodityImage() {
            return commodityImage;
        }

        public void setCommodityImage(String commodityImage) {
            this.commodityImage = commodityImage;
        }

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(String commodityPrice) {
            this.commodityPrice = commodityPrice;
        }
    }
}
