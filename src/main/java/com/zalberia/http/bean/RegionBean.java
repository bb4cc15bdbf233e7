/*
 * Extends Country with a region's id, names, parent id, level and pinyin, plus a direct link to
 * its parent region object. The getters and setters store and return each value unchanged.
 */
package com.zalberia.http.bean;

import com.zalberia.api.entity.Country;

/**
 * A region (city, country) of the old layer's region lists; firstLetter sorts it.
 */
public class RegionBean extends Country {
    private String regionId;
    private String regionName;
    private String regionNameEn;
    /**
     * regionParentId and parentRegionBean describe the parent in two ways, but nothing here keeps
     * them in step: setting one leaves the other as it was.
     */
    private String regionParentId;
    /**
     * regionLevel defaults to 0 if never set.
     */
    private int regionLevel;
    private String pinyin;
    /**
     * This field holds a reference to another RegionBean. A chain of parents can be walked through
     * getParentRegionBean until it returns null, and the object passed in is stored without a
     * copy.
     */
    private RegionBean parentRegionBean;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionNameEn() {
        return regionNameEn;
    }

    public void setRegionNameEn(String regionNameEn) {
        this.regionNameEn = regionNameEn;
    }

    public String getRegionParentId() {
        return regionParentId;
    }

    public void setRegionParentId(String regionParentId) {
        this.regionParentId = regionParentId;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(int regionLevel) {
        this.regionLevel = regionLevel;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public RegionBean getParentRegionBean() {
        return parentRegionBean;
    }

    public void setParentRegionBean(RegionBean parentRegionBean) {
        this.parentRegionBean = parentRegionBean;
    }
}
