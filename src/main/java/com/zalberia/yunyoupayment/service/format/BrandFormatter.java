/*
 * Turns one brand record, a fastjson object, into a list entry: the record is bound to the
 * BrandInfo bean first, and its four fields are then copied onto a new LeaderBusinessBean with the
 * brand type set.
 */
package com.zalberia.yunyoupayment.service.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.yunyoupayment.adapter.bean.LeaderBusinessBean;
import com.zalberia.yunyoupayment.enums.ArticleType;

/**
 * Builds a brand entry of type ArticleType.BRAND; it opens as a web page and is never marked
 * exclusive.
 */
public class BrandFormatter implements NoticeFormatter<com.alibaba.fastjson.JSONObject , LeaderBusinessBean> {
    @Override
    public LeaderBusinessBean formatData(com.alibaba.fastjson.JSONObject raw) {
        // fastjson fills BrandInfo through its setters by key name, so the key brandName fills
        // brandName; a key the record lacks leaves its field null, and that null is copied onto
        // the bean unchanged.
        BrandInfo info = raw.toJavaObject(BrandInfo.class);
        LeaderBusinessBean bean = new LeaderBusinessBean();
        bean.setDescription(info.getBrandIntroduction());
        bean.setExclusive(false);
        bean.setName(info.getBrandName());
        bean.setImage(info.getBrandImage());
        bean.setId(info.getBrandId());
        // Only this type sets the entry apart from one built by InformationStrategyFormatter,
        // which fills the bean the same way.
        bean.setType(ArticleType.BRAND);
        return bean;
    }

    /**
     * Public and static with a no-argument constructor and setter for each property, so fastjson
     * can create and fill it; renaming a setter changes the key it reads.
     */
    public static class BrandInfo {
        private String brandId;
        private String brandName;
        private String brandImage;
        private String brandIntroduction;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandImage() {
            return brandImage;
        }

        public void setBrandImage(String brandImage) {
            this.brandImage = brandImage;
        }

        public String getBrandIntroduction() {
            return brandIntroduction;
        }

        public void setBrandIntroduction(String brandIntroduction) {
            this.brandIntroduction = brandIntroduction;
        }
    }
}
