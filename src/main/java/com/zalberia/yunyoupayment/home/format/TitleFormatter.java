package com.zalberia.yunyoupayment.home.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.api.response.HomePageResponse;
import com.zalberia.yunyoupayment.adapter.bean.TitleBean;

/**
 * Keeps only the item's title; images, links and lists of the item are not carried over.
 */
public class TitleFormatter implements NoticeFormatter {
    @Override
    public Object formatData(Object raw) {
        return convert((HomePageResponse.LinkItem) raw);
    }

    public TitleBean convert(HomePageResponse.LinkItem linkItem) {
        TitleBean bean = new TitleBean();
        bean.setTitle(linkItem.getTitle());
        return bean;
    }
}
