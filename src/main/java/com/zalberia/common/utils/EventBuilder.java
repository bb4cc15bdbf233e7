package com.zalberia.common.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * Builds the tracking event of one page visit, logged when the page pauses.
 */
public class EventBuilder {

    /**
     * A JSON object with the page name, the visit's start, its length in milliseconds up to now and
     * the user id (absent when no one is logged in).
     */
    public static String build(String pageName, long startTime, String userId) {
        JSONObject event = new JSONObject();
        event.put("pageName", pageName);
        event.put("startTime", startTime);
        event.put("duration", System.currentTimeMillis() - startTime);
        event.put("userId", userId);
        return event.toJSONString();
    }
}
