package com.zalberia.http.bean;

/**
 * A row of the travel search results: a group title (type 0 region, 1 food, 2 shopping,
 * 3 landscape, 4 entertainment) or one item.
 */
public class TravelSearchBean {
    private boolean title;
    private int type;
    private RegionBean regionBean;
    private EntertainmentBean entertainmentBean;

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RegionBean getRegionBean() {
        return regionBean;
    }

    public void setRegionBean(RegionBean regionBean) {
        this.regionBean = regionBean;
    }

    public EntertainmentBean getEntertainmentBean() {
        return entertainmentBean;
    }

    public void setEntertainmentBean(EntertainmentBean entertainmentBean) {
        this.entertainmentBean = entertainmentBean;
    }
}
