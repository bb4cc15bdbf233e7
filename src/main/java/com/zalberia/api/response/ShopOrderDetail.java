package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

import java.util.List;

/**
 * Describes one shop's part of an order: shop identity and currency, amount thresholds, order
 * flags, pick-up type and date, freight amounts, a total count, and the list of ordered commodity
 * lines. Each commodity line holds ids, names, images, a price string, an int quantity and a list
 * of name pairs for its model. Nothing is computed: totalGoods is stored as its own string and is
 * never derived from the num values of the lines, and freightStandard and freightAmount are
 * separate strings with no code relating them. Neither this class nor its nested classes implement
 * Serializable.
 */
public class ShopOrderDetail extends ApiResponse {

	/**
	 * Int flag with no comment or defined values; reads 0 until set.
	 */
	private int isArrival;
	/**
	 * 是否购买预约订单
	 */
	private int bookedOrder;
	/**
	 * 自提方式
	 */
	private int pickUpType;
	/**
	 * 店铺
	 */
	private String shopLogo;
	/**
	 * 店铺
	 */
	private String shopId;
	/**
	 * 客户知悉书类型
	 */
	private String certificateType;
	/**
	 * 店铺名
	 */
	private String shopName;
	/**
	 * 满意度
	 */
	private String satisfy;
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
	 * 店铺城市
	 */
	private String shopCity;
	/**
	 * 店铺下单信息
	 */
	private List<CommodityItem> commodityArray;
	/**
	 * 自提时间
	 */
	private String pickupDate;

	/**
	 * 合计件数
	 */
	private String totalGoods;
	/**
	 * 标准运费
	 */
	private String freightStandard;
	/**
	 * 实际运费
	 */
	private String freightAmount;

	public int getIsArrival() {
		return isArrival;
	}

	public void setIsArrival(int isArrival) {
		this.isArrival = isArrival;
	}

	public int getBookedOrder() {
		return bookedOrder;
	}

	public void setBookedOrder(int bookedOrder) {
		this.bookedOrder = bookedOrder;
	}

	public int getPickUpType() {
		return pickUpType;
	}

	public void setPickUpType(int pickUpType) {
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

	public String getCertificateType() {
		return certificateType;
	}

	public void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getSatisfy() {
		return satisfy;
	}

	public void setSatisfy(String satisfy) {
		this.satisfy = satisfy;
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

	public String getShopCity() {
		return shopCity;
	}

	public void setShopCity(String shopCity) {
		this.shopCity = shopCity;
	}

	public List<CommodityItem> getCommodityArray() {
		return commodityArray;
	}

	public void setCommodityArray(List<CommodityItem> commodityArray) {
		this.commodityArray = commodityArray;
	}

	public String getPickupDate() {
		return pickupDate;
	}

	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}

	public String getTotalGoods() {
		return totalGoods;
	}

	public void setTotalGoods(String totalGoods) {
		this.totalGoods = totalGoods;
	}

	public String getFreightStandard() {
		return freightStandard;
	}

	public void setFreightStandard(String freightStandard) {
		this.freightStandard = freightStandard;
	}

	public String getFreightAmount() {
		return freightAmount;
	}

	public void setFreightAmount(String freightAmount) {
		this.freightAmount = freightAmount;
	}

	/**
	 * One ordered commodity line. tradingPrice is text and num is an int, so a line total needs
	 * parsing and multiplying, for example "12.50" and 3 give 37.50. This class does neither.
	 */
	public static class CommodityItem {

		/**
		 * 规格ID
		 */
		private String specificationId;
		/**
		 * 商品ID
		 */
		private String commodityId;
		/**
		 * 商品名称
		 */
		private String commodityName;
		/**
		 * 商品副标题
		 */
		private String commoditySubtitle;
		/**
		 * 商品主图
		 */
		private String commodityImage;
		/**
		 * 商品小图
		 */
		private String commoditySmallImage;
		/**
		 * 标准价格
		 */
		private String tradingPrice;
		/**
		 * 商品数量
		 */
		private int num;
		/**
		 * 商品规格
		 */
		private List<CommodityModel> modelList;

		public String getCommodityId() {
			return commodityId;
		}

		public void setCommodityId(String commodityId) {
			this.commodityId = commodityId;
		}

		public String getCommodityName() {
			return commodityName;
		}

		public void setCommodityName(String commodityName) {
			this.commodityName = commodityName;
		}

		public String getCommoditySubtitle() {
			return commoditySubtitle;
		}

		public void setCommoditySubtitle(String commoditySubtitle) {
			this.commoditySubtitle = commoditySubtitle;
		}

		public String getCommodityImage() {
			return commodityImage;
		}

		public void setCommodityImage(String commodityImage) {
			this.commodityImage = commodityImage;
		}

		public String getCommoditySmallImage() {
			return commoditySmallImage;
		}

		public void setCommoditySmallImage(String commoditySmallImage) {
			this.commoditySmallImage = commoditySmallImage;
		}

		public String getTradingPrice() {
			return tradingPrice;
		}

		public void setTradingPrice(String tradingPrice) {
			this.tradingPrice = tradingPrice;
		}

		public int getNum() {
			return num;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public String getSpecificationId() {
			return specificationId;
		}

		public void setSpecificationId(String specificationId) {
			this.specificationId = specificationId;
		}

		public List<CommodityModel> getModelList() {
			return modelList;
		}

		public void setModelList(List<CommodityModel> modelList) {
			this.modelList = modelList;
		}

		/**
		 * A name pair for one aspect of a line's model, both kept as plain strings.
		 */
		public static class CommodityModel {
			/**
			 * 商品规格
			 */
			private String modelTypeName;
			/**
			 * 型号名称
			 */
			private String modelName;

			public String getModelTypeName() {
				return modelTypeName;
			}

			public void setModelTypeName(String modelTypeName) {
				this.modelTypeName = modelTypeName;
			}

			public String getModelName() {
				return modelName;
			}

			public void setModelName(String modelName) {
				this.modelName = modelName;
			}
		}

	}

}
