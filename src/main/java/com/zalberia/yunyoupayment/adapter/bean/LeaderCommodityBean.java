package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A leader's notice about a commodity or an attractions group. A commodity (enabled) opens its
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

    public void setTitle(String title) {
        this.name = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImage(String image) {
        this.imageUrl = image;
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

    public void setPrice(String price) {
        this.money = price;
    }

    public boolean isGoods() {
        return goods;
    }

    public void setEnabled(boolean enabled) {
        this.goods = enabled;
    }

    public boolean isBuyInAdvance() {
        return buyInAdvance;
    }

    public void setSelected(boolean selected) {
        this.buyInAdvance = selected;
    }
}
