package com.zalberia.standin;

import static com.zalberia.standin.Calls.blank;
import static com.zalberia.standin.Calls.check;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalberia.api.ApiPaths;
import com.zalberia.standin.StandInServer.Refusal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server calls: customs documents (certificate type "01" ID card with two photos, "02"
 * passport with one), reviewed when saved: state 1 approved, 2 refused.
 */
final class DocumentCalls {

    private DocumentCalls() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.on(ApiPaths.CERTIFICATE_LIST, r -> {
            JSONArray types = r.body.getJSONArray("certificateTypeArray");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject document : Calls.mine(st, "certificates", r.user())) {
                // check 1: approved documents to use; 0: refused ones to upload again
                if ((types == null || types.contains(document.get("certificateType")))
                        && document.getIntValue("state") == (r.num("check") == 1 ? 1 : 2)) {
                    found.add(document);
                }
            }
            return new JSONObject().fluentPut("certificateArray", Calls.pickAll(found, "certificateId", "certificateType",
                    "licenseNumber", "nickname", "photoArray"));
        });
        StandInServer.Call update = r -> {
            JSONObject user = r.user();
            JSONObject document = Calls.owned(st, "certificates", "certificateId", r.str("certificateId"), user, "No such document");
            document = save(st, user, document, document.getString("certificateType"), r.str("licenseNumber"),
                    r.str("nickname"), r.body.getJSONArray("photoArray"));
            return StandInServer.ok(document.getIntValue("state") == 1 ? "The document was approved"
                    : "The document was refused: " + document.get("reason"));
        };
        s.on(ApiPaths.CERTIFICATE_SAVE, update);
        s.on(ApiPaths.UPDATE_ID_CARD, update);
    }

    /** Writes a document (a new one when it is null) and reviews it. */
    static JSONObject save(Store st, JSONObject user, JSONObject document, String type, String licenseNumber,
                           String nickname, JSONArray photos) throws Refusal {
        check(!blank(licenseNumber) && !blank(nickname), "Please upload the customs document");
        if (document == null) {
            document = new JSONObject().fluentPut("certificateId", st.newId("doc")).fluentPut("userId", user.get("userId"));
            st.list("certificates").add(document);
        }
        boolean id = "01".equals(type);
        String reason = !licenseNumber.trim().matches(id ? "\\d{17}[\\dXx]" : "[A-Za-z]{1,2}\\d{7,8}")
                ? "the number is not a valid " + (id ? "ID card" : "passport") + " number"
                : photos == null || photos.size() != (id ? 2 : 1) || !photos.stream().allMatch(p -> String.valueOf(p).startsWith("http"))
                ? "the photos are missing" : null;
        return document.fluentPut("certificateType", type).fluentPut("licenseNumber", licenseNumber.trim())
                .fluentPut("nickname", nickname.trim()).fluentPut("photoArray", photos).fluentPut("state", reason == null ? 1 : 2)
                .fluentPut("reason", reason);
    }
}
