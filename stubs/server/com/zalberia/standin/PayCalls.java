package com.zalberia.standin;

import static com.zalberia.standin.Calls.blank;
import static com.zalberia.standin.Calls.check;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.api.ApiPaths;
import com.zalberia.standin.StandInServer.Refusal;

import java.time.YearMonth;

/**
 * Stand-in server calls: payments with a bound card (an order, a transfer to the tour leader,
 * attraction tickets) and the payment password (set, or reset with the current one, an ID check's
 * or an SMS check's session). A payment is named by its requestNo: the first ask pays and answers
 * "still processing" (12002), as the bank takes its time; asking again with the same requestNo
 * gives the result, never a second payment.
 */
final class PayCalls {
    /** The payment is still being processed: the app asks again with the same requestNo. */
    private static final int PROCESSING = 12002;

    private PayCalls() {
    }

    /** What a payment pays for: its terms, and its own part once it is paid. */
    private interface Purpose {
        /** {money, currency, trader, remarks} of the payment; refused if it can't be paid. */
        String[] terms(JSONObject user) throws Refusal;

        void paid(JSONObject user);
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.on(ApiPaths.PAY_ORDER, r -> pay(st, r, new Purpose() {
            JSONObject order;

            @Override
            public String[] terms(JSONObject user) throws Refusal {
                OrderCalls.orders(st, user);
                order = Calls.owned(st, "orders", "orderNo", r.str("orderNo"), user, "No such order");
                check(order.getIntValue("orderType") == 1, "This order is not awaiting payment");
                return new String[]{order.getString("satisfy"), order.getString("shopCurrency"),
                        order.getString("shopName"), "Order " + order.get("orderNo")};
            }

            @Override
            public void paid(JSONObject user) {
                order.put("orderType", order.getIntValue("pickUpType") == 1 ? 3 : 5);
            }
        }));
        s.on(ApiPaths.PAY_LEADER, r -> pay(st, r, new Purpose() {
            @Override
            public String[] terms(JSONObject user) throws Refusal {
                JSONObject group = st.find("groups", "groupId", user.get("groupId"));
                check(group != null && group.getString("leaderPid").equals(r.str("payeeId")),
                        "You can only pay the leader of your tour");
                return new String[]{r.str("money"), "CNY", group.getString("leaderName"), r.str("remarks")};
            }

            @Override
            public void paid(JSONObject user) {
            }
        }));
        s.on(ApiPaths.PAY_ATTRACTIONS, r -> pay(st, r, new Purpose() {
            JSONObject bundle;

            @Override
            public String[] terms(JSONObject user) throws Refusal {
                bundle = Calls.found(st, "attractionGroups", "attractionsGroupId", r.str("attractionsGroupId"),
                        "These tickets are no longer offered");
                check(r.num("peopleNum") > 0, "Please enter the number of people");
                return new String[]{Calls.money(r.num("peopleNum") * Calls.amount(bundle.getString("unitPrice"))),
                        bundle.getString("currency"), bundle.getString("attractionsGroupName"), r.str("remarks")};
            }

            @Override
            public void paid(JSONObject user) {
                bundle.put("payNum", String.valueOf(bundle.getIntValue("payNum") + r.num("peopleNum")));
            }
        }));

