/*
 * Converts a scenic-spot notice, given as a fastjson object, into a LeaderBusinessBean of type
 * SCENIC_SPOT. The JSON is bound to ScenicSpotInfo, and then the attraction's name, image and id
 * are copied. Its introduction becomes the description.
 */
package com.zalberia.yunyoupayment.service.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.yunyoupayment.adapter.bean.LeaderBusinessBean;
import com.zalberia.yunyoupayment.enums.ArticleType;

public class ScenicSpotFormatter implements NoticeFormatter<com.alibaba.fastjson.JSONObject , LeaderBusinessBean> {
    @Override
    public LeaderBusinessBean formatData(com.alibaba.fastjson.JSONObject raw) {
        // toJavaObject fills ScenicSpotInfo through its setters by matching JSON keys to property
        // names, so a missing key leaves that field null and the bean gets null for it.
        ScenicSpotInfo info = raw.toJavaObject(ScenicSpotInfo.class);
        LeaderBusinessBean bean = new LeaderBusinessBean();
        bean.setDescription(info.getIntroduction());
        // Scenic spots are never exclusive here: the flag is fixed to false, unlike restaurants
        // and shops, which read it from the notice.
        bean.setExclusive(false);
        bean.setName(info.getAttractionsName());
        bean.setImage(info.getAttractionsImage());
        bean.setId(info.getAttractionsId());
        bean.setType(ArticleType.SCENIC_SPOT);
        return bean;
    }

    /**
     * Holds a scenic-spot notice as it arrives in the JSON. The English name, recommend value and
     * notice type are carried, but formatData reads only the id, name, introduction and image.
     */
    public static class ScenicSpotInfo {
        private String noticeType;
        private String attractionsId;
        private String attractionsName;
        private String attractionsNameEn;
        private String introduction;
        private String attractionsImage;
        private String recommend;

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public String getAttractionsId() {
            return attractionsId;
        }

        public void setAttractionsId(String attractionsId) {
            this.attractionsId = attractionsId;
        }

        public String getAttractionsName() {
            return attractionsName;
        }

        public void setAttractionsName(String attractionsName) {
            this.attractionsName = attractionsName;
        }

        public String getAttractionsNameEn() {
            return attractionsNameEn;
        }

        public void setAttractionsNameEn(String attractionsNameEn) {
            this.attractionsNameEn = attractionsNameEn;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getAttractionsImage() {
            return attractionsImage;
        }

        public void setAttractionsImage(String attractionsImage) {
            this.attractionsImage = attractionsImage;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }
    }
}
