package com.zalberia.standin;

import static com.zalberia.standin.Calls.blank;
import static com.zalberia.standin.Calls.check;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalberia.api.ApiPaths;
import com.zalberia.standin.StandInServer.Refusal;

import java.util.List;

/** Stand-in server calls: bank cards (BIN lookup, bind, default, delete) and the transaction records. */
final class CardCalls {

    private CardCalls() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.on(ApiPaths.BANK_CARD_LIST, r -> new JSONObject().fluentPut("bankCardArray", cards(st, r.user())));
        s.on(ApiPaths.VERIFY_BANK_CARD, r -> {
            r.user();
            JSONObject bin = bin(st, r.str("cardNumber"));
            return new JSONObject().fluentPut("cardNumber", digits(r.str("cardNumber")))
                    .fluentPut("cardType", bin.get("cardType"))
                    .fluentPut("typeName", bankName(st, bin));
        });
        s.on(ApiPaths.BIND_CARD_URL, r -> {
            JSONObject user = r.user();
            JSONObject bin = bin(st, r.str("cardNumber"));
            check(!blank(r.str("nickname")) && !blank(r.str("licenseNumber")) && !blank(r.str("phone")),
                    "Please complete the card holder's name, document and phone");
            check(bound(st, user, r.str("cardNumber")) == null, "This card is already bound");
            JSONObject card = bind(st, user, bin, r.str("cardNumber"), r.str("nickname"), r.str("phone"),
                    r.str("certificateType"), r.str("licenseNumber"), r.num("defaultCard") == 1);
            return StandInServer.ok("The card was bound").fluentPut("cardId", card.get("cardId"));
        });
        s.on(ApiPaths.SET_DEFAULT_BANK_CARD, r -> {
            JSONObject user = r.user();
            makeDefault(st, user, Calls.owned(st, "cards", "cardId", r.str("cardId"), user, "This card is not bound"));
            return StandInServer.ok("Default card set");
        });
        s.on(ApiPaths.SAVE_LEADER_CARD_URL, r -> {
            JSONObject user = r.user();
            JSONObject card = Calls.owned(st, "cards", "cardId", r.str("cardId"), user, "This card is not bound");
            for (JSONObject other : Calls.mine(st, "cards", user)) {
                other.put("collection", other == card ? 1 : 0);
            }
            user.put("bindCollection", 1);
            return StandInServer.ok("Payments will be received on this card");
        });
        StandInServer.Call unbind = r -> unbind(st, r.user(), r.str("cardId"));
        s.on(ApiPaths.DELETE_BANK_CARD, unbind);
        s.on(ApiPaths.UNBIND_BANK_CARD, unbind);

