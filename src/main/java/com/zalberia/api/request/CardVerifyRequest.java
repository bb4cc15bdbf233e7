package com.zalberia.api.request;

import com.zalberia.common.net.HttpClient;

/**
 * Proves the user by a full card number, within the session PASSPORT_VERIFY gave, to reset a
 * forgotten password. Sent before login, so it extends HttpClient.
 */
public class CardVerifyRequest extends HttpClient {

    private String phone;
    private String session;
    private String cardNumber;
    private String cardId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
