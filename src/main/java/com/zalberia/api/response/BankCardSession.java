/*
 * Pairs a session string with a list of bank cards in one response. Both fields are null until
 * set, and each getter returns exactly what its setter stored.
 */
package com.zalberia.api.response;

import com.zalberia.api.entity.BankCard;
import com.zalberia.common.net.ApiResponse;

import java.util.List;

public class BankCardSession extends ApiResponse {
	/**
	 * 会话号
	 */
	private String session;
	/**
	 * 银联卡列表
	 */
	private List<BankCard> bankCardArray;

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public List<BankCard> getBankCardArray() {
		return bankCardArray;
	}

	/**
	 * Stores the list itself, not a copy, so later edits by the caller are visible through
	 * getBankCardArray.
	 */
	public void setBankCardArray(List<BankCard> bankCardArray) {
		this.bankCardArray = bankCardArray;
	}

}
