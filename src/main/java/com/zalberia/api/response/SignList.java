/*
 * Wraps a list of Sign entries for one response. The list is stored and returned by reference.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

import java.util.List;

public class SignList extends ApiResponse{

    /**
     * Null until set, not an empty list.
     */
    private List<Sign> signArray;

    public List<Sign> getSignArray() {
        return signArray;
    }

    public void setSignArray(List<Sign> signArray) {
        this.signArray = signArray;
    }

    /**
     * A tag with a name, id, color and description, all strings. It is a separate type from
     * CommodityDetail.CommoditySign, which has only the name and id.
     */
    public static class Sign{
        private String signName;
        private  String signId;
        /**
         * The color is kept as text; no format such as a hex code is checked or parsed.
         */
        private  String signColor;
        private String description;

        public String getSignName() {
            return signName;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

        public String getSignId() {
            return signId;
        }

        public void setSignId(String signId) {
            this.signId = signId;
        }

        public String getSignColor() {
            return signColor;
        }

        public void setSignColor(String signColor) {
            this.signColor = signColor;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
