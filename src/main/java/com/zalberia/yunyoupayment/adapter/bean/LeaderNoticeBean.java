package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A leader's own notice: its title as the text, when it was released and the time it asks for.
 */
public class LeaderNoticeBean implements AdapterItem {
    private String content;
    private String creationTime;
    private String requiredTime;

    /**
     * A notice has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.content = title;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.creationTime = releaseTime;
    }

    public String getRequiredTime() {
        return requiredTime;
    }

    public void setRequestTime(String requestTime) {
        this.requiredTime = requestTime;
    }
}
