/*
 * Prices orders from the goods and shop rules in the shared Store and tracks them through their
 * status codes, changing the Store's JSON objects in place. register first reprices the seeded
 * orders through build and turns their daysAgo into a buyTime, then binds the order paths to
 * handlers. Preview and submit share price; submit also adds the receiver and document through
 * build, then place takes stock (unless booked), adds sales and sets status 2 or 1. Lookups go
 * through orders, so unpaid orders past their 30 minutes are cancelled first, and cancel returns
 * stock only for those unpaid orders.
 */
package com.zalberia.standin;

import static com.zalberia.standin.Calls.DAY;
import static com.zalberia.standin.Calls.blank;
import static com.zalberia.standin.Calls.check;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalberia.api.ApiPaths;
import com.zalberia.standin.StandInServer.Refusal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server calls: order preview and submission priced from the stored goods and shop rules,
 * stock, the order list and details, cancel, receipt, delete, logistics, the pickup code. Order
 * status (orderType): 2 booked, 1 awaiting payment, 3/5 paid (self-pickup/direct mail), 6 shipped,
 * 4/7 complete, 8 cancelled; pickUpType 1 self-pickup, 2 direct mail.
 */
final class OrderCalls {
    /** How long an order waits for its payment before it is cancelled. */
    private static final long PAY_TIME = 30 * 60 * 1000L;

