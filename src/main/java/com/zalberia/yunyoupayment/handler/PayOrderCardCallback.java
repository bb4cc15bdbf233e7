/*
 * Handles the bank-card list response for the pay-order screen. On success the list is scanned for
 * the card flagged as default, and that card, or null, goes to PayOrderActivity.bindCard. doBack
 * casts the data and does nothing else, and onError returns false without acting.
 */
package com.zalberia.yunyoupayment.handler;

import com.zalberia.api.entity.BankCard;
import com.zalberia.api.response.BankCardList;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.yunyoupayment.activity.PayOrderActivity;

import java.util.List;

public class PayOrderCardCallback implements ResponseCallback {
    private PayOrderActivity activity;

    public PayOrderCardCallback(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        selectDefaultCard((BankCardList) data);
    }

    @Override
    public void doBack(Object data) {
        ignoreResult((BankCardList) data);
    }

    @Override
    public boolean onError(ErrorInfo error, Object operType) {
        return false;
    }

    /**
     * 默认选中卡
     */
    public void selectDefaultCard(BankCardList bankCardList) {
        List<BankCard> cards = bankCardList.getBankCardArray();
        BankCard defaultCard = null;
        if (cards != null && cards.size() != 0) {
            for (BankCard card : cards) {
                // The loop does not stop at the first match, so with several cards at defaultCard
                // 1 the last one wins. No flagged card, an empty list or a null list all pass null
                // to bindCard.
                if (card.getDefaultCard() == 1) {
                    defaultCard = card;
                }
            }
        }
        activity.bindCard(defaultCard);
    }

    public void ignoreResult(BankCardList bankCardList) {

    }
}
