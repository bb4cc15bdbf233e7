package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.yunyoupayment.R;

import java.io.Serializable;

/**
 * A section title on the home page. Its "more" link opens the target screen with this bean as the
 * extra under its class name, which carries the region to list. Serializable for that extra.
 */
public class HomeTitleBean implements AdapterItem, Serializable {
    private HomeTitleStyle style;
    private String title;
    private String moreText;
    private boolean showMore;
    private boolean showLine;
    private Class<?> targetClass;
    private String regionId;
    private String regionName;
    private String regionLevel;
    private String parentId;

    /**
     * A title row has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public HomeTitleStyle getStyle() {
        return style;
    }

    public void setStyle(HomeTitleStyle style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoreText() {
        return moreText;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public boolean hasMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowDivider(boolean showDivider) {
        this.showLine = showDivider;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(String regionLevel) {
        this.regionLevel = regionLevel;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * The icons on either side of the title: blue over the attractions, red over the shops.
     */
    public enum HomeTitleStyle {
        BLUE(R.drawable.home_title_blue_left, R.drawable.home_title_blue_right),
        RED(R.drawable.home_title_red_left, R.drawable.home_title_red_right);

        private final int leftIcon;
        private final int rightIcon;

        HomeTitleStyle(int leftIcon, int rightIcon) {
            this.leftIcon = leftIcon;
            this.rightIcon = rightIcon;
        }

        public int getLeftIcon() {
            return leftIcon;
        }

        public int getRightIcon() {
            return rightIcon;
        }
    }
}
