/*
 * Builds a Top1Bottom3Bean from a home-page link item. The item's own image goes on top, and
 * exactly three commodity cards are made from the first three entries of its commodity list. Each
 * card carries an ItemTag of the commodity link type, keyed by the commodity id.
 */
package com.zalberia.yunyoupayment.home.format;

import com.manymobi.ljj.adapter.format.NoticeFormatter;
import com.zalberia.api.entity.ItemTag;
import com.zalberia.api.response.HomePageResponse;
import com.zalberia.common.enums.LinkType;
import com.zalberia.yunyoupayment.adapter.bean.Top1Bottom3Bean;

import java.util.ArrayList;
import java.util.List;

public class CommodityListFormatter implements NoticeFormatter {
    @Override
    public Object formatData(Object raw) {
        return convert((HomePageResponse.LinkItem) raw);
    }

    public Top1Bottom3Bean convert(HomePageResponse.LinkItem linkItem) {
        Top1Bottom3Bean bean = new Top1Bottom3Bean();
        bean.setImage(linkItem.getImage());
        bean.setLinkItem(linkItem);
        List<Top1Bottom3Bean.CommodityItem> items = new ArrayList<>();
        // Always reads indexes 0 to 2, so a commodity list with fewer than three entries makes
        // List.get throw IndexOutOfBoundsException, and entries past the third are ignored.
        for (int i = 0; i < 3; i++) {
            HomePageResponse.LinkItem.CommodityItem commodity = linkItem.getCommodityList().get(i);
            Top1Bottom3Bean.CommodityItem item = new Top1Bottom3Bean.CommodityItem();
            item.setName(commodity.getCommodityName());
            item.setImage(commodity.getCommoditySmallImage());
            item.setPrice(commodity.getCommodityPrice());
            item.setCurrency(commodity.getCurrency());
            item.setId(commodity.getCommodityId());
            ItemTag tag = new ItemTag();
            tag.setLinkType(LinkType.COMMODITY.getValue());
            tag.setId(commodity.getCommodityId());
            item.setItemTag(tag);
            items.add(item);
        }
        bean.setItems(items);
        return bean;
    }
}
