/*
 * Holds a user's display data and two setting flags, stored and returned without checks. String
 * fields read null and int fields read 0 until set.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

public class UserProfile extends ApiResponse {

	/**
	 * 昵称
	 */
	private String nickname;
	/**
	 * 护照号
	 */
	private String passportNo;
	/**
	 * 性别
	 */
	private int sex;
	/**
	 * 是否设置付款密码
	 */
	private int isPaymentPassword;
	/**
	 * 是否绑定领队收款
	 */
	private int bindCollection;
	/**
	 * 头像
	 */
	private String headImage;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPassportNo() {
		return passportNo;
	}

	public void setPassportNo(String passportNo) {
		this.passportNo = passportNo;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getIsPaymentPassword() {
		return isPaymentPassword;
	}

	public void setIsPaymentPassword(int isPaymentPassword) {
		this.isPaymentPassword = isPaymentPassword;
	}

	public int getBindCollection() {
		return bindCollection;
	}

	public void setBindCollection(int bindCollection) {
		this.bindCollection = bindCollection;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}
}
