/*
 * Maps a home-page link item to a Transverse2Bean with two LeftRightItem cards taken from the
 * first two link entries. Each card gets the entry's image, title and id, plus the entry object
 * itself.
 */
package com.zalberia.yunyoupayment.home.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.api.response.HomePageResponse;
import com.zalberia.yunyoupayment.adapter.bean.LeftRightBean;
import com.zalberia.yunyoupayment.adapter.bean.Transverse2Bean;

import java.util.ArrayList;
import java.util.List;

public class ShortLinkFormatter implements NoticeFormatter {
    @Override
    public Object formatData(Object raw) {
        return convert((HomePageResponse.LinkItem) raw);
    }

    public Transverse2Bean convert(HomePageResponse.LinkItem linkItem) {
        Transverse2Bean bean = new Transverse2Bean();
        List<LeftRightBean.LeftRightItem> items = new ArrayList<>();
        List<HomePageResponse.LinkItem.LinkEntry> linkLists = linkItem.getLinkList();
        // Reads only indexes 0 and 1, so a list with one entry or none throws
        // IndexOutOfBoundsException, while a longer list has its extra entries ignored.
        for (int i = 0; i < 2; i++) {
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
