package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.api.entity.ItemTag;
import com.zalberia.api.response.HomePageResponse;

import java.util.List;

/**
 * A home page block of one large image on top and three commodities below. A tap on the image
 * opens the link item, a tap on a commodity opens the commodity.
 */
public class Top1Bottom3Bean implements AdapterItem {
    private String topImageUrl;
    private ItemTag topTag;
    private List<CommodityItem> commodities;

    /**
     * The block has no id; its parts carry their own targets.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getTopImageUrl() {
        return topImageUrl;
    }

    public void setImage(String image) {
        this.topImageUrl = image;
    }

    public ItemTag getTopTag() {
        return topTag;
    }

    public void setLinkItem(HomePageResponse.LinkItem linkItem) {
        this.topTag = linkItem;
    }

    public List<CommodityItem> getCommodities() {
        return commodities;
    }

    public void setItems(List<CommodityItem> items) {
        this.commodities = items;
    }

    /**
     * A commodity of the block; its price is shown with the currency's prefix.
     */
    public static class CommodityItem {
        private String id;
        private String title;
        private String imageUrl;
        private String price;
        private String pricePrefix;
        private ItemTag tag;

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setName(String name) {
            this.title = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImage(String image) {
            this.imageUrl = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPricePrefix() {
            return pricePrefix;
        }

        public void setCurrency(String currency) {
            this.pricePrefix = currency;
        }

        public ItemTag getTag() {
            return tag;
        }

        public void setItemTag(ItemTag itemTag) {
            this.tag = itemTag;
        }
    }
}
