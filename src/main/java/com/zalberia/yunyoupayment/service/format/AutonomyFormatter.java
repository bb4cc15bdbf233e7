/*
 * Converts an autonomy notice, given as a fastjson object, into a LeaderNoticeBean with its title
 * and with its release and request times formatted to minute precision by DateUtils. The JSON is
 * first bound to AutonomyInfo. Its two times are boxed Long values, so an absent key reads as null
 * rather than 0.
 */
package com.zalberia.yunyoupayment.service.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.yunyoupayment.adapter.bean.LeaderNoticeBean;

public class AutonomyFormatter implements NoticeFormatter<com.alibaba.fastjson.JSONObject , LeaderNoticeBean> {
    @Override
    public LeaderNoticeBean formatData(com.alibaba.fastjson.JSONObject raw) {
        AutonomyInfo info = raw.toJavaObject(AutonomyInfo.class);
        LeaderNoticeBean bean = new LeaderNoticeBean();
        bean.setTitle(info.getAutonomyTitle());
        bean.setReleaseTime(DateUtils.formatDateMinutes(info.getReleaseTime()));
        // A request time that is null or 0 counts as not set: the bean's request time is left
        // untouched rather than formatting a zero.
        if (info.getRequestTime() != null && info.getRequestTime() != 0) {
            bean.setRequestTime(DateUtils.formatDateMinutes(info.getRequestTime()));
        }
        return bean;
    }

    /**
     * Binding target for the notice JSON. The notice type and id are carried, but formatData reads
     * only the title and the two times.
     */
    public static class AutonomyInfo {
        private String noticeType;
        private String autonomyTitle;
        private String autonomyId;
        private Long releaseTime;
        private Long requestTime;

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public String getAutonomyTitle() {
            return autonomyTitle;
        }

        public void setAutonomyTitle(String autonomyTitle) {
            this.autonomyTitle = autonomyTitle;
        }

        public String getAutonomyId() {
            return autonomyId;
        }

        public void setAutonomyId(String autonomyId) {
            this.autonomyId = autonomyId;
        }

        public Long getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(Long releaseTime) {
            this.releaseTime = releaseTime;
        }

        public Long getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(Long requestTime) {
            this.requestTime = requestTime;
        }
    }
}
