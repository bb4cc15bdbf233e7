/*
 * Maps a home-page link item to a Transverse4Bean holding four LeftRightItem cards, one per link
 * entry. Each card gets the entry's image, title and id, plus the entry itself; the item's own
 * image and title are not copied.
 */
package com.zalberia.yunyoupayment.home.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.api.response.HomePageResponse;
import com.zalberia.yunyoupayment.adapter.bean.LeftRightBean;
import com.zalberia.yunyoupayment.adapter.bean.Transverse4Bean;

import java.util.ArrayList;
import java.util.List;

public class LinkGridFormatter implements NoticeFormatter {
    @Override
    public Object formatData(Object raw) {
        return convert((HomePageResponse.LinkItem) raw);
    }

    public Transverse4Bean convert(HomePageResponse.LinkItem linkItem) {
        Transverse4Bean bean = new Transverse4Bean();
        List<LeftRightBean.LeftRightItem> items = new ArrayList<>();
        List<HomePageResponse.LinkItem.LinkEntry> linkLists = linkItem.getLinkList();
        // Fixed at four: a link list shorter than four makes get throw IndexOutOfBoundsException,
        // and any further entries are dropped.
        for (int i = 0; i < 4; i++) {
            HomePageResponse.LinkItem.LinkEntry linkEntry = linkLists.get(i);
            LeftRightBean.LeftRightItem item = new LeftRightBean.LeftRightItem();
            item.setImage(linkEntry.getImage());
            item.setTitle(linkEntry.getLinkTitle());
            item.setId(linkEntry.getId());
            item.setLinkEntry(linkEntry);
            items.add(item);
        }
        bean.setItems(items);
        return bean;
    }
}
