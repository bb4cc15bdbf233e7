package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.api.entity.ItemTag;
import com.zalberia.api.response.HomePageResponse;

import java.util.List;

/**
 * A row of home page links: one large tile on the left and four on the right.
 */
public class LeftRightBean implements AdapterItem {
    private List<LeftRightItem> items;

    /**
     * A link row has no id; each link carries its own target.
     */
    @Override
    public String getId() {
        return null;
    }

    public List<LeftRightItem> getItems() {
        return items;
    }

    public void setItems(List<LeftRightItem> items) {
        this.items = items;
    }

    /**
     * One link tile. Its tag is the link entry it was made from, which a tap opens.
     */
    public static class LeftRightItem {
        private String id;
        private String title;
        private String imageUrl;
        private ItemTag tag;

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImage(String image) {
            this.imageUrl = image;
        }

        public ItemTag getTag() {
            return tag;
        }

        public void setLinkEntry(HomePageResponse.LinkItem.LinkEntry linkEntry) {
            this.tag = linkEntry;
        }
    }
}
