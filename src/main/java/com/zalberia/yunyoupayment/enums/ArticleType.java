/*
 * Maps the integer article ids 1 to 10 to a kind and the formatter class that renders it. Callers
 * turn an id into a kind with fromId and then ask it for getHolderClass. Nothing here creates
 * formatter instances.
 */
package com.zalberia.yunyoupayment.enums;

import com.alibaba.fastjson.JSONObject;
import com.manymobi.ljj.adapter.base.AdapterItem;
import com.manymobi.ljj.list.format.NoticeFormatter;
import com.zalberia.yunyoupayment.service.format.AutonomyFormatter;
import com.zalberia.yunyoupayment.service.format.BrandFormatter;
import com.zalberia.yunyoupayment.service.format.CommodityFormatter;
import com.zalberia.yunyoupayment.service.format.InformationStrategyFormatter;
import com.zalberia.yunyoupayment.service.format.RestaurantFormatter;
import com.zalberia.yunyoupayment.service.format.ScenicSpotFormatter;
import com.zalberia.yunyoupayment.service.format.ShopFormatter;
import com.zalberia.yunyoupayment.service.format.SignStatusFormatter;
import com.zalberia.yunyoupayment.service.format.ToiletFormatter;
import com.zalberia.yunyoupayment.service.format.AttractionsGroupFormatter;

/**
 * Article kinds by id. Each kind is paired with a formatter class whose item type is JSONObject.
 */
public enum ArticleType {
    CUSTOM_MESSAGE(1, AutonomyFormatter.class),
    SHOPPING_MALL(2, ShopFormatter.class),
    COMMODITY(3, CommodityFormatter.class),
    SCENIC_SPOT(4, ScenicSpotFormatter.class),
    INFORMATION_STRATEGY_ETC(5, InformationStrategyFormatter.class),
    BRAND(6, BrandFormatter.class),
    COLLECTION_MESSAGE(7, SignStatusFormatter.class),
    TOILET(8, ToiletFormatter.class),
    BUY_ATTRACTIONS(9, AttractionsGroupFormatter.class),
    RESTAURANT(10, RestaurantFormatter.class)
    ;

    private final int id;
    /**
     * Stored as a raw NoticeFormatter class, but the constructor still requires formatters over JSONObject.
     */
    private final Class<? extends NoticeFormatter> holderClass;

    /**
     * Adding a constant whose formatter works over anything but JSONObject fails to compile at
     * this parameter, even though the field keeps a looser type.
     */
    ArticleType(int id, Class<? extends NoticeFormatter<JSONObject, ? extends AdapterItem>> holderClass) {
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
     * Scans the constants in declaration order. fromId(10) gives RESTAURANT, while fromId(0) or
     * any id outside 1 to 10 gives null, which callers must check.
     */
    public static ArticleType fromId(int id) {
        for (ArticleType o : ArticleType.values()) {
            if (o.getId() == id) {
                return o;
            }
        }
        return null;
    }
}
