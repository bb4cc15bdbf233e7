/*
 * Turns one news or strategy record, a fastjson object, into a list entry: the record is bound to
 * the NewsInfo bean first, and its four fields are then copied onto a new LeaderBusinessBean with
 * the information type set.
 */
package com.zalberia.yunyoupayment.service.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.yunyoupayment.adapter.bean.LeaderBusinessBean;
import com.zalberia.yunyoupayment.enums.ArticleType;

/**
 * Builds a news or travel-strategy entry of type ArticleType.INFORMATION_STRATEGY_ETC; it opens as
 * a web page and is never marked exclusive.
 */
public class InformationStrategyFormatter implements NoticeFormatter<com.alibaba.fastjson.JSONObject , LeaderBusinessBean> {
    @Override
    public LeaderBusinessBean formatData(com.alibaba.fastjson.JSONObject raw) {
        // fastjson fills NewsInfo through its setters by key name, so the key newsTitle fills
        // newsTitle; a key the record lacks leaves its field null, and that null is copied onto
        // the bean unchanged.
        NewsInfo info = raw.toJavaObject(NewsInfo.class);
        LeaderBusinessBean bean = new LeaderBusinessBean();
        bean.setDescription(info.getNewsIntroduction());
        bean.setExclusive(false);
        // The article's title takes the name slot, which a brand entry fills with the brand name.
        bean.setName(info.getNewsTitle());
        bean.setImage(info.getNewsImage());
        bean.setId(info.getNewsId());
        bean.setType(ArticleType.INFORMATION_STRATEGY_ETC);
        return bean;
    }

    /**
     * Public and static with a no-argument constructor and setter for each property, so fastjson
     * can create and fill it; renaming a setter changes the key it reads.
     */
    public static class NewsInfo {
        private String newsId;
        private String newsTitle;
        private String newsImage;
        private String newsIntroduction;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getNewsImage() {
            return newsImage;
        }

        public void setNewsImage(String newsImage) {
            this.newsImage = newsImage;
        }

        public String getNewsIntroduction() {
            return newsIntroduction;
        }

        public void setNewsIntroduction(String newsIntroduction) {
            this.newsIntroduction = newsIntroduction;
        }
    }
}
