package com.zalberia.standin;

import static com.zalberia.standin.Calls.blank;
import static com.zalberia.standin.Calls.check;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.api.ApiPaths;
import com.zalberia.standin.StandInServer.Refusal;

/** Stand-in server calls: log in and out, registration, login password reset, profile, version. */
final class AccountCalls {

    private AccountCalls() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.on(ApiPaths.LOGIN, r -> {
            JSONObject user = st.find("users", "phone", r.str("account"));
            check(user != null && Calls.sameSecret(user.getString("password"), r.str("password")),
                    "Wrong phone number or password");
            user.put("registrationId", r.str("registrationId"));
            return Store.pick(user, "userId", "nickname", "passportNo", "phone", "headImage", "sex", "isPaymentPassword",
                    "bindCollection", "groupId").fluentPut("token", s.openSession(user.getString("userId")))
                    .fluentPut("msg", "Logged in");
        });
        s.on(ApiPaths.USER_INFO, r -> Store.pick(r.user(), "nickname", "passportNo", "sex", "isPaymentPassword",
                "bindCollection", "headImage"));
        s.on(ApiPaths.LOGOUT, r -> {
            r.user();
            s.closeSession(r.str("token"));
            return StandInServer.ok("Logged out");
        });
        s.on(ApiPaths.UPLOAD_HEAD_IMAGE, r -> {
            JSONObject user = r.user();
            check(r.str("headImage") != null && r.str("headImage").startsWith("http"), "The picture was not uploaded");
            user.put("headImage", r.str("headImage"));
            return StandInServer.ok("Avatar saved").fluentPut("headImage", user.get("headImage"));
        });
        s.on(ApiPaths.PENDING_COUNTS, r -> {
            JSONObject user = r.user();
            int booked = 0;
            int unpaid = 0;
            for (JSONObject order : OrderCalls.orders(st, user)) {
                booked += order.getIntValue("orderType") == 2 ? 1 : 0;
                unpaid += order.getIntValue("orderType") == 1 ? 1 : 0;
            }
            return new JSONObject().fluentPut("bookedNum", booked).fluentPut("pendingPaymentNum", unpaid)
                    .fluentPut("messageNum", Calls.mine(st, "messages", user).stream().filter(m -> m.getIntValue("read") == 0).count())
                    .fluentPut("documentApprovalNum", Calls.mine(st, "certificates", user).stream()
                            .filter(d -> d.getIntValue("state") == 2).count());
        });
        s.on(ApiPaths.CHECK_VERSION, r -> {
            JSONObject latest = (JSONObject) st.data.getJSONObject("version").clone();
            return latest.fluentPut("msg", r.num("versionCode") < latest.getIntValue("versionCode")
                    ? "A new version is available" : "This is the latest version");
        });

        // registration: a traveller on a tour group's list becomes a user
        s.on(ApiPaths.REGISTER_PROVING, r -> {
            JSONObject member = member(st, r.str("passportNo"), r.str("nickname"));
            JSONObject group = st.find("groups", "groupId", member.get("groupId"));
            return new JSONObject().fluentPut("groupName", group.get("groupTitle"))
                    .fluentPut("startTime", TourCalls.start(group)).fluentPut("phone", member.get("phone"));
        });
        s.on(ApiPaths.GROUP_PASSPORT, r -> {
            check(st.find("groups", "groupId", r.str("groupId")) != null, "This tour group code is unknown");
            for (JSONObject member : st.all("members", "groupId", r.str("groupId"))) {
                if (member.getString("nickname").equalsIgnoreCase(String.valueOf(r.str("nickname")).trim())) {
                    return new JSONObject().fluentPut("passportNo", member.get("passportNo"));
                }
            }
            throw new Refusal("Nobody of this name is on the tour group's list");
        });
        s.on(ApiPaths.REGISTER, r -> {
            JSONObject member = member(st, r.str("passportNo"), r.str("nickname"));
            check(String.valueOf(r.str("phone")).matches("\\d{11}"), "Please enter an 11-digit phone number");
            check(st.find("users", "phone", r.str("phone")) == null, "This phone number is already registered");
            check(String.valueOf(r.str("password")).length() >= 6, "The password needs at least 6 characters");
            String userId = st.newId("u");
            st.list("users").add(new JSONObject().fluentPut("userId", userId).fluentPut("phone", r.str("phone"))
                    .fluentPut("password", r.str("password")).fluentPut("nickname", member.get("nickname"))
                    .fluentPut("passportNo", member.get("passportNo")).fluentPut("sex", 0).fluentPut("headImage", "")
                    .fluentPut("isPaymentPassword", 0).fluentPut("bindCollection", 0)
                    .fluentPut("groupId", member.get("groupId")));
            member.put("userId", userId);
            return StandInServer.ok("Registered, welcome " + member.get("nickname"));
        });

