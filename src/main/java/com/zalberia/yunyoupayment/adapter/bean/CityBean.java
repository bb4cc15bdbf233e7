package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.api.response.AttractionsShopList;

/**
 * A stop of the tour on the home page's route strip. The selected stop carries the vehicle icon,
 * and its attractions and shops, once loaded, are kept here.
 */
public class CityBean implements AdapterItem {
    /**
     * The name set here is the title the strip shows.
     */
    private String title;
    private String regionId;
    private String regionLevel;
    private String parentId;
    private boolean selected;
    private AttractionsShopList attractions;

    /**
     * The region id; the "no group" and "last day" stops have none.
     */
    @Override
    public String getId() {
        return regionId;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(String regionLevel) {
        this.regionLevel = regionLevel;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public AttractionsShopList getAttractions() {
        return attractions;
    }

    public void setAttractions(AttractionsShopList attractions) {
        this.attractions = attractions;
    }
}
