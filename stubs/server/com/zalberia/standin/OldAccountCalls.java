package com.zalberia.standin;

import static com.zalberia.standin.Calls.blank;
import static com.zalberia.standin.Calls.check;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Stand-in server calls of the old layer's payment, account, help and tool screens: plain JSON
 * posted to the paths of their absolute URLs, answered from the same stores as the current layer's
 * calls. Secrets arrive as PasswordEncoder.encode gives them: the MD5 hex of what was typed.
 */
final class OldAccountCalls {
    /** The seed's tours are in the euro area: a leader is paid in euros. */
    private static final String LEADER_CURRENCY = "EUR";
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private OldAccountCalls() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        // the leader and paying the leader
        s.onPlain("/v1/rest/mine/getLeaderInfo", r -> {
            JSONObject group = Calls.found(st, "groups", "groupId", r.user().get("groupId"), "You are not on a tour group");
            return leader(group, "leaderShowPhone");
        });
        s.onPlain("/v1/rest/payment/initLeaderGiro", r -> {
            JSONObject user = r.user();
            JSONObject group = Calls.found(st, "groups", "leaderPid", r.str("leaderId"), "No such tour leader");
            JSONObject reply = leader(group, "leaderShowPhone").fluentPut("passport", user.get("passportNo"));
            for (JSONObject card : Calls.mine(st, "cards", user)) {
                if (card.getIntValue("defaultCard") == 1) {
                    JSONObject view = card(st, card);
                    reply.fluentPut("defaultCardid", view.get("bankCardId")).fluentPut("defaultCardbank", view.get("bankName"))
                            .fluentPut("tailNumber", view.get("tailNumber")).fluentPut("isCredit", view.get("isCredit"));
                }
            }
            return reply;
        });
        // a new card: bound to the account (the payer accepts the binding) and charged
        s.onPlain("/v1/rest/payment/payToLeader", r -> {
            JSONObject user = r.user();
            JSONObject group = Calls.found(st, "groups", "leaderPid", r.str("leaderId"), "No such tour leader");
            Calls.checkPayPassword(user, r.str("paymentPassword"));
            double money = r.body.getDoubleValue("money");
            check(money > 0, "Please enter the amount");
            JSONObject bin = CardCalls.bin(st, r.str("bankCard"));
            check(blank(r.str("bankCode")) || r.str("bankCode").equals(bin.getString("bankType")),
                    "The card number does not belong to the chosen bank");
            check(!blank(r.str("name")) && !blank(r.str("phone")) && !blank(r.str("idCardNo")),
                    "Please complete the card holder's name, document and phone");
            check(r.num("isCredit") != 1 || !blank(r.str("periodValidity")) && !blank(r.str("vcn2")),
                    "Please enter the card's expiry date and security code");
            JSONObject card = CardCalls.bound(st, user, r.str("bankCard"));
            if (card == null) {
                card = CardCalls.bind(st, user, bin, r.str("bankCard"), r.str("name"), r.str("phone"), r.str("documentsTypeId"),
                        r.str("idCardNo"), false);
            }
            PayCalls.record(st, user, card, money, LEADER_CURRENCY, group.get("leaderName"), r.str("context"));
            return StandInServer.ok("Paid " + Calls.money(money) + " " + LEADER_CURRENCY + " to " + group.get("leaderName"));
        });

