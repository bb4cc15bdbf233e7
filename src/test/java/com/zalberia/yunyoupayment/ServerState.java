package com.zalberia.yunyoupayment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.junit.rules.ExternalResource;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts the stand-in server's records that the payment jobs change back as they were before the
 * test, so that the tests sharing the server don't depend on each other's order.
 */
public class ServerState extends ExternalResource {
    private static final String[] KINDS = {"users", "cards", "orders", "goods", "transactions", "payments",
            "attractionGroups", "smsCodes", "verifications"};
    private final Map<String, String> saved = new HashMap<>();

    @Override
    protected void before() {
        synchronized (AppTest.server.store) {
            for (String kind : KINDS) {
                saved.put(kind, AppTest.server.store.list(kind).toJSONString());
            }
        }
    }

    @Override
    protected void after() {
        synchronized (AppTest.server.store) {
            for (String kind : KINDS) {
                JSONArray list = AppTest.server.store.list(kind);
                list.clear();
                list.addAll(JSON.parseArray(saved.get(kind)));
            }
        }
    }
}
