/*
 * Converts a sign-status notice, given as a fastjson object, into a LeaderAggregateBean carrying
 * two flags and the set id. The JSON is bound to SignStatusInfo, in which signStatus is an int but
 * setState is a string. The two flags are therefore tested in different ways.
 */
package com.zalberia.yunyoupayment.service.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.yunyoupayment.adapter.bean.LeaderAggregateBean;

public class SignStatusFormatter implements NoticeFormatter<com.alibaba.fastjson.JSONObject , LeaderAggregateBean> {
    @Override
    public LeaderAggregateBean formatData(com.alibaba.fastjson.JSONObject raw) {
        SignStatusInfo info = raw.toJavaObject(SignStatusInfo.class);
        LeaderAggregateBean bean = new LeaderAggregateBean();
        // signStatus is a primitive int, so a missing key leaves it 0 and the bean reads as not
        // signed; only the value 1 marks it signed.
        bean.setSigned(info.getSignStatus() == 1);
        // setState is a string, so active is true only for exactly "1"; a null from an absent key
        // gives false.
        bean.setActive("1".equals(info.getSetState()));
        bean.setId(info.getSetId());
        return bean;
    }

    /**
     * Holds a sign-status notice as it arrives in the JSON; releaseTime, groupNum and setNum are
     * carried but not read by formatData.
     */
    public static class SignStatusInfo {
        private int signStatus;
        private String noticeType;
        private String setId;
        private String setState;
        private String releaseTime;
        private String groupNum;
        private String setNum;

        public int getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public String getSetId() {
            return setId;
        }

        public void setSetId(String setId) {
            this.setId = setId;
        }

        public String getSetState() {
            return setState;
        }

        public void setSetState(String setState) {
            this.setState = setState;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getSetNum() {
            return setNum;
        }

        public void setSetNum(String setNum) {
            this.setNum = setNum;
        }

        public String getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(String groupNum) {
            this.groupNum = groupNum;
        }
    }
}
