/*
 * Holds four independent pending counts as ints for one response. Each reads 0 until set, and the
 * setters accept any int, including negatives, with no check.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

public class PendingCounts extends ApiResponse {

	/**
	 * 购物欲望单待处理数
	 */
	private int bookedNum;
	/**
	 * 消息待处理数
	 */
	private int messageNum;
	/**
	 * 单证审核待处理数
	 */
	private int documentApprovalNum;
	/**
	 * 待支付订单数
	 */
	private int pendingPaymentNum;

	public int getBookedNum() {
		return bookedNum;
	}

	public void setBookedNum(int bookedNum) {
		this.bookedNum = bookedNum;
	}

	public int getMessageNum() {
		return messageNum;
	}

	public void setMessageNum(int messageNum) {
		this.messageNum = messageNum;
	}

	public int getDocumentApprovalNum() {
		return documentApprovalNum;
	}

	public void setDocumentApprovalNum(int documentApprovalNum) {
		this.documentApprovalNum = documentApprovalNum;
	}

	public int getPendingPaymentNum() {
		return pendingPaymentNum;
	}

	public void setPendingPaymentNum(int pendingPaymentNum) {
		this.pendingPaymentNum = pendingPaymentNum;
	}
}
