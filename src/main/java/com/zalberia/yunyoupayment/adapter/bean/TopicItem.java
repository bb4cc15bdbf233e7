package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.api.entity.ItemTag;
import com.zalberia.api.response.HomePageResponse;

/**
 * Three topic pictures side by side on the home page. Each tag is the topic image it was made
 * from, which a tap opens.
 */
public class TopicItem implements AdapterItem {
    private String firstImageUrl;
    private ItemTag firstTag;
    private String secondImageUrl;
    private ItemTag secondTag;
    private String thirdImageUrl;
    private ItemTag thirdTag;

    /**
     * The row has no id; its pictures carry their own targets.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getFirstImageUrl() {
        return firstImageUrl;
    }

    public void setFirstImage(String firstImage) {
        this.firstImageUrl = firstImage;
    }

    public ItemTag getFirstTag() {
        return firstTag;
    }

    public void setFirstTopic(HomePageResponse.TopicImage firstTopic) {
        this.firstTag = firstTopic;
    }

    public String getSecondImageUrl() {
        return secondImageUrl;
    }

    public void setSecondImage(String secondImage) {
        this.secondImageUrl = secondImage;
    }

    public ItemTag getSecondTag() {
        return secondTag;
    }

    public void setSecondTopic(HomePageResponse.TopicImage secondTopic) {
        this.secondTag = secondTopic;
    }

    public String getThirdImageUrl() {
        return thirdImageUrl;
    }

    public void setThirdImage(String thirdImage) {
        this.thirdImageUrl = thirdImage;
    }

    public ItemTag getThirdTag() {
        return thirdTag;
    }

    public void setThirdTopic(HomePageResponse.TopicImage thirdTopic) {
        this.thirdTag = thirdTopic;
    }
}
