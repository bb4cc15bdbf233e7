/*
 * Turns a home-page link item into a carousel title bean that carries only the item's title.
 * formatData casts the raw object, so anything other than a LinkItem throws ClassCastException.
 */
package com.zalberia.yunyoupayment.home.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.api.response.HomePageResponse;
import com.zalberia.yunyoupayment.adapter.bean.CarouselTitleBean;

public class TitleFormatter implements NoticeFormatter {
    @Override
    public Object formatData(Object raw) {
        return convert((HomePageResponse.LinkItem) raw);
    }

    public CarouselTitleBean convert(HomePageResponse.LinkItem linkItem) {
        CarouselTitleBean bean = new CarouselTitleBean();
        bean.setTitle(linkItem.getTitle());
        return bean;
    }
}