        s.on(ApiPaths.SET_PAY_PASSWORD, r -> {
            JSONObject user = r.user();
            boolean has = user.getIntValue("isPaymentPassword") == 1;
            if (!blank(r.str("password"))) {
                Calls.checkPayPassword(user, r.str("password"));
            } else if (!blank(r.str("session"))) {
                Calls.useVerification(st, r.str("session"), "payPassword", user);
            } else {
                check(!has, "Please enter your current payment password");
            }
            check(String.valueOf(r.str("payPassword")).matches("\\d{6}"), "The payment password is six digits");
            user.fluentPut("payPassword", r.str("payPassword")).put("isPaymentPassword", 1);
            return StandInServer.ok(has ? "The payment password was changed" : "The payment password was set");
        });
        s.on(ApiPaths.PAY_PASSWORD_SMS_SEND, r -> {
            JSONObject card = Calls.owned(st, "cards", "cardId", r.str("cardId"), r.user(), "This card is not bound");
            Calls.sendCode(st, card.get("phone"));
            return StandInServer.ok("The code was sent to the card's phone").fluentPut("phone", card.get("phone"));
        });
        s.on(ApiPaths.PAY_PASSWORD_SMS_VERIFY, r -> {
            JSONObject user = r.user();
            JSONObject card = Calls.owned(st, "cards", "cardId", r.str("cardId"), user, "This card is not bound");
            JSONObject sent = Calls.sentCode(st, card.get("phone"), r.str("messageCode"));
            check(sent != null, "The code is wrong or has expired");
            st.list("smsCodes").remove(sent);
            return new JSONObject().fluentPut("session", Calls.openVerification(st, user, "payPassword", true));
        });
    }

    /**
     * A payment: its result if the requestNo is known, else the checks of the password, the card and
     * the purpose, then the transaction record and the purpose's own part.
     */
    private static JSONObject pay(Store st, StandInServer.Request r, Purpose purpose) throws Refusal {
        JSONObject user = r.user();
        check(!blank(r.str("requestNo")), "The payment has no number");
        JSONObject known = st.find("payments", "requestNo", r.str("requestNo"));
        if (known != null) {
            check(user.get("userId").equals(known.get("userId")), "No such payment");
            return StandInServer.ok("Paid, transaction " + known.get("serialNum"));
        }
        Calls.checkPayPassword(user, r.str("payPassword"));
        JSONObject card = Calls.owned(st, "cards", "cardId", r.str("cardId"), user, "Please choose one of your bank cards");
        if (card.getIntValue("cardType") == 2 && card.getIntValue("quickPayment") != 1) {
            check(String.valueOf(r.str("cvv")).matches("\\d{3}"), "The security code is the 3 digits on the back of the card");
            String date = String.valueOf(r.str("validityDate"));
            check(date.matches("\\d{2}(0[1-9]|1[0-2])"), "Please enter the expiry date as month and year");
            check(!YearMonth.of(2000 + Integer.parseInt(date.substring(0, 2)), Integer.parseInt(date.substring(2)))
                    .isBefore(YearMonth.now()), "The card has expired");
        }
        String[] what = purpose.terms(user);
        double money = Calls.amount(what[0]);
        check(money > 0, "Please enter the amount to pay");
        JSONObject deal = record(st, user, card, money, what[1], what[2], what[3]);
        purpose.paid(user);
        st.list("payments").add(new JSONObject().fluentPut("requestNo", r.str("requestNo"))
                .fluentPut("userId", user.get("userId")).fluentPut("serialNum", deal.get("serialNum")));
        throw new Refusal(PROCESSING, "The payment is being processed");
    }

    /** Records the user's paid transaction with the card, in the currency and in CNY. */
    static JSONObject record(Store st, JSONObject user, JSONObject card, double money, String currency, Object trader,
                             String remarks) {
        double rate = st.data.getJSONObject("exchangeRates").getDoubleValue(currency);
        JSONObject deal = new JSONObject().fluentPut("serialNum", st.newId("TX")).fluentPut("userId", user.get("userId"))
                .fluentPut("payTime", System.currentTimeMillis()).fluentPut("money", Calls.money(money))
                .fluentPut("actualMoney", Calls.money(money)).fluentPut("moneyRMB", Calls.money(money * rate))
                .fluentPut("fee", "0.00").fluentPut("currency", currency).fluentPut("trader", trader)
                .fluentPut("transactionType", 1).fluentPut("paymentStatus", 2).fluentPut("remarks", remarks)
                .fluentPut("bankName", CardCalls.bankName(st, card)).fluentPut("tailNumber", card.get("tailNumber"));
        st.list("transactions").add(deal);
        return deal;
    }
}
