/*
 * Describes one shop's identity, currency, amount thresholds, location, pick-up option and several
 * int flags. Every field is only stored and returned. The amount fields are strings, so comparing
 * them with prices means parsing them first. Some same-named fields differ in type from other
 * classes here: directMail and selfSupport are ints here but Strings in CommodityDetail, and
 * pickUpType is a String here but an int in ShopOrderDetail.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

public class ShopInfo extends ApiResponse {

	/**
	 * 店铺logo
	 */
	private String shopLogo;
	/**
	 * 店铺ID
	 */
	private String shopId;
	/**
	 * 店铺名
	 */
	private String shopName;
	/**
	 * 货币
	 */
	private String shopCurrency;
	/**
	 * 起免税点
	 */
	private String taxLowerLimit;
	/**
	 * 终局金额
	 */
	private String destinationsLowerLimit;
	/**
	 * DetailInfoUrl
	 */
	private String detailLink;
	/**
	 * 是否关注
	 */
	private int isCollect;
	/**
	 * 是否签名
	 */
	private int isSign;
	/**
	 * 是否直邮
	 */
	private int directMail;
	/**
	 * 是否圈内自营
	 */
	private int selfSupport;
	/**
	 * 城市信息
	 */
	private String shopCity;
	/**
	 * 地址信息
	 */
	private String shopAddress;
	/**
	 * 自提方式
	 */
	private String pickUpType;


	public int getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public int getIsSign() {
		return isSign;
	}

	public void setIsSign(int isSign) {
		this.isSign = isSign;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public String getPickUpType() {
		return pickUpType;
	}

	public void setPickUpType(String pickUpType) {
		this.pickUpType = pickUpType;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopCurrency() {
		return shopCurrency;
	}

	public void setShopCurrency(String shopCurrency) {
		this.shopCurrency = shopCurrency;
	}

	public String getTaxLowerLimit() {
		return taxLowerLimit;
	}

	public void setTaxLowerLimit(String taxLowerLimit) {
		this.taxLowerLimit = taxLowerLimit;
	}

	public String getDestinationsLowerLimit() {
		return destinationsLowerLimit;
	}

	public void setDestinationsLowerLimit(String destinationsLowerLimit) {
		this.destinationsLowerLimit = destinationsLowerLimit;
	}

	public String getDetailLink() {
		return detailLink;
	}

	public void setDetailLink(String detailLink) {
		this.detailLink = detailLink;
	}

	public String getShopCity() {
		return shopCity;
	}

	public void setShopCity(String shopCity) {
		this.shopCity = shopCity;
	}

	public int getDirectMail() {
		return directMail;
	}

	public void setDirectMail(int directMail) {
		this.directMail = directMail;
	}

	public int getSelfSupport() {
		return selfSupport;
	}

	public void setSelfSupport(int selfSupport) {
		this.selfSupport = selfSupport;
	}
}
