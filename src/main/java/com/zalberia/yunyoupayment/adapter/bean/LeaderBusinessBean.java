package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.yunyoupayment.enums.ArticleType;

/**
 * A leader's notice about a shop, scenic spot or restaurant. The three tags are the shop's sign,
 * self-pickup and direct-mail flags, in that order. The exclusive flag shows the buy-in-advance (or,
 * for a restaurant, exclusive cooperation) label; an information shop opens as a web page.
 */
public class LeaderBusinessBean implements AdapterItem {
    private String id;
    private ArticleType type;
    private String title;
    private String content;
    private String imageUrl;
    private boolean buyInAdvance;
    private boolean webPage;
    private boolean sign;
    private boolean selfSupport;
    private boolean directMail;

    /**
     * The id of the shop, scenic spot or restaurant.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArticleType getType() {
        return type;
    }

    public void setType(ArticleType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public String getContent() {
        return content;
    }

    public void setDescription(String description) {
        this.content = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImage(String image) {
        this.imageUrl = image;
    }

    public boolean isBuyInAdvance() {
        return buyInAdvance;
    }

    public void setExclusive(boolean exclusive) {
        this.buyInAdvance = exclusive;
    }

    public boolean isWebPage() {
        return webPage;
    }

    public void setInformationShop(boolean informationShop) {
        this.webPage = informationShop;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public boolean isSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(boolean selfSupport) {
        this.selfSupport = selfSupport;
    }

    public boolean isDirectMail() {
        return directMail;
    }

    public void setDirectMail(boolean directMail) {
        this.directMail = directMail;
    }
}
