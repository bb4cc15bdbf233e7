/*
 * Carries a single string field, qr; it is neither decoded nor validated here.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

public class QrCode extends ApiResponse{

	/**
	 * 二维码圖片
	 */
	private String qr;

	public String getQr() {
		return qr;
	}

	public void setQr(String qr) {
		this.qr = qr;
	}
}
