package com.zalberia.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in server's in-memory stores: one JSON array of records per kind, seeded from
 * seed.json; the calls read and change them.
 */
public class Store {
    final JSONObject data;
    private final AtomicLong ids = new AtomicLong(1000);

    Store(String seed) {
        data = JSON.parseObject(seed);
    }

    /** The records of one kind (an empty list that is kept, if there are none yet). */
    public JSONArray list(String kind) {
        JSONArray list = data.getJSONArray(kind);
        if (list == null) {
            list = new JSONArray();
            data.put(kind, list);
        }
        return list;
    }

    /** The first record of the kind whose field equals the value (compared as text), or null. */
    public JSONObject find(String kind, String field, Object value) {
        List<JSONObject> found = all(kind, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every record of the kind whose field equals the value (compared as text). */
    public List<JSONObject> all(String kind, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : list(kind)) {
            JSONObject record = (JSONObject) o;
            if (record.get(field) != null && Objects.equals(String.valueOf(record.get(field)), String.valueOf(value))) {
                found.add(record);
            }
        }
        return found;
    }

    /** The records as they are now, for restore. */
    public String snapshot() {
        return data.toJSONString();
    }

    /** Puts every record back as the snapshot has it, keeping the stores' lists. */
    public void restore(String snapshot) {
        JSONObject saved = JSON.parseObject(snapshot);
        for (String kind : saved.keySet()) {
            Object now = data.get(kind);
            if (now instanceof JSONArray) {
                ((JSONArray) now).clear();
                ((JSONArray) now).addAll(saved.getJSONArray(kind));
            } else {
                data.put(kind, saved.get(kind));
            }
        }
        data.keySet().retainAll(saved.keySet());
    }

    /** A new id, unique in this server: one that no stored record holds. */
    public String newId(String prefix) {
        String id;
        do {
            id = prefix + ids.incrementAndGet();
        } while (holds(data, id));
        return id;
    }

    private static boolean holds(Object value, String id) {
        if (value instanceof JSONObject) {
            return holds(((JSONObject) value).values(), id);
        }
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                if (holds(item, id)) {
                    return true;
                }
            }
            return false;
        }
        return id.equals(String.valueOf(value));
    }

    /** A copy of the record with only the given fields (absent ones left out). */
    public static JSONObject pick(JSONObject record, String... fields) {
        JSONObject copy = new JSONObject();
        for (String field : fields) {
            if (record.containsKey(field)) {
                copy.put(field, record.get(field));
            }
        }
        return copy;
    }
}
