/*
 * Converts an attractions-group notice, given as a fastjson object, into a LeaderCommodityBean.
 * The JSON is bound to AttractionsGroupInfo, and then the name, the id and a price line are copied
 * over. The picture comes from a bundled drawable rather than a URL.
 */
package com.zalberia.yunyoupayment.service.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LeaderCommodityBean;

/**
 * Builds an attractions-group entry that is not bought in advance and is not goods, unlike
 * CommodityFormatter, whose entries are goods.
 */
public class AttractionsGroupFormatter implements NoticeFormatter<com.alibaba.fastjson.JSONObject , LeaderCommodityBean> {
    @Override
    public LeaderCommodityBean formatData(com.alibaba.fastjson.JSONObject raw) {
        // toJavaObject fills AttractionsGroupInfo through its setters by matching JSON keys to
        // property names, so a key absent from the JSON leaves that field null.
        AttractionsGroupInfo info = raw.toJavaObject(AttractionsGroupInfo.class);
        LeaderCommodityBean bean = new LeaderCommodityBean();
        bean.setBuyInAdvance(false);
        bean.setName(info.getAttractionsGroupName());
        bean.setImageUrl("");
        // The picture is a bundled drawable resource, as the notice has no image field to read a
        // URL from.
        bean.setImageRes(R.drawable.buy_attractions);
        bean.setGoods(false);
        // The price text wraps the formatted amount in a prefix and a suffix: if
        // StringUtils.formatAmount returns "128.00", the money shown is "¥128.00/人".
        bean.setMoney("¥" + StringUtils.formatAmount(info.getAttractionsGroupPrice()) + "/人");
        bean.setId(info.getAttractionsGroupId());
        return bean;
    }

    /**
     * Holds the fields of an attractions-group notice as they arrive in the JSON. Only the name,
     * price and id are read by formatData, and the price stays a string until
     * StringUtils.formatAmount formats it.
     */
    public static class AttractionsGroupInfo{
        private String noticeType;
        private String attractionsGroupName;
        private String attractionsGroupPrice;
        private String attractionsGroupId;
        private String payNum;
        private String signUpNum;
        private String unitPrice;

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public String getAttractionsGroupName() {
            return attractionsGroupName;
        }

        public void setAttractionsGroupName(String attractionsGroupName) {
            this.attractionsGroupName = attractionsGroupName;
        }

        public String getAttractionsGroupPrice() {
            return attractionsGroupPrice;
        }

        public void setAttractionsGroupPrice(String attractionsGroupPrice) {
            this.attractionsGroupPrice = attractionsGroupPrice;
        }

        public String getAttractionsGroupId() {
            return attractionsGroupId;
        }

        public void setAttractionsGroupId(String attractionsGroupId) {
            this.attractionsGroupId = attractionsGroupId;
        }

        public String getPayNum() {
            return payNum;
        }

        public void setPayNum(String payNum) {
            this.payNum = payNum;
        }

        public String getSignUpNum() {
            return signUpNum;
        }

        public void setSignUpNum(String signUpNum) {
            this.signUpNum = signUpNum;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
