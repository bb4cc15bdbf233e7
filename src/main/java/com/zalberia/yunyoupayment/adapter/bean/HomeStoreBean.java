/*
 * Holds one shop card for the home page list: id, name, subtitle, image and four boolean flags,
 * each set through its own setter before the card is bound. getId returns the shop id so the
 * adapter can tell cards apart. setName and setSubtitle fill what getTitle and getContent return.
 */
package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A shop card on the home page. The three tags are the shop's sign, self-pickup and direct-mail
 * flags, in that order. An information shop opens as a web page.
 */
public class HomeStoreBean implements AdapterItem {
    private String id;
    private String title;
    private String content;
    private String imageUrl;
    /**
     * Defaults to false, so a card whose flag is never set is treated as an ordinary shop, not a
     * web page.
     */
    private boolean informationShop;
    /**
     * This and the next two tag flags also start false, so each tag is off until its setter is
     * called with true.
     */
    private boolean signable;
    private boolean selfSupport;
    private boolean directMail;

    /**
     * The shop id.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setSubtitle(String subtitle) {
        this.content = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isInformationShop() {
        return informationShop;
    }

    public void setInformationShop(boolean informationShop) {
        this.informationShop = informationShop;
    }

    public boolean isSignable() {
        return signable;
    }

    public void setSignable(boolean signable) {
        this.signable = signable;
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
