/*
 * BaseResponse carrying a list of BankCardListBean, the same entry type BankCardAdapter shows; the
 * getter returns the stored list, not a copy.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.BankCardListBean;

import java.util.List;

public class MyBankCardResponse extends BaseResponse {
    private List<BankCardListBean> bankCardList;

    public List<BankCardListBean> getBankCardList() {
        return bankCardList;
    }

    public void setBankCardList(List<BankCardListBean> bankCardList) {
        this.bankCardList = bankCardList;
    }
}
