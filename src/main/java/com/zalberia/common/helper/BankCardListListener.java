package com.zalberia.common.helper;

import com.zalberia.api.entity.BankCard;
import com.zalberia.common.activity.MyBankCardListActivity;

/**
 * What the rows of the card list (BankCardAdapter) ask of their screen.
 */
public interface BankCardListListener {

    /**
     * The row after the last card was tapped.
     */
    void onAddCardClick(MyBankCardListActivity.CardListMode cardListMode);

    /**
     * Delete was tapped on a card of the user's own list; the screen asks before deleting.
     */
    void onDeleteClick(String cardId);

    /**
     * Delete was tapped on a leader's collection card, which is unbound at once.
     */
    void onDeleteConfirmed(String cardId);

    void onSetDefault(String cardId);

    void onCardPicked(BankCard card);
}
