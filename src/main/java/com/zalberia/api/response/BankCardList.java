/*
 * Holds one response's list of bank cards; the setter keeps the caller's list reference and the
 * getter returns that same list.
 */
package com.zalberia.api.response;

import com.zalberia.api.entity.BankCard;
import com.zalberia.common.net.ApiResponse;

import java.util.List;

public class BankCardList extends ApiResponse {

	/**
	 * 银行卡数组
	 */
	private List<BankCard> bankCardArray;

	public List<BankCard> getBankCardArray() {
		return bankCardArray;
	}

	public void setBankCardArray(List<BankCard> bankCardArray) {
		this.bankCardArray = bankCardArray;
	}
}
