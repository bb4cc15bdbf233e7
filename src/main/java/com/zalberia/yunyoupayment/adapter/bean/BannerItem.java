package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.api.response.HomePageResponse;

import java.util.List;

/**
 * The banner carousel row: the image URLs and, in the same order, the banner images they came
 * from.
 */
public class BannerItem implements AdapterItem {
    private List<String> imageUrls;
    private List<HomePageResponse.BannerImage> bannerImages;

    /**
     * The banner row stands for no stored item, so it has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public List<HomePageResponse.BannerImage> getBannerImages() {
        return bannerImages;
    }

    public void setBannerImages(List<HomePageResponse.BannerImage> bannerImages) {
        this.bannerImages = bannerImages;
    }
}
