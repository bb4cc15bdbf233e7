/*
 * Groups a certification status code, a failure reason and four uploaded images into one response
 * object. The status fields are ints and read 0 until set, while the string and image fields read
 * null. The class is Serializable, so Java serialization also writes every non-null UploadImage
 * field and succeeds only if those objects are serializable too.
 */
package com.zalberia.api.response;

import com.zalberia.api.entity.UploadImage;
import com.zalberia.common.net.ApiResponse;

import java.io.Serializable;

public class CertificationInfo extends ApiResponse implements Serializable {

	/**
	 * 是否进料需求
	 */
	private int Import;
	/**
	 * 领队认证状态
	 */
	private int leaderCertificationStatus;
	/**
	 * 认证失败原因
	 */
	private String causeFailure;
	/**
	 * 护照扫描
	 */
	private UploadImage passport;
	/**
	 * 在籍证明
	 */
	private UploadImage proofEmployment;
	/**
	 * 领队证
	 */
	private UploadImage leaderCredentials;
	/**
	 * 大头贴
	 */
	private UploadImage headImage;

	public int getImport() {
		return Import;
	}

	/**
	 * The parameter is named isImport but is written straight into the field Import.
	 */
	public void setImport(int isImport) {
		Import = isImport;
	}

	public int getLeaderCertificationStatus() {
		return leaderCertificationStatus;
	}

	public void setLeaderCertificationStatus(int leaderCertificationStatus) {
		this.leaderCertificationStatus = leaderCertificationStatus;
	}

	public String getCauseFailure() {
		return causeFailure;
	}

	public void setCauseFailure(String causeFailure) {
		this.causeFailure = causeFailure;
	}

	public UploadImage getPassport() {
		return passport;
	}

	public void setPassport(UploadImage passport) {
		this.passport = passport;
	}

	public UploadImage getProofEmployment() {
		return proofEmployment;
	}

	public void setProofEmployment(UploadImage proofEmployment) {
		this.proofEmployment = proofEmployment;
	}

	public UploadImage getLeaderCredentials() {
		return leaderCredentials;
	}

	public void setLeaderCredentials(UploadImage leaderCredentials) {
		this.leaderCredentials = leaderCredentials;
	}

	public UploadImage getHeadImage() {
		return headImage;
	}

	public void setHeadImage(UploadImage headImage) {
		this.headImage = headImage;
	}
}
