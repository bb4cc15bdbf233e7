package com.zalberia.http.response;

import com.zalberia.api.response.CommodityInfo;

/**
 * The goods details of the current layer plus how the goods can be had: booked (isDestine),
 * self-pickup (isSinceMention), delivery (isInstead) and direct mail (isMail), each 1 = yes.
 */
public class GoodsDescResponse extends CommodityInfo {
    private int isDestine;
    private int isSinceMention;
    private int isMail;

    public int getIsDestine() {
        return isDestine;
    }

    public void setIsDestine(int isDestine) {
        this.isDestine = isDestine;
    }

    public int getIsSinceMention() {
        return isSinceMention;
    }

    public void setIsSinceMention(int isSinceMention) {
        this.isSinceMention = isSinceMention;
    }

    public int getIsMail() {
        return isMail;
    }

    public void setIsMail(int isMail) {
        this.isMail = isMail;
    }
}
