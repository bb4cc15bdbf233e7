/*
 * Carries a list of Certificate entries for one response; the setter keeps the given list
 * reference and the getter returns it unchanged, or null if never set.
 */
package com.zalberia.api.response;

import com.zalberia.api.entity.Certificate;
import com.zalberia.common.net.ApiResponse;

import java.util.List;

public class CertificateList extends ApiResponse {

	/**
	 * 客户知悉书数组
	 */
	private List<Certificate> certificateArray;

	public List<Certificate> getCertificateArray() {
		return certificateArray;
	}

	public void setCertificateArray(List<Certificate> certificateArray) {
		this.certificateArray = certificateArray;
	}
}
