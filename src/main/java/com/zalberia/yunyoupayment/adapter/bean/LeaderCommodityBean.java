package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A leader's notice about a commodity or an attractions group. A commodity (goods) opens its
 * details; anything else opens the scenic payment. A non-zero image resource replaces the image.
 */
public class LeaderCommodityBean implements AdapterItem {
    private String id;
    private String name;
    private String imageUrl;
    private int imageRes;
    private String money;
    private boolean goods;
    private boolean buyInAdvance;

    /**
     * The commodity or attractions group id.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isGoods() {
        return goods;
    }

    public void setGoods(boolean goods) {
        this.goods = goods;
    }

    public boolean isBuyInAdvance() {
        return buyInAdvance;
    }

    public void setBuyInAdvance(boolean buyInAdvance) {
        this.buyInAdvance = buyInAdvance;
    }
}