        // the login password, reset by an SMS code or by the passport and a bound card
        s.on(ApiPaths.SMS_SEND, r -> {
            JSONObject byPhone = st.find("users", "phone", r.str("account"));
            JSONObject user = byPhone != null ? byPhone : st.find("users", "passportNo", r.str("account"));
            check(user != null, "No account with this phone number or passport");
            Calls.sendCode(st, user.get("phone"));
            return StandInServer.ok("The code was sent to your phone").fluentPut("phone", user.get("phone"));
        });
        s.on(ApiPaths.SMS_VERIFY, r -> {
            check(Calls.sentCode(st, r.str("phone"), r.str("messageCode")) != null, "The code is wrong or has expired");
            return StandInServer.ok("Code checked");
        });
        s.on(ApiPaths.PASSPORT_VERIFY, r -> {
            JSONObject user = st.find("users", blank(r.str("phone")) ? "passportNo" : "phone",
                    blank(r.str("phone")) ? r.str("passportNo") : r.str("phone"));
            check(user != null && user.getString("passportNo").equalsIgnoreCase(String.valueOf(r.str("passportNo")).trim())
                            && user.getString("nickname").equalsIgnoreCase(String.valueOf(r.str("nickname")).trim()),
                    "The name and passport number do not match the account");
            return new JSONObject().fluentPut("session", Calls.openVerification(st, user, "password", false))
                    .fluentPut("bankCardArray", CardCalls.cards(st, user));
        });
        s.on(ApiPaths.CARD_VERIFY, r -> {
            JSONObject verification = st.find("verifications", "session", r.str("session"));
            check(verification != null && "password".equals(verification.get("purpose")), "Please verify your passport again");
            JSONObject user = st.find("users", "userId", verification.get("userId"));
            JSONObject card = Calls.owned(st, "cards", "cardId", r.str("cardId"), user, "This card is not bound to the account");
            check(card.getString("cardNumber").equals(String.valueOf(r.str("cardNumber")).replace(" ", "")),
                    "The card number does not match the chosen card");
            verification.put("verified", true);
            return StandInServer.ok("Card checked");
        });
        s.on(ApiPaths.RESET_PASSWORD, r -> {
            JSONObject user = Calls.found(st, "users", "phone", r.str("phone"), "No account with this phone number");
            if (!blank(r.str("messageCode"))) {
                JSONObject code = Calls.sentCode(st, r.str("phone"), r.str("messageCode"));
                check(code != null, "The code is wrong or has expired");
                st.list("smsCodes").remove(code);
            } else {
                Calls.useVerification(st, r.str("session"), "password", user);
            }
            check(String.valueOf(r.str("password")).length() >= 6, "The password needs at least 6 characters");
            user.put("password", r.str("password"));
            s.sessions.values().removeIf(user.get("userId")::equals);
            return StandInServer.ok("The password was changed, please log in again");
        });
        // checks a card's holder before the pay password is set again (the pay calls take the session)
        s.on(ApiPaths.VERIFY_PAY_PASSWORD_ID, r -> {
            JSONObject user = r.user();
            JSONObject card = Calls.owned(st, "cards", "cardId", r.str("cardId"), user, "This card is not bound to the account");
            check(card.getString("cardNumber").equals(String.valueOf(r.str("cardNumber")).replace(" ", ""))
                    && card.getString("nickname").equalsIgnoreCase(String.valueOf(r.str("nickname")).trim())
                    && card.getString("licenseNumber").equalsIgnoreCase(String.valueOf(r.str("licenseNumber")).trim())
                    && card.getString("certificateType").equals(r.str("certificateType")),
                    "The card holder's details do not match the card");
            return new JSONObject().fluentPut("session", Calls.openVerification(st, user, "payPassword", true));
        });
    }

    /** The unregistered traveller of that passport and name on a tour group's list. */
    private static JSONObject member(Store st, String passportNo, String nickname) throws Refusal {
        for (Object o : st.list("members")) {
            JSONObject member = (JSONObject) o;
            if (member.getString("passportNo").equalsIgnoreCase(String.valueOf(passportNo).trim())
                    && member.getString("nickname").equalsIgnoreCase(String.valueOf(nickname).trim())) {
                check(member.get("userId") == null, "This traveller is already registered, please log in");
                return member;
            }
        }
        throw new Refusal("No traveller of this name and passport number is on a tour group's list");
    }
}
