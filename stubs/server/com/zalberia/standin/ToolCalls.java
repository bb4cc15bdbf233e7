package com.zalberia.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalberia.api.ApiPaths;
import com.zalberia.standin.StandInServer.Refusal;

import java.util.Locale;

/** Stand-in server calls: exchange rates, duty-free links, tax refund tracking, and the translation service. */
final class ToolCalls {

    private ToolCalls() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        // every rate from one table of what one unit of each currency is worth in CNY
        s.on(ApiPaths.EXCHANGE_RATE, r -> {
            r.user();
            JSONObject base = st.data.getJSONObject("exchangeRates");
            JSONObject rates = new JSONObject();
            for (String from : base.keySet()) {
                JSONObject row = new JSONObject();
                for (String to : base.keySet()) {
                    if (!to.equals(from)) {
                        row.put(to, String.format(Locale.US, "%.4f", base.getDoubleValue(from) / base.getDoubleValue(to)));
                    }
                }
                rates.put(from, row);
            }
            return rates;
        });
        s.on(ApiPaths.DUTY_FREE_LIST, r -> {
            r.user();
            return new JSONObject().fluentPut("dutyFreeList", st.data.get("dutyFree"));
        });
        s.on(ApiPaths.BARCODE_QUERY, r -> {
            r.user();
            JSONObject form = Calls.found(st, "barcodes", "barcode", String.valueOf(r.str("barcode")).trim(),
                    "No tax refund form has this barcode");
            return new JSONObject().fluentPut("barcode", form.get("barcode")).fluentPut("msg", form.get("status"))
                    .fluentPut("detail", form.get("detail"));
        });
        // the outside translation service: a signed request, translated with a small word list
        s.onPlain("/api/trans/vip/translate", r -> {
            JSONObject service = st.data.getJSONObject("translation");
            String q = String.valueOf(r.str("q"));
            if (!service.getString("appid").equals(r.str("appid"))) {
                throw new Refusal(52003, "Unauthorized user");
            }
            if (!Calls.md5(r.str("appid") + q + r.str("salt") + service.getString("secret")).equals(r.str("sign"))) {
                throw new Refusal(54001, "Invalid sign");
            }
            String to = r.str("to");
            String dst = word(service, r.str("from"), to, q.trim());
            if (dst == null) {
                StringBuilder words = new StringBuilder();
                for (String word : q.trim().split("\\s+")) {
                    String translated = word(service, r.str("from"), to, word);
                    words.append(words.length() > 0 ? " " : "").append(translated != null ? translated : word);
                }
                dst = words.toString();
            }
            JSONArray result = new JSONArray();
            // Whatever the query, the reply holds one entry with only dst; the public translation
            // service also gives src in each entry, and returns one entry for each line of a query
            // that spans several lines.
            result.add(new JSONObject().fluentPut("dst", dst));
            return new JSONObject().fluentPut("from", r.str("from")).fluentPut("to", to).fluentPut("trans_result", result);
        });
    }

    /** The word or phrase in the other language, or null when the list lacks it. */
    static String word(JSONObject service, String from, String to, String text) {
        for (Object o : service.getJSONArray("words")) {
            JSONObject entry = (JSONObject) o;
            if (text.equalsIgnoreCase(entry.getString(from)) && entry.containsKey(to)) {
                return entry.getString(to);
            }
        }
        return null;
    }
}
