package com.zalberia.standin;

import static com.zalberia.standin.Calls.DAY;
import static com.zalberia.standin.Calls.blank;
import static com.zalberia.standin.Calls.check;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalberia.api.ApiPaths;

import java.util.ArrayList;
import java.util.List;

/** Stand-in server calls: the tour group, its notices and sign-ups, attractions, toilets, weather. */
final class TourCalls {
    /** Per notice type, the kind and id field of the record a notice names by "ref". */
    private static final String[][] NOTICE_REFS = {null, null, {"shops", "shopId"}, {"goods", "commodityId"},
            {"attractions", "attractionsId"}, null, null, null, {"toilets", "toiletId"}, {"attractionGroups", "attractionsGroupId"}};
    private static final String[] ATTRACTION = {"attractionsId", "attractionsName", "attractionsNameEn", "introduction",
            "pageviews", "likeNum", "attractionsImage", "recommend"};

    private TourCalls() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        StandInServer.Call groupInfo = r -> {
            JSONObject group = Calls.found(st, "groups", "groupId", r.user().get("groupId"), "You are not on a tour yet");
            return tour(st, group);
        };
        s.on(ApiPaths.GROUP_INFO, groupInfo);
        s.on(ApiPaths.GROUP_TOUR_INFO, groupInfo);
        s.on(ApiPaths.REGION_ATTRACTIONS, r -> {
            r.user();
            JSONArray shops = new JSONArray();
            for (JSONObject shop : inRegion(st, "shops", r.str("regionId"))) {
                shops.add(ShopCalls.shop(shop));
            }
            return new JSONObject().fluentPut("attractionsArray", Calls.pickAll(inRegion(st, "attractions", r.str("regionId")), ATTRACTION))
                    .fluentPut("shopArray", shops);
        });
        s.on(ApiPaths.ATTRACTION_LIST, r -> {
            r.user();
            List<JSONObject> found = new ArrayList<>();
            if (blank(r.str("keyword"))) {
                found = inRegion(st, "attractions", r.str("regionId"));
            } else {
                for (Object o : st.list("attractions")) {
                    JSONObject a = (JSONObject) o;
                    if (Calls.holds(r.str("keyword"), a.getString("attractionsName"), a.getString("attractionsNameEn"),
                            a.getString("introduction"))) {
                        found.add(a);
                    }
                }
            }
            return r.page(Calls.pickAll(found, ATTRACTION));
        });
        s.on(ApiPaths.HOT_WORDS_URL, r -> {
            r.user();
            return new JSONObject().fluentPut("hotArray", st.data.get("hotWords"));
        });
        s.on(ApiPaths.TOILET_LIST, r -> {
            r.user();
            return r.page(Calls.pickAll(inRegion(st, "toilets", r.str("regionId")), "toiletId", "toiletName", "toiletPosition"));
        });
        s.on(ApiPaths.WEATHER_PATH, r -> {
            r.user();
            JSONObject forecast = Calls.found(st, "weather", "regionId", r.str("regionId"), "There is no forecast for this city");
            JSONArray days = new JSONArray();
            for (int i = 0; i < forecast.getJSONArray("days").size(); i++) {
                JSONArray day = forecast.getJSONArray("days").getJSONArray(i);
                days.add(new JSONObject().fluentPut("weatherType", day.get(0)).fluentPut("temperature", day.get(1))
                        .fluentPut("time", Calls.date(Calls.today() + i * DAY + DAY / 2)));
            }
            return new JSONObject().fluentPut("weatherArray", days);
        });
        StandInServer.Call notices = r -> {
            JSONObject user = r.user();
            String groupId = blank(r.str("groupId")) ? user.getString("groupId") : r.str("groupId");
            check(groupId != null && groupId.equals(user.get("groupId")), "These notices are for another tour group");
            List<JSONObject> list = new ArrayList<>();
            for (Object o : st.list("notices")) {
                JSONObject notice = (JSONObject) o;
                if (notice.getJSONArray("groupIds").contains(groupId)) {
                    list.add(notice(st, notice, user));
                }
            }
            return r.page(list);
        };
        s.on(ApiPaths.NOTICE_LIST, notices);
        s.on(ApiPaths.LEADER_NOTICE_LIST, notices);
        s.on(ApiPaths.GROUP_SET_URL, r -> {
            JSONObject user = r.user();
            check(r.str("groupId") != null && r.str("groupId").equals(user.get("groupId")), "You are not on this tour");
            JSONObject set = st.find("notices", "setId", r.str("setId"));
            check(set != null && set.getJSONArray("groupIds").contains(r.str("groupId")), "No such sign-up");
            check("1".equals(set.get("setState")), "Sign-up has closed");
            if (!set.getJSONArray("signed").contains(user.get("userId"))) {
                set.getJSONArray("signed").add(user.get("userId"));
            }
            return StandInServer.ok("You have signed up");
        });
        s.on(ApiPaths.ATTRACTIONS_GROUP_INFO_URL, r -> {
            r.user();
            JSONObject bundle = Calls.found(st, "attractionGroups", "attractionsGroupId", r.str("attractionsGroupId"),
                    "These tickets are no longer offered");
            return Store.pick(bundle, "attractionsGroupId", "attractionsGroupName", "introduction", "unitPrice", "payNum",
                    "signUpNum").fluentPut("attractionsList", Calls.pickAll(Calls.byIds(st, "attractions",
                    "attractionsId", bundle.getJSONArray("attractionIds")), "attractionsId", "attractionsName", "attractionsImage"));
        });
    }

    /** Midnight of the tour's first day. */
    static long start(JSONObject group) {
        return Calls.today() + group.getIntValue("startOffset") * DAY;
    }

    /** The tour as the app shows it: dates, status (1 to come, 2 on the way, 3 ended), today's day and city. */
    static JSONObject tour(Store st, JSONObject group) {
        long start = start(group);
        long end = start + group.getIntValue("days") * DAY - 1;
        long now = System.currentTimeMillis();
        int status = now < start ? 1 : now > end ? 3 : 2;
        int day = status == 2 ? (int) ((now - start) / DAY) + 1 : 0;
        JSONArray cities = new JSONArray();
        String where = null;
        for (Object o : group.getJSONArray("itinerary")) {
            JSONObject stop = (JSONObject) o;
            JSONObject city = Store.pick(st.find("regions", "regionId", stop.get("regionId")), "regionId", "regionName",
                    "regionParentId", "regionLevel");
            if (!cities.contains(city)) {
                cities.add(city);
            }
            if (day >= stop.getIntValue("fromDay") && day <= stop.getIntValue("toDay")) {
                where = stop.getString("regionId");
            }
        }
        List<JSONObject> members = st.all("members", "groupId", group.get("groupId"));
        return Store.pick(group, "groupId", "groupTitle", "travelAgency", "leaderName", "leaderPid", "leaderPhone",
                "leaderShowPhone", "leaderURL", "contactPersonArray").fluentPut("startTime", start).fluentPut("endTime", end)
                .fluentPut("groupStatus", status).fluentPut("sequenceDay", day).fluentPut("whereCityId", where)
                .fluentPut("cityArray", cities).fluentPut("totalPeople", String.valueOf(members.size()))
                .fluentPut("registeredPersons", String.valueOf(members.stream().filter(m -> m.get("userId") != null).count()));
    }

    /** From midnight to the end of the day the user's tour visits the shop, or null. */
    static long[] visit(Store st, JSONObject shop, JSONObject user) {
        JSONObject group = st.find("groups", "groupId", user.get("groupId"));
        for (Object o : shop.getJSONArray("visits")) {
            if (group != null && group.get("groupId").equals(((JSONObject) o).get("groupId"))) {
                long from = start(group) + (((JSONObject) o).getIntValue("day") - 1) * DAY;
                return new long[]{from, from + DAY - 1};
            }
        }
        return null;
    }

    /** The records of the kind in the region or in a city of it. */
    static List<JSONObject> inRegion(Store st, String kind, String regionId) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : st.list(kind)) {
            JSONObject region = st.find("regions", "regionId", ((JSONObject) o).get("regionId"));
            if (region != null && (region.get("regionId").equals(regionId) || region.get("regionParentId").equals(regionId))) {
                found.add((JSONObject) o);
            }
        }
        return found;
    }

    /** A notice as the app reads it: its own fields, those of the record it names, and the user's sign-up. */
    private static JSONObject notice(Store st, JSONObject notice, JSONObject user) {
        JSONObject view = (JSONObject) notice.clone();
        view.remove("groupIds");
        view.remove("signed");
        int type = notice.getIntValue("noticeType");
        String[] ref = type < NOTICE_REFS.length ? NOTICE_REFS[type] : null;
        if (ref != null) {
            JSONObject record = st.find(ref[0], ref[1], notice.get("ref"));
            view.putAll(type == 2 ? ShopCalls.shop(record) : type == 3 ? ShopCalls.goods(st, record) : record);
        }
        if (notice.containsKey("signed")) {
            JSONArray signed = notice.getJSONArray("signed");
            view.fluentPut("signStatus", signed.contains(user.get("userId")) ? 1 : 0).fluentPut("setNum", signed.size())
                    .fluentPut("groupNum", st.all("members", "groupId", user.get("groupId")).size());
        }
        return view;
    }
}
