/*
 * Holds a version string and a flat list of Region rows. Each row carries its own id and name, a
 * parent id string, a level, an int code with its parent's int code, a sort value and a JP name.
 * No tree is built here: a caller must link the rows through the parent fields and order them by
 * regionSort. The int fields read 0 when unset, which cannot be told apart from a real 0.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

import java.util.List;

public class RegionData extends ApiResponse {
    /**
     * Kept as an opaque string; nothing in this class compares or increments it.
     */
    private String regionVersion;
    private List<Region> regionList;

    public String getRegionVersion() {
        return regionVersion;
    }

    public void setRegionVersion(String regionVesion) {
        this.regionVersion = regionVesion;
    }

    public List<Region> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<Region> regionList) {
        this.regionList = regionList;
    }

    /**
     * A plain value row that is not Serializable. Parent links exist in two forms, regionParentId
     * as a string and regionParentCode as an int, and this class never checks that they agree.
     */
    public static class Region {
        private String regionId;
        private String regionName;
        private String regionParentId;
        /**
         * An int with no range check; the set of levels is not defined here.
         */
        private int regionLevel;
        private int adCode;
        private int regionParentCode;
        /**
         * Only stored; this class does no sorting by it.
         */
        private int regionSort;
        private String regionNameJP;

        public String getRegionNameJP() {
            return regionNameJP;
        }

        public void setRegionNameJP(String regionNameJP) {
            this.regionNameJP = regionNameJP;
        }

        public int getRegionSort() {
            return regionSort;
        }

        public void setRegionSort(int regionSort) {
            this.regionSort = regionSort;
        }

        public int getRegionParentCode() {
            return regionParentCode;
        }

        public void setRegionParentCode(int regionParentCode) {
            this.regionParentCode = regionParentCode;
        }

        public int getAdCode() {
            return adCode;
        }

        public void setAdCode(int adCode) {
            this.adCode = adCode;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public int getRegionLevel() {
            return regionLevel;
        }

        public void setRegionLevel(int regionLevel) {
            this.regionLevel = regionLevel;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getRegionParentId() {
            return regionParentId;
        }

        public void setRegionParentId(String regionParentId) {
            this.regionParentId = regionParentId;
        }
    }
}
