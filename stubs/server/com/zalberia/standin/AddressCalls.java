package com.zalberia.standin;

import static com.zalberia.standin.Calls.blank;
import static com.zalberia.standin.Calls.check;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.api.ApiPaths;
import com.zalberia.standin.StandInServer.Refusal;

import java.util.List;

/** Stand-in server calls: the user's delivery addresses, at most one of them the default. */
final class AddressCalls {

    private AddressCalls() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        StandInServer.Call list = r -> r.page(Calls.pickAll(addresses(st, r.user()), "addressId", "name", "phone", "address",
                "zipCode", "provinceId", "cityId", "districtId", "isDefault"));
        s.on(ApiPaths.ADDRESS_LIST, list);
        s.on(ApiPaths.ORDER_PAGE, list);
        s.on(ApiPaths.ADD_ADDRESS, r -> save(st, r, r.user(), null));
        s.on(ApiPaths.UPDATE_ADDRESS, r -> {
            JSONObject user = r.user();
            return save(st, r, user, Calls.owned(st, "addresses", "addressId", r.str("addressId"), user, "No such address"));
        });
        s.on(ApiPaths.DELETE_ADDRESS, r -> delete(st, r.user(), r.str("addressId")));
    }

    /** The user's addresses, the default first. */
    static List<JSONObject> addresses(Store st, JSONObject user) {
        List<JSONObject> addresses = Calls.mine(st, "addresses", user);
        addresses.sort((a, b) -> b.getString("isDefault").compareTo(a.getString("isDefault")));
        return addresses;
    }

    /** The name of a region of the app's region database, or null. */
    static String regionName(Store st, String regionId) {
        JSONObject region = st.find("regions", "regionId", regionId);
        return region == null ? null : region.getString("regionName");
    }

    /**
     * Checks the request's address and writes it into the record, or into a new one when it is null;
     * the first or a chosen one is the default.
     */
    static JSONObject save(Store st, StandInServer.Request r, JSONObject user, JSONObject address) throws Refusal {
        check(!blank(r.str("name")), "Please enter the receiver's name");
        check(String.valueOf(r.str("phone")).matches("[0-9+ -]{6,20}"), "Please enter a valid phone number");
        check(!blank(r.str("address")), "Please enter the street and house number");
        String[] ids = {r.str("provinceId"), r.str("cityId"), r.str("districtId")};
        for (int i = 0; i < ids.length; i++) {
            // addresses kept offline come without regions; chosen regions must be a province, its city and a district of it
            JSONObject region = st.find("regions", "regionId", ids[i]);
            check(blank(ids[i]) || region != null && region.getIntValue("regionLevel") == i + 1
                    && (i == 0 || region.getString("regionParentId").equals(ids[i - 1])), "Please choose the region again");
        }
        List<JSONObject> others = Calls.mine(st, "addresses", user);
        others.remove(address);
        boolean isDefault = r.num("isDefault") == 1 || others.isEmpty();
        if (isDefault) {
            others.forEach(other -> other.put("isDefault", "0"));
        }
        if (address == null) {
            address = new JSONObject().fluentPut("addressId", st.newId("addr")).fluentPut("userId", user.get("userId"));
            st.list("addresses").add(address);
        }
        address.putAll(Store.pick(r.body, "name", "phone", "address", "zipCode", "provinceId", "cityId", "districtId"));
        address.put("isDefault", isDefault ? "1" : "0");
        return StandInServer.ok("Address saved").fluentPut("addressId", address.get("addressId"));
    }

    /** Deletes the user's address; if it was the default, another becomes it. */
    static JSONObject delete(Store st, JSONObject user, String addressId) throws Refusal {
        JSONObject address = Calls.owned(st, "addresses", "addressId", addressId, user, "No such address");
        st.list("addresses").remove(address);
        List<JSONObject> left = Calls.mine(st, "addresses", user);
        if ("1".equals(address.get("isDefault")) && !left.isEmpty()) {
            left.get(0).put("isDefault", "1");
        }
        return StandInServer.ok("Address deleted");
    }
}