        s.on(ApiPaths.DEAL_HISTORY_URL, r -> {
            long from = blank(r.str("startTime")) ? 0 : Calls.day(r.str("startTime"));
            long to = blank(r.str("endTime")) ? Long.MAX_VALUE : Calls.day(r.str("endTime")) + Calls.DAY;
            List<JSONObject> deals = Calls.mine(st, "transactions", r.user());
            deals.removeIf(deal -> deal.getLongValue("payTime") < from || deal.getLongValue("payTime") >= to);
            Calls.newestFirst(deals, "payTime");
            // the day totals the list heads each day with: what was really paid, in CNY
            JSONObject days = new JSONObject(true);
            for (JSONObject deal : deals) {
                String day = Calls.date(deal.getLongValue("payTime"));
                double money = Calls.amount(deal.getString("money"));
                double paid = money == 0 ? 0 : Calls.amount(deal.getString("actualMoney")) / money
                        * Calls.amount(deal.getString("moneyRMB"));
                days.put(day, days.getDoubleValue(day) + paid);
            }
            JSONArray actual = new JSONArray();
            days.forEach((day, sum) -> actual.add(new JSONObject().fluentPut("timeData", day)
                    .fluentPut("actualMoney", Calls.money((Double) sum)).fluentPut("currency", "CNY")));
            return r.page(Calls.pickAll(deals, "serialNum", "payTime", "money", "actualMoney", "moneyRMB", "fee",
                    "currency", "trader", "transactionType", "paymentStatus")).fluentPut("actualArray", actual);
        });
        s.on(ApiPaths.DEAL_DETAIL, r -> Store.pick(Calls.owned(st, "transactions", "serialNum", r.str("serialNum"),
                r.user(), "No such transaction"), "serialNum", "payTime", "remarks", "bankName", "tailNumber", "trader",
                "money", "currency", "moneyRMB", "fee", "transactionType", "paymentStatus"));
    }

    /** The user's cards as the app lists them. */
    static JSONArray cards(Store st, JSONObject user) {
        return Calls.pickAll(Calls.mine(st, "cards", user), "cardId", "bankType", "cardType", "tailNumber",
                "quickPayment", "defaultCard");
    }

    private static String digits(String cardNumber) {
        return String.valueOf(cardNumber).replaceAll("\\D", "");
    }

    /** The bank and card type of a card number, by its first digits. */
    static JSONObject bin(Store st, String cardNumber) throws Refusal {
        String number = digits(cardNumber);
        check(number.length() >= 12 && number.length() <= 19, "Please enter the whole card number");
        for (Object o : st.list("bins")) {
            if (number.startsWith(((JSONObject) o).getString("bin"))) {
                return (JSONObject) o;
            }
        }
        throw new Refusal("Cards of this bank are not supported");
    }

    /** The name of the bank of a card or BIN record. */
    static Object bankName(Store st, JSONObject card) {
        return st.find("banks", "bankType", card.get("bankType")).get("bankName");
    }

    /** The user's card of that number, or null. */
    static JSONObject bound(Store st, JSONObject user, String cardNumber) {
        for (JSONObject card : Calls.mine(st, "cards", user)) {
            if (digits(cardNumber).equals(card.get("cardNumber"))) {
                return card;
            }
        }
        return null;
    }

    /** Binds a new card of the user, of the bank and type its BIN record gives; the first card, or one asked so, is the default. */
    static JSONObject bind(Store st, JSONObject user, JSONObject bin, String cardNumber, String nickname, String phone,
                           String certificateType, String licenseNumber, boolean asDefault) {
        String number = digits(cardNumber);
        boolean first = Calls.mine(st, "cards", user).isEmpty();
        JSONObject card = new JSONObject().fluentPut("cardId", st.newId("card")).fluentPut("userId", user.get("userId"))
                .fluentPut("cardNumber", number).fluentPut("tailNumber", number.substring(number.length() - 4))
                .fluentPut("bankType", bin.get("bankType")).fluentPut("cardType", bin.get("cardType"))
                .fluentPut("quickPayment", bin.get("quickPayment")).fluentPut("defaultCard", 0)
                .fluentPut("nickname", nickname.trim()).fluentPut("phone", phone)
                .fluentPut("certificateType", certificateType).fluentPut("licenseNumber", licenseNumber.trim());
        st.list("cards").add(card);
        if (first || asDefault) {
            makeDefault(st, user, card);
        }
        return card;
    }

    /** Removes the user's card; another becomes the default, and payments are no longer received on it. */
    static JSONObject unbind(Store st, JSONObject user, String cardId) throws Refusal {
        JSONObject card = Calls.owned(st, "cards", "cardId", cardId, user, "This card is not bound");
        st.list("cards").remove(card);
        List<JSONObject> left = Calls.mine(st, "cards", user);
        if (card.getIntValue("defaultCard") == 1 && !left.isEmpty()) {
            makeDefault(st, user, left.get(0));
        }
        if (card.getIntValue("collection") == 1) {
            user.put("bindCollection", 0);
        }
        return StandInServer.ok("The card was removed");
    }

    static void makeDefault(Store st, JSONObject user, JSONObject card) {
        for (JSONObject other : Calls.mine(st, "cards", user)) {
            other.put("defaultCard", other == card ? 1 : 0);
        }
    }
}