        // the user's cards
        s.onPlain("/v1/rest/payment/getMyBankCardBy", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject card : Calls.mine(st, "cards", r.user())) {
                list.add(card(st, card));
            }
            return new JSONObject().fluentPut("bankCardList", list);
        });
        s.onPlain("/v1/rest/payment/updateMyBankcardDefault", r -> {
            JSONObject user = r.user();
            CardCalls.makeDefault(st, user, Calls.owned(st, "cards", "cardId", r.str("bankCardId"), user, "This card is not bound"));
            return StandInServer.ok("Default card set");
        });
        s.onPlain("/v1/rest/payment/deleteMyBankcard", r -> CardCalls.unbind(st, r.user(), r.str("bankCardId")));

        // SMS codes (type 1: the login password, 2: the payment password), passwords
        s.onPlain("/v1/rest/account/getMessageCodeFour", r -> {
            JSONObject user = Calls.found(st, "users", "phone", String.valueOf(r.str("phone")).trim(), "No account with this phone number");
            check(r.num("type") != 2 || user == r.user(), "This is not the phone number of your account");
            Calls.sendCode(st, user.get("phone")).put("type", r.num("type"));
            return StandInServer.ok("The code was sent to your phone");
        });
        s.onPlain("/v1/rest/account/confirmMessageCode", r -> {
            JSONObject sent = Calls.sentCode(st, String.valueOf(r.str("phone")).trim(), r.str("messageCode"));
            check(sent != null && sent.getIntValue("type") == r.num("type"), "The code is wrong or has expired");
            sent.put("confirmed", true);
            return StandInServer.ok("Code checked");
        });
        // a payment password is set freely the first time; changing it takes a confirmed SMS code
        s.onPlain("/v1/rest/account/saveOrUpdatePayPwd", r -> {
            JSONObject user = r.user();
            check(r.num("type") == 2 && !blank(r.str("newPassword")), "Please enter the payment password");
            if (user.getIntValue("isPaymentPassword") == 1) {
                JSONObject sent = Calls.freshCode(st, user.get("phone"));
                check(sent != null && sent.getBooleanValue("confirmed") && sent.getIntValue("type") == 2,
                        "Please confirm the code sent to your phone first");
                st.list("smsCodes").remove(sent);
            }
            user.fluentPut("payPassword", r.str("newPassword")).put("isPaymentPassword", 1);
            return StandInServer.ok("The payment password was saved");
        });
        s.onPlain("/v1/rest/account/setPassword", r -> {
            JSONObject user = r.user();
            check(Calls.sameSecret(user.getString("password"), r.str("password")), "The old password is wrong");
            check(!blank(r.str("newPassword")), "Please enter the new password");
            user.put("password", r.str("newPassword"));
            return StandInServer.ok("The password was changed");
        });

        // the user's payments, messages, pickup code and feedback
        s.onPlain("/v1/rest/mine/getPayInfo", r -> {
            List<JSONObject> bills = Calls.mine(st, "transactions", r.user());
            bills.removeIf(deal -> deal.getIntValue("transactionType") != 1
                    || !blank(r.str("month")) && !time(deal.getLongValue("payTime")).startsWith(r.str("month")));
            JSONArray page = new JSONArray();
            for (JSONObject deal : Calls.newestFirst(bills, "payTime")) {
                // the old layer's states: 0 paying, 1 paid, 2 failed
                page.add(Store.pick(deal, "serialNum", "money", "moneyRMB").fluentPut("payTime", time(deal.getLongValue("payTime")))
                        .fluentPut("currencyEn", deal.get("currency")).fluentPut("payStatus", deal.getIntValue("paymentStatus") - 1)
                        .fluentPut("payee", deal.get("trader")).fluentPut("payeeHeadURL", head(st, deal.getString("trader"))));
            }
            return r.page(page);
        });
        s.onPlain("/v1/rest/mine/getMsgInfo", r -> {
            JSONArray page = new JSONArray();
            for (JSONObject message : Calls.newestFirst(Calls.mine(st, "messages", r.user()), "messageTime")) {
                page.add(new JSONObject().fluentPut("id", message.get("messageId")).fluentPut("content", message.get("messageContext"))
                        .fluentPut("time", time(message.getLongValue("messageTime"))).fluentPut("read", message.getIntValue("read") == 1));
            }
            return r.page(page);
        });
        // the same pickup code as the current layer's delivery QR code
        s.onPlain("/v1/rest/mine/getCarries", r -> OrderCalls.pickupCode(st, r.user()));
        s.onPlain("/bis/v2/subFeedback.shtml", r -> {
            JSONObject user = r.user();
            check(!blank(r.str("context")), "Please write your feedback");
            check(r.str("context").trim().length() <= 500, "Feedback has at most 500 characters");
            st.list("feedbacks").add(new JSONObject().fluentPut("userId", user.get("userId"))
                    .fluentPut("context", r.str("context").trim()).fluentPut("time", System.currentTimeMillis()));
            return StandInServer.ok("Thank you for your feedback");
        });

        // help and phrases: the phrases of a scene come from the translation service's word list
        s.onPlain("/bis/v2/payHelpList.shtml", r -> r.page(st.list("helps")));
        s.onPlain("/v1/rest/tools/getLanguageInfoList", r -> new JSONObject().fluentPut("languageList", st.list("languages")));
        s.onPlain("/v1/rest/tools/getHelpList", r -> {
            check(st.find("languages", "languageId", r.str("languageId")) != null, "No phrases for this language");
            JSONArray scenes = new JSONArray();
            for (Object o : st.list("phraseScenes")) {
                JSONObject scene = (JSONObject) o;
                scenes.add(new JSONObject().fluentPut("scenesId", r.str("languageId") + "-" + scene.get("sceneId"))
                        .fluentPut("name", scene.get("name")));
            }
            return new JSONObject().fluentPut("scenesList", scenes);
        });
        s.onPlain("/v1/rest/tools/getHelpDesc", r -> {
            String[] ids = String.valueOf(r.str("scenesId")).split("-", 2);
            JSONObject scene = st.find("phraseScenes", "sceneId", ids[ids.length - 1]);
            check(ids.length == 2 && scene != null && st.find("languages", "languageId", ids[0]) != null, "No such scene");
            JSONArray phrases = new JSONArray();
            for (Object chinese : scene.getJSONArray("words")) {
                phrases.add(new JSONObject().fluentPut("chinese", chinese)
                        .fluentPut("foreign", ToolCalls.word(st.data.getJSONObject("translation"), "zh", ids[0], (String) chinese)));
            }
            return r.page(phrases);
        });
    }

    /** The leader of the tour group as the old layer shows one, with the phone of that field. */
    static JSONObject leader(JSONObject group, String phoneField) {
        return new JSONObject().fluentPut("leaderId", group.get("leaderPid")).fluentPut("leaderName", group.get("leaderName"))
                .fluentPut("leaderPhone", group.get(phoneField)).fluentPut("leaderHead", group.get("leaderURL"));
    }

    /** A card as the old layer lists it (BankCardListBean). */
    private static JSONObject card(Store st, JSONObject card) {
        return new JSONObject().fluentPut("bankCardId", card.get("cardId"))
                .fluentPut("bankName", CardCalls.bankName(st, card))
                .fluentPut("tailNumber", card.get("tailNumber")).fluentPut("isCredit", card.getIntValue("cardType") == 2 ? 1 : 0)
                .fluentPut("isDefault", card.get("defaultCard"));
    }

    /** The picture of a payee: a leader's photo or a shop's logo. */
    private static Object head(Store st, String trader) {
        JSONObject group = st.find("groups", "leaderName", trader);
        JSONObject shop = st.find("shops", "shopName", trader);
        return group != null ? group.get("leaderURL") : shop != null ? shop.get("shopLogo") : null;
    }

    private static String time(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).format(MINUTES);
    }
}
