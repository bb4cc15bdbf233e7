package com.zalberia.standin;

import static com.zalberia.standin.Calls.blank;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalberia.api.ApiPaths;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in server calls: the shopping home page, shops, their classifications and goods, labels. */
final class ShopCalls {

    private ShopCalls() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.on(ApiPaths.HOME_PAGE, r -> {
            r.user();
            JSONObject home = st.data.getJSONObject("home");
            JSONArray sections = new JSONArray();
            for (Object o : home.getJSONArray("linkList")) {
                JSONObject section = (JSONObject) o;
                JSONObject view = Store.pick(section, "type", "image", "title", "linkType", "id");
                if (section.containsKey("links")) {
                    JSONArray entries = new JSONArray();
                    for (Object link : section.getJSONArray("links")) {
                        entries.add(link(st, ((JSONArray) link).getIntValue(0), ((JSONArray) link).getString(1)));
                    }
                    view.put("linkList", entries);
                }
                if (section.containsKey("commodityIds")) {
                    List<JSONObject> goods = new ArrayList<>();
                    for (JSONObject g : Calls.byIds(st, "goods", "commodityId", section.getJSONArray("commodityIds"))) {
                        goods.add(goods(st, g));
                    }
                    view.put("commodityList", Calls.pickAll(goods, "commodityId", "commodityName", "commodityPrice",
                            "commoditySmallImage", "currency"));
                }
                sections.add(view);
            }
            return new JSONObject().fluentPut("bigImageList", home.get("bigImageList"))
                    .fluentPut("topicImageList", home.get("topicImageList")).fluentPut("linkList", sections);
        });
        s.on(ApiPaths.SHOP_LIST, r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JSONObject order : OrderCalls.orders(st, r.user())) {
                counts.merge(order.getString("shopId"), 1, Integer::sum);
            }
            JSONArray shops = new JSONArray();
            counts.forEach((shopId, count) -> shops.add(Store.pick(st.find("shops", "shopId", shopId), "shopId", "shopName",
                    "shopImage").fluentPut("orderNum", String.valueOf(count))));
            return new JSONObject().fluentPut("shopList", shops);
        });
        s.on(ApiPaths.SHOP_DETAILS, r -> {
            r.user();
            JSONObject shop = Calls.found(st, "shops", "shopId", r.str("shopId"), "This shop is closed");
            int self = shop.getIntValue("selfSupport");
            int mail = shop.getIntValue("directMail");
            return shop(shop).fluentPut("pickUpType", self + mail == 2 ? "0" : self == 1 ? "1" : "2");
        });
        s.on(ApiPaths.SHOP_GROUP_STATUS, r -> {
            JSONObject shop = Calls.found(st, "shops", "shopId", r.str("shopId"), "This shop is closed");
            long[] visit = TourCalls.visit(st, shop, r.user());
            boolean coming = visit != null && visit[1] >= System.currentTimeMillis();
            return new JSONObject().fluentPut("groupStatus", coming ? 1 : 0).fluentPut("startTime", coming ? visit[0] : 0)
                    .fluentPut("endTime", coming ? visit[1] : 0);
        });
        StandInServer.Call goodsList = r -> {
            r.user();
            Set<String> classes = new HashSet<>();
            for (Object shop : st.list("shops")) {
                classes(((JSONObject) shop).getJSONArray("classificationArray"), r.str("classificationId"), false, classes);
            }
            List<JSONObject> found = new ArrayList<>();
            for (Object o : st.list("goods")) {
                JSONObject g = (JSONObject) o;
                if ((blank(r.str("shopId")) || r.str("shopId").equals(g.get("shopId")))
                        && (blank(r.str("classificationId")) || classes.contains(g.getString("classificationId")))
                        && Calls.holds(r.str("keyword"), g.getString("commodityName"), g.getString("subtitle"))
                        && (r.num("tax") != 1 || g.getIntValue("tax") == 1)
                        && (r.num("selfSupport") != 1 || g.getIntValue("selfSupport") == 1)
                        && (r.num("directMail") != 1 || g.getIntValue("directMail") == 1)) {
                    found.add(goods(st, g));
                }
            }
            // 1 ascending, 2 descending
            if (r.num("priceSort") > 0) {
                Comparator<JSONObject> byPrice = Comparator.comparingDouble(g -> Calls.amount(g.getString("commodityPrice")));
                found.sort(r.num("priceSort") == 1 ? byPrice : byPrice.reversed());
            } else if (r.num("salesSort") > 0) {
                Comparator<JSONObject> bySales = Comparator.comparingInt(g -> g.getIntValue("sales"));
                found.sort(r.num("salesSort") == 1 ? bySales : bySales.reversed());
            }
            return r.page(Calls.pickAll(found, "commodityId", "commodityName", "commoditySmallImage", "commodityBigImage",
                    "directMailPrice", "selfSupportPrice", "currency"));
        };
        s.on(ApiPaths.SHOP_GOODS_LIST, goodsList);
        s.on(ApiPaths.COMMODITY_LIST, goodsList);
        s.on(ApiPaths.SHOP_CLASSIFICATION, r -> {
            r.user();
            JSONObject shop = Calls.found(st, "shops", "shopId", r.str("shopId"), "This shop is closed");
            return new JSONObject().fluentPut("classificationArray", shop.get("classificationArray"));
        });
        s.on(ApiPaths.GOODS_DETAILS, r -> {
            r.user();
            JSONObject g = Calls.found(st, "goods", "commodityId", r.str("commodityId"), "This item is no longer sold");
            return goods(st, g);
        });
        s.on(ApiPaths.SIGN_LIST, r -> new JSONObject().fluentPut("signArray", Calls.pickAll(Calls.byIds(st, "signs", "signId",
                r.body.getJSONArray("signArray")), "signId", "signName", "signColor", "description")));
    }

    /** The shop's own fields (not its classifications and visits). */
    static JSONObject shop(JSONObject shop) {
        return Store.pick(shop, "shopId", "shopName", "shopSubtitle", "classificationDescription", "shopLogo", "shopImage",
                "shopBigImage", "shopCity", "shopAddress", "shopCurrency", "taxLowerLimit", "destinationsLowerLimit",
                "freightStandard", "detailLink", "isSign", "selfSupport", "directMail", "informationShop", "advanceBuy");
    }

    /** The goods with their shop's terms, labels and lowest prices (self-pickup and direct mail). */
    static JSONObject goods(Store st, JSONObject g) {
        JSONObject shop = st.find("shops", "shopId", g.get("shopId"));
        double self = 0;
        double mail = 0;
        for (Object o : g.getJSONArray("specificationList")) {
            double price = Calls.amount(((JSONObject) o).getString("commodityPrice"));
            double mailPrice = Calls.amount(((JSONObject) o).getString("commodityMailPrice"));
            self = price > 0 && (self == 0 || price < self) ? price : self;
            mail = mailPrice > 0 && (mail == 0 || mailPrice < mail) ? mailPrice : mail;
        }
        JSONObject view = (JSONObject) g.clone();
        view.remove("signIds");
        return view.fluentPut("shopName", shop.get("shopName")).fluentPut("currency", shop.get("shopCurrency"))
                .fluentPut("deliveryFee", shop.get("destinationsLowerLimit")).fluentPut("drawbackLimit", shop.get("taxLowerLimit"))
                .fluentPut("freightStandard", shop.get("freightStandard")).fluentPut("commoditySubtitle", g.get("subtitle"))
                .fluentPut("commodityImage", g.get("commodityBigImage"))
                .fluentPut("signList", Calls.pickAll(Calls.byIds(st, "signs", "signId", g.getJSONArray("signIds")), "signId", "signName"))
                .fluentPut("selfSupportPrice", Calls.money(self)).fluentPut("directMailPrice", Calls.money(mail))
                .fluentPut("commodityPrice", Calls.money(self > 0 ? self : mail));
    }

    /** A home page tile: 1 goods or 2 shop (the app's LinkType), with its picture and title. */
    private static JSONObject link(Store st, int linkType, String id) {
        JSONObject target = linkType == 1 ? st.find("goods", "commodityId", id) : st.find("shops", "shopId", id);
        return new JSONObject().fluentPut("linkType", linkType).fluentPut("id", id)
                .fluentPut("image", target.get(linkType == 1 ? "commoditySmallImage" : "shopImage"))
                .fluentPut("linkTitle", target.get(linkType == 1 ? "commodityName" : "shopName"));
    }

    /** Adds the ids of the classification and all below it. */
    private static void classes(JSONArray tree, String id, boolean below, Set<String> found) {
        for (Object o : tree == null ? new JSONArray() : tree) {
            JSONObject node = (JSONObject) o;
            boolean in = below || node.getString("classificationId").equals(id);
            if (in) {
                found.add(node.getString("classificationId"));
            }
            classes(node.getJSONArray("classificationRowArray"), id, in, found);
        }
    }
}
