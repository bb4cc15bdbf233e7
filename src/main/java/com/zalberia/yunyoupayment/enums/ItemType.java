/*
 * Maps home-page item ids 1 to 6 to the formatter class that renders that block. fromId resolves
 * an id by scanning the constants and returns null for any other id, so an unknown block type has
 * no formatter.
 */
package com.zalberia.yunyoupayment.enums;

import com.manymobi.ljj.adapter.base.AdapterItem;
import com.manymobi.ljj.list.format.NoticeFormatter;
import com.zalberia.api.response.HomePageResponse;
import com.zalberia.yunyoupayment.home.format.BannerFormatter;
import com.zalberia.yunyoupayment.home.format.CommodityListFormatter;
import com.zalberia.yunyoupayment.home.format.LinkGridFormatter;
import com.zalberia.yunyoupayment.home.format.LinkListFormatter;
import com.zalberia.yunyoupayment.home.format.ShortLinkFormatter;
import com.zalberia.yunyoupayment.home.format.TitleFormatter;

public enum  ItemType {

    A_PICTURE(1, BannerFormatter.class),
    ONE_PICTURE_3_ITEMS(2, CommodityListFormatter.class),
    TITLE(3,TitleFormatter.class),
    PHOTOS_4(4, LinkGridFormatter.class),
    PHOTOS_2(5, ShortLinkFormatter.class),
    PHOTOS_5(6, LinkListFormatter.class);

    private final int id;
    private final Class<? extends NoticeFormatter> holderClass;

    /**
     * Accepts any NoticeFormatter class, so unlike ArticleType, the formatter's item type is not
     * checked here.
     */
    ItemType(int id, Class<? extends NoticeFormatter> holderClass) {
        this.id = id;
        this.holderClass = holderClass;
    }

    public int getId() {
        return id;
    }

    public Class<? extends NoticeFormatter> getHolderClass() {
        return holderClass;
    }

    /**
     * For example, fromId(3) gives TITLE and fromId(7) gives null.
     */
    public static ItemType fromId(int id) {
        for (ItemType o : ItemType.values()) {
            if (o.getId() == id) {
                return o;
            }
        }
        return null;
    }
}
