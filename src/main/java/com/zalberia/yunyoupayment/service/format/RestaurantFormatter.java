/*
 * Converts a restaurant notice, given as a fastjson object, into a LeaderBusinessBean of type
 * RESTAURANT. The JSON is bound to RestaurantInfo, and then the name, image and id are copied. The
 * contact information becomes the description, and the exclusive flag is read from the notice.
 */
package com.zalberia.yunyoupayment.service.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.yunyoupayment.adapter.bean.LeaderBusinessBean;
import com.zalberia.yunyoupayment.enums.ArticleType;

public class RestaurantFormatter implements NoticeFormatter<com.alibaba.fastjson.JSONObject , LeaderBusinessBean> {
    @Override
    public LeaderBusinessBean formatData(com.alibaba.fastjson.JSONObject raw) {
        RestaurantInfo info = raw.toJavaObject(RestaurantInfo.class);
        LeaderBusinessBean bean = new LeaderBusinessBean();
        // The bean's description holds the contact information, as the notice has no separate
        // description field.
        bean.setDescription(info.getContactInformation());
        // This false is overwritten by the exclusive check further down, so the final flag comes
        // from the notice alone.
        bean.setExclusive(false);
        bean.setName(info.getRestaurantName());
        bean.setImage(info.getRestaurantImage());
        bean.setId(info.getRestaurantId());
        bean.setType(ArticleType.RESTAURANT);
        // Only the exact string "1" counts as exclusive; null, "0", "true" or any other value
        // gives false, because the check compares against the literal.
        bean.setExclusive("1".equals(info.getExclusive()));
        return bean;
    }

    /**
     * Holds a restaurant notice as it arrives in the JSON, with the exclusive flag kept as a
     * string; absent keys leave fields null.
     */
    public static class RestaurantInfo {
        private String exclusive;
        private String noticeType;
        private String restaurantName;
        private String restaurantId;
        private String restaurantImage;
        private String contactInformation;

        public String getExclusive() {
            return exclusive;
        }

        public void setExclusive(String exclusive) {
            this.exclusive = exclusive;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public String getRestaurantName() {
            return restaurantName;
        }

        public void setRestaurantName(String restaurantName) {
            this.restaurantName = restaurantName;
        }

        public String getRestaurantId() {
            return restaurantId;
        }

        public void setRestaurantId(String restaurantId) {
            this.restaurantId = restaurantId;
        }

        public String getRestaurantImage() {
            return restaurantImage;
        }

        public void setRestaurantImage(String restaurantImage) {
            this.restaurantImage = restaurantImage;
        }

        public String getContactInformation() {
            return contactInformation;
        }

        public void setContactInformation(String contactInformation) {
            this.contactInformation = contactInformation;
        }
    }
}
