/*
 * Fixes PageResult's element type to the nested Toilet class, so each page element is a Toilet
 * row.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.PageResult;

public class ToiletList extends PageResult<ToiletList.Toilet> {

    /**
     * A plain row with an id, a name and a position, all strings. The position is one unparsed
     * string, so no coordinates are extracted here.
     */
    public static class Toilet {

        private String toiletId;
        /**
         * 厕所名字
         */
        private String toiletName;
        /**
         * 厕所位置
         */
        private String toiletPosition;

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