    private OrderCalls() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        // the seed's orders are priced like new ones, placed daysAgo days ago
        for (Object o : st.list("orders")) {
            JSONObject seed = (JSONObject) o;
            try {
                seed.putAll(build(st, seed, st.find("users", "userId", seed.get("userId"))));
            } catch (Refusal e) {
                throw new IllegalStateException("seed order " + seed.get("orderNo") + ": " + e.getMessage());
            }
            seed.put("buyTime", System.currentTimeMillis() - (Integer) seed.remove("daysAgo") * DAY);
        }
        s.on(ApiPaths.PREVIEW_ORDER, r -> price(st, r.body, r.user()));
        s.on(ApiPaths.SUBMIT_ORDER, r -> place(st, build(st, r.body, r.user())));
        s.on(ApiPaths.ORDER_LIST, r -> {
            int channel = r.num("orderType");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject order : orders(st, r.user())) {
                int status = order.getIntValue("orderType");
                int pick = order.getIntValue("pickUpType");
                if (channel == 2 ? status == 2 : channel == 3 ? status == 1 : channel == 4 ? pick == 1 : channel != 5 || pick == 2) {
                    found.add(Store.pick(view(st, order), "orderNo", "orderType", "shopName", "pickUpType", "deliveryInfo",
                            "commodityArray", "timeLeft", "freightAmount", "shopCurrency").fluentPut("tradingPrice", order.get("satisfy")));
                }
            }
            return r.page(found);
        });
        s.on(ApiPaths.ORDER_DETAILS, r -> view(st, order(st, r)));
        s.on(ApiPaths.ORDER_DETAIL, r -> {
            JSONObject order = order(st, r);
            check(order.getIntValue("orderType") == 1, "This order is not awaiting payment");
            return Store.pick(order, "orderNo", "shopName", "satisfy").fluentPut("currency", order.get("shopCurrency"));
        });
        s.on(ApiPaths.CANCEL_ORDER, r -> {
            JSONObject order = order(st, r);
            check(order.getIntValue("orderType") == 1 || order.getIntValue("orderType") == 2, "This order can no longer be cancelled");
            cancel(st, order);
            return StandInServer.ok("The order was cancelled");
        });
        s.on(ApiPaths.CONFIRM_RECEIPT, r -> {
            JSONObject order = order(st, r);
            check(order.getIntValue("orderType") == 6, "This order has not been shipped yet");
            order.put("orderType", 7);
            return StandInServer.ok("Receipt confirmed");
        });
        s.on(ApiPaths.DELETE_ORDER, r -> {
            JSONObject order = order(st, r);
            check(order.getIntValue("orderType") == 8, "Only cancelled orders can be deleted");
            order.put("deleted", true);
            return StandInServer.ok("The order was deleted");
        });
        s.on(ApiPaths.LOGISTICS_INFO, r -> new JSONObject().fluentPut("logisticsList", Calls.pickAll(
                st.all("shipments", "orderNo", order(st, r).get("orderNo")), "expressCompanyName", "queryLogisticsUrl",
                "courierNumber", "deliveryTime", "merchantRemarks")));
        s.on(ApiPaths.DELIVERY_QR_CODE, r -> pickupCode(st, r.user()));
    }

    /** The code the user shows to pick up self-pickup goods, made once. */
    static JSONObject pickupCode(Store st, JSONObject user) {
        if (user.get("pickupCode") == null) {
            user.put("pickupCode", "PICKUP-" + user.get("userId") + "-" + st.newId(""));
        }
        return new JSONObject().fluentPut("qr", user.get("pickupCode"));
    }

    /** Places a priced order of the user: the stock (unless it is booked) and the sales change with it. */
    static JSONObject place(Store st, JSONObject order) {
        for (Object line : order.getJSONArray("commodityArray")) {
            JSONObject spec = spec(st, (JSONObject) line);
            int num = ((JSONObject) line).getIntValue("num");
            spec.put("num", spec.getIntValue("num") - (order.getIntValue("bookedOrder") == 1 ? 0 : num));
            JSONObject goods = st.find("goods", "commodityId", ((JSONObject) line).get("commodityId"));
            goods.put("sales", goods.getIntValue("sales") + num);
        }
        order.fluentPut("orderNo", st.newId("SO")).fluentPut("buyTime", System.currentTimeMillis())
                .fluentPut("orderType", order.getIntValue("bookedOrder") == 1 ? 2 : 1);
        st.list("orders").add(order);
        return StandInServer.ok("Order placed").fluentPut("orderNo", order.get("orderNo"));
    }

    /** The user's orders, newest first; unpaid ones whose time ran out are cancelled first. */
    static List<JSONObject> orders(Store st, JSONObject user) {
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : Calls.mine(st, "orders", user)) {
            if (order.getIntValue("orderType") == 1 && timeLeft(order) == 0) {
                cancel(st, order);
            }
            if (!order.getBooleanValue("deleted")) {
                orders.add(order);
            }
        }
        return Calls.newestFirst(orders, "buyTime");
    }

    /** The preview of an order: shop terms, lines at their unit prices, goods total, freight, sum to pay. */
    static JSONObject price(Store st, JSONObject body, JSONObject user) throws Refusal {
        JSONObject shop = Calls.found(st, "shops", "shopId", body.get("shopId"), "This shop is closed");
        int pick = body.getIntValue("pickUpType");
        boolean booked = body.getIntValue("bookedOrder") == 1;
        check(shop.getIntValue(pick == 1 ? "selfSupport" : pick == 2 ? "directMail" : "-") == 1,
                "The shop does not offer this way of delivery");
        long[] visit = pick == 1 ? TourCalls.visit(st, shop, user) : null;
        check(pick != 1 || visit != null, "Your tour does not visit this shop, please choose direct mail");
        JSONArray items = body.getJSONArray("commodityArray");
        check(items != null && !items.isEmpty(), "Please choose the goods");
        JSONArray lines = new JSONArray();
        double total = 0;
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            JSONObject g = st.find("goods", "commodityId", item.get("commodityId"));
            JSONObject spec = g == null ? null : spec(st, item);
            check(spec != null, "An item of the order is no longer sold");
            String name = g.getString("commodityName");
            int num = item.getIntValue("num");
            check(shop.get("shopId").equals(g.get("shopId")), "All goods of an order must come from one shop");
            check(g.getIntValue(pick == 1 ? "selfSupport" : "directMail") == 1, name + " cannot be delivered this way");
            check(num > 0, "Please choose how many of " + name);
            check(!booked || g.getIntValue("booked") == 1, name + " cannot be booked");
            check(booked || spec.getIntValue("num") >= num, name + " is out of stock");
            double price = Calls.amount(spec.getString(pick == 1 ? "commodityPrice" : "commodityMailPrice"));
            total += price * num;
            lines.add(Store.pick(g, "commodityId", "commodityName", "commoditySmallImage")
                    .fluentPut("commoditySubtitle", g.get("subtitle")).fluentPut("commodityImage", g.get("commodityBigImage"))
                    .fluentPut("specificationId", spec.get("specificationId")).fluentPut("modelList", spec.get("modelList"))
                    .fluentPut("num", num).fluentPut("tradingPrice", Calls.money(price)));
        }
        double freight = pick == 1 || total >= Calls.amount(shop.getString("destinationsLowerLimit")) ? 0
                : Calls.amount(shop.getString("freight"));
        return Store.pick(shop, "shopId", "shopName", "shopLogo", "shopCity", "shopCurrency", "taxLowerLimit",
                "destinationsLowerLimit", "freightStandard").fluentPut("pickUpType", pick).fluentPut("bookedOrder", booked ? 1 : 0)
                .fluentPut("isArrival", visit != null && visit[1] < System.currentTimeMillis() ? 1 : 0)
                .fluentPut("certificateType", pick == 2 ? shop.get("certificateType") : null)
                .fluentPut("pickupDate", visit != null ? Calls.date(visit[0]) : null).fluentPut("pickupTime", visit != null ? visit[0] : 0)
                .fluentPut("placeDelivery", pick == 1 ? shop.get("shopAddress") : null)
                .fluentPut("totalGoods", Calls.money(total)).fluentPut("freightAmount", Calls.money(freight))
                .fluentPut("satisfy", Calls.money(total + freight)).fluentPut("commodityArray", lines);
    }

    /** A new order of the user: the preview, and for direct mail the receiver and the customs document. */
    private static JSONObject build(Store st, JSONObject body, JSONObject user) throws Refusal {
        JSONObject order = price(st, body, user).fluentPut("userId", user.get("userId"));
        if (order.getIntValue("pickUpType") == 2) {
            JSONObject address = body;
            if (!blank(body.getString("addressId"))) {
                address = Calls.owned(st, "addresses", "addressId", body.getString("addressId"), user, "Please choose the delivery address again");
                address = Store.pick(address, "zipCode", "provinceId", "cityId", "districtId").fluentPut("receiver", address.get("name"))
                        .fluentPut("receiverPhone", address.get("phone")).fluentPut("receiverAddress", address.get("address"));
            }
            check(!blank(address.getString("receiver")) && !blank(address.getString("receiverPhone"))
                    && !blank(address.getString("receiverAddress")), "Please choose the delivery address");
            order.putAll(Store.pick(address, "receiver", "receiverPhone", "receiverAddress", "zipCode"));
            order.fluentPut("province", AddressCalls.regionName(st, address.getString("provinceId")))
                    .fluentPut("city", AddressCalls.regionName(st, address.getString("cityId")))
                    .fluentPut("district", AddressCalls.regionName(st, address.getString("districtId")));
            JSONObject document = blank(body.getString("certificateId"))
                    ? DocumentCalls.save(st, user, null, order.getString("certificateType"), body.getString("licenseNumber"),
                    body.getString("nickname"), body.getJSONArray("photoArray"))
                    : Calls.owned(st, "certificates", "certificateId", body.getString("certificateId"), user, "Please choose the document again");
            check(document.get("certificateType").equals(order.get("certificateType")), "This shop needs another kind of document");
            order.fluentPut("certificateId", document.get("certificateId")).fluentPut("licenseNumber", document.get("licenseNumber"));
        }
        return order;
    }

    /** The user's order named by the request's orderNo. */
    private static JSONObject order(Store st, StandInServer.Request r) throws Refusal {
        JSONObject user = r.user();
        orders(st, user);
        JSONObject order = Calls.owned(st, "orders", "orderNo", r.str("orderNo"), user, "No such order");
        check(!order.getBooleanValue("deleted"), "No such order");
        return order;
    }

    /** The order as the app shows it, with its time left to pay and its parcels. */
    private static JSONObject view(Store st, JSONObject order) {
        JSONObject view = (JSONObject) order.clone();
        view.remove("userId");
        JSONArray parcels = new JSONArray();
        for (JSONObject shipment : st.all("shipments", "orderNo", order.get("orderNo"))) {
            parcels.add(new JSONObject().fluentPut("deliveryName", shipment.get("expressCompanyName"))
                    .fluentPut("deliveryNo", shipment.get("courierNumber")));
        }
        return view.fluentPut("timeLeft", timeLeft(order)).fluentPut("deliveryInfo", parcels);
    }

    private static long timeLeft(JSONObject order) {
        return order.getIntValue("orderType") != 1 ? 0
                : Math.max(0, order.getLongValue("buyTime") + PAY_TIME - System.currentTimeMillis());
    }

    /** Cancels the order; what an unpaid order took from the stock goes back. */
    private static void cancel(Store st, JSONObject order) {
        if (order.getIntValue("orderType") == 1) {
            for (Object line : order.getJSONArray("commodityArray")) {
                JSONObject spec = spec(st, (JSONObject) line);
                spec.put("num", spec.getIntValue("num") + ((JSONObject) line).getIntValue("num"));
            }
        }
        order.put("orderType", 8);
    }

    /** The specification a cart item or order line names. */
    private static JSONObject spec(Store st, JSONObject line) {
        JSONObject goods = st.find("goods", "commodityId", line.get("commodityId"));
        for (Object o : goods == null ? new JSONArray() : goods.getJSONArray("specificationList")) {
            if (((JSONObject) o).getString("specificationId").equals(line.getString("specificationId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
