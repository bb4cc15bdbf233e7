/*
 * Adds one cardId string to ApiResponse, the id that PaymentRequest and ResetPayPasswordIdRequest
 * send as cardId.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

public class BindCardResponse extends ApiResponse {

    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
