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
        StandInServer.Call list = r -> {
            List<JSONObject> addresses = Calls.mine(st, "addresses", r.user());
            addresses.sort((a, b) -> b.getString("isDefault").compareTo(a.getString("isDefault")));
            return r.page(Calls.pickAll(addresses, "addressId", "name", "phone", "address", "zipCode", "provinceId", "cityId",
                    "districtId", "isDefault"));
        };
        s.on(ApiPaths.ADDRESS_LIST, list);
        s.on(ApiPaths.ORDER_PAGE, list);
        s.on(ApiPaths.ADD_ADDRESS, r -> {
            JSONObject user = r.user();
            JSONObject address = new JSONObject().fluentPut("addressId", st.newId("addr")).fluentPut("userId", user.get("userId"));
            save(st, r, user, address);
            st.list("addresses").add(address);
            return StandInServer.ok("Address saved").fluentPut("addressId", address.get("addressId"));
        });
        s.on(ApiPaths.UPDATE_ADDRESS, r -> {
            JSONObject user = r.user();
            JSONObject address = Calls.owned(st, "addresses", "addressId", r.str("addressId"), user, "No such address");
            save(st, r, user, address);
            return StandInServer.ok("Address saved").fluentPut("addressId", address.get("addressId"));
        });
        s.on(ApiPaths.DELETE_ADDRESS, r -> {
            JSONObject user = r.user();
            JSONObject address = Calls.owned(st, "addresses", "addressId", r.str("addressId"), user, "No such address");
            st.list("addresses").remove(address);
            List<JSONObject> left = Calls.mine(st, "addresses", user);
            if ("1".equals(address.get("isDefault")) && !left.isEmpty()) {
                left.get(0).put("isDefault", "1");
            }
            return StandInServer.ok("Address deleted");
        });
    }

    /** The name of a region of the app's region database, or null. */
    static String regionName(Store st, String regionId) {
        JSONObject region = st.find("regions", "regionId", regionId);
        return region == null ? null : region.getString("regionName");
    }

    /** Checks the request's address and writes it into the record; the first or a chosen one is the default. */
    static void save(Store st, StandInServer.Request r, JSONObject user, JSONObject address) throws Refusal {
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
        address.putAll(Store.pick(r.body, "name", "phone", "address", "zipCode", "provinceId", "cityId", "districtId"));
        address.put("isDefault", isDefault ? "1" : "0");
    }
}
