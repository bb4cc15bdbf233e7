package com.zalberia.http.bean;

import com.zalberia.api.entity.GoodsSelection;

/**
 * The goods being bought on CommodityDetailsActivity: the selection plus its buy type
 * (1 self-pickup, 2 delivery, 3 direct mail), whether it can be booked and its stock.
 */
public class CommodityBean extends GoodsSelection {
    private int buyType;
    private int isDestine;
    private int stock;

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getIsDestine() {
        return isDestine;
    }

    public void setIsDestine(int isDestine) {
        this.isDestine = isDestine;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
