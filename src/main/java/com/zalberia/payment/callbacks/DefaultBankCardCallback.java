/*
 * Finds the user's default bank card in a BankCardList response and passes it to the activity's
 * showBindState. doBack reaches an empty hook and onError always returns false.
 */
package com.zalberia.payment.callbacks;

import com.zalberia.api.entity.BankCard;
import com.zalberia.api.response.BankCardList;
import com.zalberia.common.activity.PayHadBindActivity;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;

import java.util.List;

public class DefaultBankCardCallback implements ResponseCallback {

  private PayHadBindActivity activity;

  @Override public void doBack(Object o) {
    afterPick((BankCardList) o);
  }

  @Override public void onSuccess(Object o) {
    pickDefaultCard((BankCardList) o);
  }

  public void afterPick(BankCardList result) {
  }

  public DefaultBankCardCallback(PayHadBindActivity activity1) {
    activity = activity1;
  }

  @Override public boolean onError(ErrorInfo errorInfoParam, Object resultParam) {
    return false;
  }

  public void pickDefaultCard(BankCardList bankCardList) {
    List<BankCard> arrayList = bankCardList.getBankCardArray();
    BankCard defaultCard = null;
    // A null or empty list leaves defaultCard null, and showBindState still runs with null.
    if (arrayList == null || arrayList.size() == 0) {
    } else {
      for (BankCard bankCard : arrayList) {
        // Each card with getDefaultCard() == 1 overwrites the choice, so the last such card wins:
        // flags [0, 1, 1] pick the third card, and [0, 0] leave the result null.
        defaultCard = bankCard.getDefaultCard() == 1 ? bankCard : defaultCard;
      }
    }

    activity.showBindState(defaultCard);
  }
}
