/*
 * Request adding a head image URL to BankCardListRequest's fields. That field carries the
 * project's FieldMarker annotation.
 */
package com.zalberia.api.request;

import com.zalberia.common.base.FieldMarker;

public class HeadImageRequest extends BankCardListRequest {

    /**
     * 头像URL
     */
    @FieldMarker
    private String headImage;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
