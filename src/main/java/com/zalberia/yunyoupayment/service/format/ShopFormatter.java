/*
 * Converts a shop notice, given as a fastjson object, into a LeaderBusinessBean of type
 * SHOPPING_MALL. The JSON is bound to ShopInfo, whose flags arrive as strings. formatData turns
 * each flag into a boolean by comparing it with "1", and copies the name, image, id and
 * classification description across.
 */
package com.zalberia.yunyoupayment.service.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.yunyoupayment.adapter.bean.LeaderBusinessBean;
import com.zalberia.yunyoupayment.enums.ArticleType;

public class ShopFormatter implements NoticeFormatter<com.alibaba.fastjson.JSONObject , LeaderBusinessBean> {
    @Override
    public LeaderBusinessBean formatData(com.alibaba.fastjson.JSONObject jsonObject) {
        // toJavaObject fills ShopInfo through its setters by matching JSON keys to property names;
        // missing string keys stay null and a missing noticeType stays 0.
        ShopInfo info = jsonObject.toJavaObject(ShopInfo.class);
        LeaderBusinessBean bean = new LeaderBusinessBean();
        // Each flag is true only for the exact string "1": a null from an absent key, "0" or
        // "true" all give false. For example, isSign "1" and directMail "0" set sign to true and
        // directMail to false.
        bean.setSign("1".equals(info.getIsSign()));
        bean.setDirectMail("1".equals(info.getDirectMail()));
        bean.setSelfSupport("1".equals(info.getSelfSupport()));
        bean.setDescription(info.getClassificationDescription());
        // The bean's exclusive flag is taken from the notice's advanceBuy value, not from a field
        // named exclusive as it is for restaurants.
        bean.setExclusive("1".equals(info.getAdvanceBuy()));
        bean.setName(info.getShopName());
        bean.setImage(info.getShopImage());
        bean.setId(info.getShopId());
        bean.setType(ArticleType.SHOPPING_MALL);
        bean.setInformationShop("1".equals(info.getInformationShop()));
        return bean;
    }

    /**
     * Holds a shop notice as it arrives in the JSON, with every flag as a string; noticeType alone
     * is an int, and formatData does not read it.
     */
    public static class ShopInfo{
        private String advanceBuy;
        private String classificationDescription;
        private String directMail;
        private String informationShop;
        private String isSign;
        private String shopId;
        private String shopImage;
        private String shopName;
        private String selfSupport;
        private int noticeType;

        public String getDirectMail() {
            return directMail;
        }

        public void setDirectMail(String directMail) {
            this.directMail = directMail;
        }

        public String getSelfSupport() {
            return selfSupport;
        }

        public void setSelfSupport(String selfSupport) {
            this.selfSupport = selfSupport;
        }

        public String getIsSign() {
            return isSign;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        public String getInformationShop() {
            return informationShop;
        }

        public void setInformationShop(String informationShop) {
            this.informationShop = informationShop;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getAdvanceBuy() {
            return advanceBuy;
        }

        public void setAdvanceBuy(String advanceBuy) {
            this.advanceBuy = advanceBuy;
        }

        public String getShopImage() {
            return shopImage;
        }

        public void setShopImage(String shopImage) {
            this.shopImage = shopImage;
        }

        public String getClassificationDescription() {
            return classificationDescription;
        }

        public void setClassificationDescription(String classificationDescription) {
            this.classificationDescription = classificationDescription;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }
}
