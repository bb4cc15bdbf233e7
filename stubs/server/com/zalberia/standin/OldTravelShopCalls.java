package com.zalberia.standin;

import static com.zalberia.standin.Calls.blank;
import static com.zalberia.standin.Calls.check;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalberia.standin.StandInServer.Refusal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in server calls of the old layer's screens (plain JSON, routed by the path of their
 * absolute URLs): travel activities and their favourites, the old shopping screens (classes,
 * goods lists, shops, passport, one-line order preview and submission), leaders, coupons, scores,
 * assessments, addresses and the order list. They work on the stores of the current layer's
 * calls. Activity types: 1 entertainment, 2 scenery, 3 food, 4 shopping. Buy types: 1 self-pickup,
 * 2 bought by the leader and 3 direct mail, both sent to an address at the mail price.
 */
final class OldTravelShopCalls {
    private static final String[] ACTIVITY = {"activityId", "name", "image", "introduction"};

    private OldTravelShopCalls() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        // the travel page lists the region's activities of every type
        StandInServer.Call activities = r -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject a : TourCalls.inRegion(st, "activities", r.str("regionId"))) {
                if (blank(r.str("activityType")) || a.getString("activityType").equals(r.str("activityType"))) {
                    found.add(a);
                }
            }
            return r.page(Calls.pickAll(found, ACTIVITY));
        };
        s.onPlain("/v1/rest/travel/getTravelPage", activities);
        s.onPlain("/v1/rest/travel/getActivityList", activities);
        s.onPlain("/v1/rest/tools/searchTravel", r -> {
            String keyword = r.str("keyword");
            List<JSONObject> regions = new ArrayList<>();
            for (Object o : st.list("regions")) {
                if (!blank(keyword) && Calls.holds(keyword, ((JSONObject) o).getString("regionName"))) {
                    regions.add((JSONObject) o);
                }
            }
            String[] lists = {null, "entertainmentList", "landscapeList", "foodList", "buyList"};
            JSONObject reply = new JSONObject().fluentPut("regionList", Calls.pickAll(regions, "regionId", "regionName",
                    "regionParentId", "regionLevel"));
            for (JSONObject a : TourCalls.inRegion(st, "activities", r.str("regionId"))) {
                if (Calls.holds(keyword, a.getString("name"), a.getString("introduction"))) {
                    JSONArray list = reply.getJSONArray(lists[a.getIntValue("activityType")]);
                    reply.put(lists[a.getIntValue("activityType")], list = list == null ? new JSONArray() : list);
                    list.add(Store.pick(a, ACTIVITY));
                }
            }
            return reply;
        });
        s.onPlain("/v1/rest/travel/getActivityInfo", r -> {
            JSONObject activity = Calls.found(st, "activities", "activityId", r.str("activityId"), "This activity has ended");
            JSONObject user = userOrNull(r);
            boolean collected = user != null && favourite(st, user, "activityId", r.str("activityId")) != null;
            return new JSONObject().fluentPut("url", s.url() + "/web/" + activity.get("activityId") + ".html")
                    .fluentPut("isCollection", collected ? 0 : 1);
        });
        // isCollection 1: not among the user's favourites
        s.onPlain("/bis/v2/saveActivityById.shtml", r -> {
            JSONObject user = r.user();
            check(st.find("activities", "activityId", r.str("activityId")) != null, "This activity has ended");
            JSONObject favourite = favourite(st, user, "activityId", r.str("activityId"));
            if (r.num("operating") == 1 && favourite == null) {
                st.list("favourites").add(new JSONObject().fluentPut("userId", user.get("userId")).fluentPut("activityId", r.str("activityId")));
            } else if (r.num("operating") == 0) {
                st.list("favourites").remove(favourite);
            }
            return StandInServer.ok(r.num("operating") == 1 ? "Added to favourites" : "Removed from favourites")
                    .fluentPut("isCollection", r.num("operating") == 1 ? 0 : 1);
        });
        s.onPlain("/bis/v2/getFavouriteActive.shtml", r -> r.page(Calls.pickAll(Calls.byIds(st, "activities", "activityId",
                ids(Calls.mine(st, "favourites", r.user()), "activityId")), ACTIVITY)));
        s.onPlain("/bis/v2/getFavouriteProduction.shtml", r -> r.page(goods(st, Calls.byIds(st, "goods", "commodityId",
                ids(Calls.mine(st, "favourites", r.user()), "commodityId")))));

        StandInServer.Call regionShops = r -> r.page(shops(TourCalls.inRegion(st, "shops", r.str("regionId"))));
        s.onPlain("/v1/rest/goodsRestController/getShoppingHomeInfo", regionShops);
        s.onPlain("/v1/rest/storeRestController/getStoreList", regionShops);
        s.onPlain("/v1/rest/storeRestController/getShopListByUserId", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JSONObject order : OrderCalls.orders(st, r.user())) {
                ids.add(order.getString("shopId"));
            }
            return r.page(shops(Calls.byIds(st, "shops", "shopId", new ArrayList<>(ids))));
        });
        s.onPlain("/v1/rest/storeRestController/getStoreInfo", r -> {
            JSONObject shop = Calls.found(st, "shops", "shopId", r.str("shopId"), "This shop is closed");
            return Store.pick(shop, "shopName", "shopLogo").fluentPut("shopIntroduction", shop.get("detailLink"));
        });
        s.onPlain("/v1/rest/goodsRestController/getGoodsClassList", r -> {
            JSONArray sorts = new JSONArray();
            for (JSONObject shop : TourCalls.inRegion(st, "shops", r.str("regionId"))) {
                for (Object o : shop.getJSONArray("classificationArray")) {
                    JSONObject node = (JSONObject) o;
                    JSONArray items = new JSONArray();
                    for (Object row : node.getJSONArray("classificationRowArray")) {
                        items.add(new JSONObject().fluentPut("sortId", ((JSONObject) row).get("classificationId"))
                                .fluentPut("name", ((JSONObject) row).get("classificationName")));
                    }
                    sorts.add(new JSONObject().fluentPut("name", node.get("classificationName")).fluentPut("itemSortlList", items));
                }
            }
            return new JSONObject().fluentPut("sortList", sorts);
        });
        s.onPlain("/v1/rest/goodsRestController/getGoodsListClassificationBy", r -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject g : inShops(st, TourCalls.inRegion(st, "shops", r.str("regionId")), "")) {
                if (g.getString("classificationId").equals(r.str("classificationId"))) {
                    found.add(g);
                }
            }
            // the filters are the models of the class's goods: type name -> model names
            Map<String, Set<String>> models = new LinkedHashMap<>();
            for (JSONObject g : found) {
                for (JSONObject model : models(g)) {
                    models.computeIfAbsent(model.getString("modelTypeName"), k -> new LinkedHashSet<>()).add(model.getString("modelName"));
                }
            }
            List<Object> chosen = blank(r.str("filter")) ? new ArrayList<>() : JSON.parseArray(r.str("filter"));
            found.removeIf(g -> {
                for (Object filter : chosen) {
                    JSONObject f = (JSONObject) filter;
                    if (models(g).stream().noneMatch(m -> m.get("modelTypeName").equals(f.get("filterTypeId"))
                            && m.get("modelName").equals(f.get("filterId")))) {
                        return true;
                    }
                }
                return false;
            });
            JSONObject page = r.page(goods(st, sorted(r, found)));
            if (r.num("init") == 1) {
                JSONArray filters = new JSONArray();
                models.forEach((type, names) -> {
                    JSONArray values = new JSONArray();
                    names.forEach(name -> values.add(new JSONObject().fluentPut("filterId", name).fluentPut("filterName", name)));
                    filters.add(new JSONObject().fluentPut("filterTypeId", type).fluentPut("filterTypeName", type)
                            .fluentPut("filterSortlList", values));
                });
                page.put("filterList", filters);
            }
            return page;
        });
        s.onPlain("/v1/rest/goodsRestController/getGoodsListAreaBy", r -> r.page(goods(st, sorted(r,
                inShops(st, TourCalls.inRegion(st, "shops", r.str("regionId")), r.str("keyword"))))));
        s.onPlain("/v1/rest/goodsRestController/getGoodsListBy", r -> r.page(goods(st, sorted(r,
                inShops(st, Calls.byIds(st, "shops", "shopId", Collections.singletonList(r.str("shopId"))), r.str("keyword"))))));
        s.onPlain("/v1/rest/goodsRestController/getGoodsInfoBy", r -> {
            JSONObject g = Calls.found(st, "goods", "commodityId", r.str("commodityId"), "This item is no longer sold");
            return ShopCalls.goods(st, g).fluentPut("isDestine", g.get("booked")).fluentPut("isSinceMention", g.get("selfSupport"))
                    .fluentPut("isMail", g.get("directMail"));
        });
        s.onPlain("/bis/v2/goodsAssessList.shtml", r -> {
            JSONArray says = new JSONArray();
            for (Object o : st.list("goods")) {
                JSONObject g = (JSONObject) o;
                for (Object e : blank(r.str("commodityId")) || g.get("commodityId").equals(r.str("commodityId"))
                        ? g.getJSONArray("evaluateList") : new JSONArray()) {
                    JSONObject evaluation = (JSONObject) e;
                    says.add(new JSONObject().fluentPut("nickname", evaluation.get("evaluateName")).fluentPut("evaluateContext",
                            evaluation.get("evaluateContext")).fluentPut("evaluateStarRating", evaluation.getString("evaluateStarRating")));
                }
            }
            return r.page(says);
        });

        s.onPlain("/v1/rest/payment/setPassport", r -> {
            JSONObject user = r.user();
            check(!blank(r.str("userName")), "Please enter your real name");
            check(String.valueOf(r.str("passport")).trim().matches("[A-Za-z0-9]{5,20}"), "Please enter a valid passport number");
            user.put("passportNo", r.str("passport").trim().toUpperCase());
            user.put("passportName", r.str("userName").trim());
            return StandInServer.ok("Passport saved");
        });
        s.onPlain("/bis/v2/leaderList.shtml", r -> {
            r.user();
            Map<String, JSONObject> leaders = new LinkedHashMap<>();
            for (Object o : st.list("groups")) {
                leaders.putIfAbsent(((JSONObject) o).getString("leaderPid"), OldAccountCalls.leader((JSONObject) o, "leaderPhone"));
            }
            return r.page(new ArrayList<>(leaders.values()));
        });
        s.onPlain("/bis/v2/getUserTicket.shtml", r -> r.page(Calls.pickAll(Calls.mine(st, "coupons", r.user()), "name", "validity")));
        s.onPlain("/bis/v2/getUserIntegral.shtml", r -> r.page(Calls.pickAll(Calls.mine(st, "scores", r.user()), "remark", "time", "score")));
        s.onPlain("/v1/rest/order/previewOrder", r -> {
            JSONObject user = r.user();
            JSONObject order = price(st, r.body, user);
            JSONObject line = order.getJSONArray("commodityArray").getJSONObject(0);
            List<JSONObject> addresses = AddressCalls.addresses(st, user);
            JSONObject group = st.find("groups", "groupId", user.get("groupId"));
            return Store.pick(order, "shopLogo", "shopName").fluentPut("groupStartDate", order.get("pickupDate"))
                    .fluentPut("commodityImageUrl", line.get("commoditySmallImage")).fluentPut("commodityName", line.get("commodityName"))
                    .fluentPut("commodityNum", line.get("num")).fluentPut("commodityPayPrice", line.get("tradingPrice"))
                    .fluentPut("currencyEn", order.get("shopCurrency")).fluentPut("total", order.get("satisfy")).fluentPut("discount", "0.00")
                    .fluentPut("defaultAddress", addresses.isEmpty() ? null : Store.pick(addresses.get(0), "addressId", "name", "phone", "address"))
                    .fluentPut("defaultLeader", group == null ? null : OldAccountCalls.leader(group, "leaderPhone"));
        });
        s.onPlain("/v1/rest/order/saveOrder", r -> {
            JSONObject user = r.user();
            JSONObject order = price(st, r.body, user);
            check(blank(r.str("shopId")) || r.str("shopId").equals(order.get("shopId")), "All goods of an order must come from one shop");
            if (order.getIntValue("pickUpType") == 2) {
                List<JSONObject> mine = Calls.mine(st, "addresses", user);
                mine.removeIf(a -> blank(r.str("addressId")) ? !"1".equals(a.get("isDefault")) : !a.get("addressId").equals(r.str("addressId")));
                check(!mine.isEmpty(), "Please choose the delivery address");
                order.fluentPut("receiver", mine.get(0).get("name")).fluentPut("receiverPhone", mine.get(0).get("phone"))
                        .fluentPut("receiverAddress", mine.get(0).get("address")).fluentPut("zipCode", mine.get(0).get("zipCode"));
            }
            return OrderCalls.place(st, order.fluentPut("userId", user.get("userId")).fluentPut("leaderId", r.str("leaderId"))
                    .fluentPut("selectTime", r.str("selectTime")));
        });
        // type: 1 all, 2 awaiting confirmation (booked), 3 awaiting payment, 5 paid or shipped, 4 complete
        s.onPlain("/v1/rest/order/getOrderList", r -> {
            int[][] statuses = {null, null, {2}, {1}, {4, 7}, {3, 5, 6}};
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject order : OrderCalls.orders(st, r.user())) {
                int status = order.getIntValue("orderType");
                if (r.num("type") == 1 || r.num("type") < statuses.length && statuses[r.num("type")] != null
                        && java.util.Arrays.stream(statuses[r.num("type")]).anyMatch(x -> x == status)) {
                    JSONObject line = order.getJSONArray("commodityArray").getJSONObject(0);
                    found.add(Store.pick(order, "orderNo", "shopName").fluentPut("orderStatus", status)
                            .fluentPut("commodityImageUrl", line.get("commoditySmallImage")).fluentPut("commodityName", line.get("commodityName"))
                            .fluentPut("commodityNum", line.get("num")).fluentPut("total", order.get("satisfy"))
                            .fluentPut("currencyEn", order.get("shopCurrency")));
                }
            }
            return r.page(found);
        });

        s.onPlain("/bis/v2/getAdsInfo.shtml", r -> r.page(Calls.pickAll(AddressCalls.addresses(st, r.user()), "addressId", "name",
                "phone", "address", "isDefault")));
        s.onPlain("/bis/v2/editAdsInfo.shtml", r -> {
            JSONObject user = r.user();
            return AddressCalls.save(st, r, user, blank(r.str("addressId")) ? null
                    : Calls.owned(st, "addresses", "addressId", r.str("addressId"), user, "No such address"));
        });
        s.onPlain("/bis/v2/deleteAdsInfo.shtml", r -> AddressCalls.delete(st, r.user(), r.str("addressId")));
    }

    /** The logged-in user, or null without a session. */
    private static JSONObject userOrNull(StandInServer.Request r) {
        try {
            return r.user();
        } catch (Refusal e) {
            return null;
        }
    }

    /** The user's favourite record naming the id in the field, or null. */
    private static JSONObject favourite(Store st, JSONObject user, String field, String id) {
        for (JSONObject favourite : Calls.mine(st, "favourites", user)) {
            if (id != null && id.equals(favourite.getString(field))) {
                return favourite;
            }
        }
        return null;
    }

    private static List<Object> ids(List<JSONObject> records, String field) {
        List<Object> ids = new ArrayList<>();
        for (JSONObject record : records) {
            if (record.get(field) != null) {
                ids.add(record.get(field));
            }
        }
        return ids;
    }

    private static JSONArray shops(List<JSONObject> shops) {
        return Calls.pickAll(shops, "shopId", "shopName", "shopLogo");
    }

    /** The goods of the shops whose name or subtitle holds the keyword. */
    private static List<JSONObject> inShops(Store st, List<JSONObject> shops, String keyword) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject shop : shops) {
            for (JSONObject g : st.all("goods", "shopId", shop.get("shopId"))) {
                if (Calls.holds(keyword, g.getString("commodityName"), g.getString("subtitle"))) {
                    found.add(g);
                }
            }
        }
        return found;
    }

    /** isStock 1 keeps goods in stock; sort 1 and 2 the shop's order and its reverse, 3 and 4 by sales, most first or last. */
    private static List<JSONObject> sorted(StandInServer.Request r, List<JSONObject> goods) {
        if (r.num("isStock") == 1) {
            goods.removeIf(g -> g.getJSONArray("specificationList").stream().noneMatch(spec -> ((JSONObject) spec).getIntValue("num") > 0));
        }
        if (r.num("sort") == 2) {
            Collections.reverse(goods);
        } else if (r.num("sort") == 3 || r.num("sort") == 4) {
            Comparator<JSONObject> bySales = Comparator.comparingInt(g -> g.getIntValue("sales"));
            goods.sort(r.num("sort") == 3 ? bySales.reversed() : bySales);
        }
        return goods;
    }

    /** Goods as the old lists read them, with their lowest prices. */
    private static List<JSONObject> goods(Store st, List<JSONObject> goods) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject g : goods) {
            JSONObject view = ShopCalls.goods(st, g);
            views.add(Store.pick(view, "currency", "selfSupportPrice", "directMailPrice").fluentPut("id", g.get("commodityId"))
                    .fluentPut("name", g.get("commodityName")).fluentPut("image", g.get("commoditySmallImage")));
        }
        return views;
    }

    private static List<JSONObject> models(JSONObject g) {
        List<JSONObject> models = new ArrayList<>();
        for (Object spec : g.getJSONArray("specificationList")) {
            for (Object model : ((JSONObject) spec).getJSONArray("modelList")) {
                models.add((JSONObject) model);
            }
        }
        return models;
    }

    /**
     * The one-line order of an old request (commodityId, specificationId, num, buyType) priced as
     * the current layer prices it; goods out of stock that can be booked are booked.
     */
    private static JSONObject price(Store st, JSONObject body, JSONObject user) throws Refusal {
        JSONObject g = Calls.found(st, "goods", "commodityId", body.get("commodityId"), "This item is no longer sold");
        int stock = 0;
        for (Object spec : g.getJSONArray("specificationList")) {
            stock = ((JSONObject) spec).get("specificationId").equals(body.get("specificationId")) ? ((JSONObject) spec).getIntValue("num") : stock;
        }
        check(body.getIntValue("buyType") != 2 || g.getIntValue("isInstead") == 1, g.getString("commodityName") + " cannot be bought by the leader");
        JSONObject line = Store.pick(body, "commodityId", "specificationId", "num");
        return OrderCalls.price(st, new JSONObject().fluentPut("shopId", g.get("shopId"))
                .fluentPut("pickUpType", body.getIntValue("buyType") == 1 ? 1 : 2)
                .fluentPut("bookedOrder", g.getIntValue("booked") == 1 && stock < body.getIntValue("num") ? 1 : 0)
                .fluentPut("commodityArray", new JSONArray().fluentAdd(line)), user);
    }
}
