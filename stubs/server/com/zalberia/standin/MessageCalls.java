package com.zalberia.standin;

import static com.zalberia.standin.Calls.blank;
import static com.zalberia.standin.Calls.check;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalberia.api.ApiPaths;


/** Stand-in server calls: the user's messages (read, delete) and the comments on an article. */
final class MessageCalls {

    private MessageCalls() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.on(ApiPaths.MESSAGE_LIST, r -> {
            JSONArray page = new JSONArray();
            for (JSONObject message : Calls.newestFirst(Calls.mine(st, "messages", r.user()), "messageTime")) {
                JSONObject view = (JSONObject) message.clone();
                view.remove("userId");
                page.add(view);
            }
            return r.page(page);
        });
        s.on(ApiPaths.MARK_READ, r -> {
            JSONObject user = r.user();
            if ("-1".equals(r.str("messageId"))) {
                Calls.mine(st, "messages", user).forEach(message -> message.put("read", 1));
            } else {
                Calls.owned(st, "messages", "messageId", r.str("messageId"), user, "No such message").put("read", 1);
            }
            return StandInServer.ok("Marked as read");
        });
        s.on(ApiPaths.MESSAGE_BATCH, r -> {
            JSONObject user = r.user();
            JSONArray ids = r.body.getJSONArray("messageIdArray");
            check(r.num("messageAll") == 1 || ids != null && !ids.isEmpty(), "Please choose the messages to delete");
            st.list("messages").removeIf(o -> user.get("userId").equals(((JSONObject) o).get("userId"))
                    && (r.num("messageAll") == 1 || ids.contains(((JSONObject) o).get("messageId"))));
            return StandInServer.ok("Messages deleted");
        });
        s.on(ApiPaths.COMMENT_LIST_URL, r -> {
            r.user();
            return new JSONObject().fluentPut("evaluateList", Calls.pickAll(Calls.newestFirst(st.all("comments", "softTextId",
                    r.str("softTextId")), "evaluateTime"), "evaluateId", "evaluateName", "evaluateHead", "evaluateContext", "evaluateTime"));
        });
        s.on(ApiPaths.SUBMIT_COMMENT_URL, r -> {
            JSONObject user = r.user();
            check(!blank(r.str("softTextId")), "Nothing to comment on");
            check(!blank(r.str("content")), "Please write your comment");
            check(r.str("content").trim().length() <= 500, "A comment has at most 500 characters");
            JSONObject comment = new JSONObject().fluentPut("evaluateId", st.newId("ev")).fluentPut("softTextId", r.str("softTextId"))
                    .fluentPut("evaluateName", user.get("nickname")).fluentPut("evaluateHead", user.get("headImage"))
                    .fluentPut("evaluateContext", r.str("content").trim()).fluentPut("evaluateTime", System.currentTimeMillis());
            st.list("comments").add(comment);
            return StandInServer.ok("Thank you for your comment").fluentPut("evaluateId", comment.get("evaluateId"));
        });
    }
}
