package com.zalberia.api.entity;

/**
 * What the user picked on the goods page: the goods, its specification (goodsSonId) and the
 * quantity.
 */
public class GoodsSelection {

    private String goodsId;
    private String goodsSonId;
    private int num;
    private String shopId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSonId() {
        return goodsSonId;
    }

    public void setGoodsSonId(String goodsSonId) {
        this.goodsSonId = goodsSonId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
