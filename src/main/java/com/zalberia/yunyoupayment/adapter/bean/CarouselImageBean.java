package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.api.entity.ItemTag;
import com.zalberia.api.response.HomePageResponse;

/**
 * A single image tile of the home page. A tap opens the link item it was made from.
 */
public class CarouselImageBean implements AdapterItem {
    private String imageUrl;
    private ItemTag target;

    /**
     * The tile has no id of its own; its target carries the link.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImage(String image) {
        this.imageUrl = image;
    }

    public ItemTag getTarget() {
        return target;
    }

    public void setLinkItem(HomePageResponse.LinkItem linkItem) {
        this.target = linkItem;
    }
}
