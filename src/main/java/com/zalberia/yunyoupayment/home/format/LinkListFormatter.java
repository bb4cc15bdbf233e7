/*
 * Maps a home-page link item to a LeftRightBean of five cards built from the first five link
 * entries. Each card copies the entry's image, title and id, and also holds the entry object.
 */
package com.zalberia.yunyoupayment.home.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.api.response.HomePageResponse;
import com.zalberia.yunyoupayment.adapter.bean.LeftRightBean;

import java.util.ArrayList;
import java.util.List;

public class LinkListFormatter implements NoticeFormatter {
    @Override
    public Object formatData(Object raw) {
        return convert((HomePageResponse.LinkItem) raw);
    }

    public LeftRightBean convert(HomePageResponse.LinkItem linkItem) {
        LeftRightBean bean = new LeftRightBean();
        List<LeftRightBean.LeftRightItem> items = new ArrayList<>();
        List<HomePageResponse.LinkItem.LinkEntry> linkLists = linkItem.getLinkList();
        // Needs at least five link entries, since get throws IndexOutOfBoundsException on a
        // shorter list; entries beyond the fifth are left out.
        for (int i = 0; i < 5; i++) {
            HomePageResponse.LinkItem.LinkEntry linkEntry = linkLists.get(i);
            LeftRightBean.LeftRightItem item = new LeftRightBean.LeftRightItem();
            item.setImage(linkEntry.getImage());
            item.setTitle(linkEntry.getLinkTitle());
            item.setId(linkEntry.getId());
            item.setLinkEntry(linkItem.getLinkList().get(i));
            items.add(item);
        }
        bean.setItems(items);
        return bean;
    }
}
