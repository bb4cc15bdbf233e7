/*
 * Turns a home-page link item into a carousel image bean. formatData casts the raw object and
 * hands it to convert, which copies the item's image and also stores the whole item on the bean.
 */
package com.zalberia.yunyoupayment.home.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.api.response.HomePageResponse;
import com.zalberia.yunyoupayment.adapter.bean.CarouselImageBean;

public class BannerFormatter implements NoticeFormatter {
    @Override
    public Object formatData(Object raw) {
        return convert((HomePageResponse.LinkItem) raw);
    }

    public CarouselImageBean convert(HomePageResponse.LinkItem linkItem) {
        CarouselImageBean bean = new CarouselImageBean();
        bean.setImage(linkItem.getImage());
        bean.setLinkItem(linkItem);
        return bean;

    }
}
