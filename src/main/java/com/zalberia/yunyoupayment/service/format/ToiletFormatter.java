/*
 * Converts a toilet notice, given as a fastjson object, into a LeaderToiletBean. The JSON is bound
 * to ToiletInfo, and then the toilet's name becomes the title, its position string becomes the
 * marker, and its id is copied.
 */
package com.zalberia.yunyoupayment.service.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.yunyoupayment.adapter.bean.LeaderToiletBean;

public class ToiletFormatter implements NoticeFormatter<com.alibaba.fastjson.JSONObject , LeaderToiletBean> {
    @Override
    public LeaderToiletBean formatData(com.alibaba.fastjson.JSONObject raw) {
        // toJavaObject fills ToiletInfo through its setters by matching JSON keys to property
        // names, so a missing key leaves the title, marker or id null.
        ToiletInfo info = raw.toJavaObject(ToiletInfo.class);
        LeaderToiletBean bean = new LeaderToiletBean();
        bean.setTitle(info.getToiletName());
        bean.setMarker(info.getToiletPosition());
        bean.setId(info.getToiletId());
        return bean;
    }

   /**
    * Holds a toilet notice as it arrives in the JSON; the position is kept as an unparsed string
    * and passed to the marker as is.
    */
   public static class ToiletInfo{
       private String noticeType;
       private String toiletId;
       private String toiletName;
       private String toiletPosition;

       public String getNoticeType() {
           return noticeType;
       }

       public void setNoticeType(String noticeType) {
           this.noticeType = noticeType;
       }

       public String getToiletName() {
           return toiletName;
       }

       public void setToiletName(String toiletName) {
           this.toiletName = toiletName;
       }

       public String getToiletId() {
           return toiletId;
       }

       public void setToiletId(String toiletId) {
           this.toiletId = toiletId;
       }

       public String getToiletPosition() {
           return toiletPosition;
       }

       public void setToiletPosition(String toiletPosition) {
           this.toiletPosition = toiletPosition;
       }
   }
}
