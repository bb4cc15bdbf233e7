package com.zalberia.common.e;

import com.zalberia.api.entity.BankCard;

/**
 * Choosing one card from a list of bank cards (BankCardAdapter built with a listener of this kind).
 */
public class BankCardSelector {

    public interface BankCardSelectListener {

        void onBankCardSelected(BankCard bankCard);
    }
}
