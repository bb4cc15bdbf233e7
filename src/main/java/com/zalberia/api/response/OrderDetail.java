/*
 * Response describing a single order in full, extending ApiResponse with the order's own fields.
 * It groups shop data (id, name, logo, city, currency) and order data (number, type, booking flag,
 * purchase and pick-up times, payment countdown). It also holds receiver data (name, phone,
 * province, city, district and address, certificate type and number), freight fields and two
 * spending thresholds. Purchased goods sit in commodityArray as OrderCommodity entries, each with
 * its own CommodityModel attributes, and shipping legs sit in deliveryInfo as DeliveryInfo
 * entries. Every field is read and written through plain accessors, with no validation or derived
 * values.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

import java.util.List;

/**
 * Unset int and double fields read as 0, long fields as 0L, and String and List fields as null.
 * Those defaults are indistinguishable from real zero values.
 */
public class OrderDetail extends ApiResponse {

    /**
     * 店铺ID
     */
    private String shopId;

    /**
     * 店铺名稱
     */
    private String shopName;

    /**
     * 店铺Logo
     */
    private String shopLogo;

    /**
     * 订单編號
     */
    private String orderNo;

    /**
     * 购买时间
     */
    private long buyTime;

    /**
     * 订单类型
     */
    private int orderType;

    /**
     * 物流信息
     */
    private List<DeliveryInfo> deliveryInfo;

    /**
     * 提货类型
     */
    private int pickUpType;

    /**
     * 店铺币种
     */
    private String shopCurrency;

    /**
     * 满钱直邮
     */
    private double destinationsLowerLimit;

    /**
     * 满钱税务
     */
    private double taxLowerLimit;

    /**
     * A double with no checks in its accessors. It reads 0.0 until setSatisfy is called.
     */
    private double satisfy;

    /**
     * 收货人
     */
    private String receiver;

    /**
     * 支付倒计时
     */
    private int timeLeft;

    /**
     * 收货人手机号
     */
    private String receiverPhone;

    /**
     * 收货人地址
     */
    private String receiverAddress;

    /**
     * 預定訂單
     */
    private int bookedOrder;

    /**
     * 提货时间
     */
    private long pickupTime;

    /**
     * 运费标准
     */
    private String freightStandard;

    /**
     * 运费金额
     */
    private String freightAmount;

    /**
     * 店铺城市
     */
    private String shopCity;

    /**
     * Held as a string, not a number, so whatever it holds must be parsed before any arithmetic.
     */
    private String totalGoods;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * 縣區
     */
    private String district;

    /**
     * 证件号码
     */
    private String licenseNumber;

    /**
     * 证件类型
     */
    private String certificateType;

    /**
     * A free-text string. Nothing here ties it to receiverAddress or to the province, city and
     * district fields.
     */
    private String placeDelivery;

    public String getShopCurrency() {
        return shopCurrency;
    }

    public void setShopCurrency(String shopCurrency) {
        this.shopCurrency = shopCurrency;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getShopCity() {
        return shopCity;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }

    /**
     * getCity and setCity are split apart by the freight accessors, but both act on the same city
     * field.
     */
    public String getCity() {
        return city;
    }

    public String getTotalGoods() {
        return totalGoods;
    }

    public void setTotalGoods(String totalGoods) {
        this.totalGoods = totalGoods;
    }

    /**
     * freightStandard and freightAmount are strings, unlike the double thresholds. Comparing
     * freight with destinationsLowerLimit or taxLowerLimit needs a parse first.
     */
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

    public void setCity(String city) {
        this.city = city;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getPlaceDelivery() {
        return placeDelivery;
    }

    public void setPlaceDelivery(String placeDelivery) {
        this.placeDelivery = placeDelivery;
    }

    /**
     * Declared here among the accessors, but it is an ordinary instance field like those at the
     * top. It is null until setCommodityArray runs.
     */
    private List<OrderCommodity> commodityArray;

    /**
     * A double, so amounts that are not exact binary fractions compare unreliably. For example,
     * 0.1 + 0.2 gives 0.30000000000000004, so checking it against 0.3 with == is false.
     */
    public double getDestinationsLowerLimit() {
        return destinationsLowerLimit;
    }

    public void setDestinationsLowerLimit(double destinationsLowerLimit) {
        this.destinationsLowerLimit = destinationsLowerLimit;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Same floating-point caution as destinationsLowerLimit. Compare with a tolerance or convert
     * to a decimal type first.
     */
    public double getTaxLowerLimit() {
        return taxLowerLimit;
    }

    public void setTaxLowerLimit(double taxLowerLimit) {
        this.taxLowerLimit = taxLowerLimit;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public double getSatisfy() {
        return satisfy;
    }

    public void setSatisfy(double satisfy) {
        this.satisfy = satisfy;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * buyTime and pickupTime are longs whose unit this class does not fix. Both read 0 until set.
     */
    public long getBuyTime() {
        return buyTime;
    }

    public long getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(long pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public int getBookedOrder() {
        return bookedOrder;
    }

    public void setBookedOrder(int bookedOrder) {
        this.bookedOrder = bookedOrder;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public int getPickUpType() {
        return pickUpType;
    }

    public void setPickUpType(int pickUpType) {
        this.pickUpType = pickUpType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * timeLeft is a plain int. It does not count down by itself and changes only through
     * setTimeLeft.
     */
    public int getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this order's
     * commodities.
     */
    public List<OrderCommodity> getCommodityArray() {
        return commodityArray;
    }

    /**
     * Stores the caller's list reference as is. Passing null clears the commodities rather than
     * making the list empty.
     */
    public void setCommodityArray(List<OrderCommodity> commodityArray) {
        this.commodityArray = commodityArray;
    }

    /**
     * Returns the stored list reference, so one order can expose several DeliveryInfo entries, or
     * null if none were set.
     */
    public List<DeliveryInfo> getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(List<DeliveryInfo> deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    /**
     * One purchased line of the order. It is static, so it is built without an outer OrderDetail.
     * It pairs a commodity id, name and specification id with images, subtitle, price, quantity
     * and attribute list.
     */
    public static class OrderCommodity {

        /**
         * 商品规格ID
         */
        private String specificationId;

        /**
         * 商品图片
         */
        private String commodityImage;

        /**
         * 商品小图
         */
        private String commoditySmallImage;

        /**
         * 商品副标题
         */
        private String commoditySubtitle;

        /**
         * 交易金额
         */
        private double tradingPrice;

        /**
         * 商品购买数量
         */
        private int num;

        /**
         * 商品ID
         */
        private String commodityId;

        /**
         * 商品名称
         */
        private String commodityName;

        /**
         * 商品型号属性列表
         */
        private List<CommodityModel> modelList;

        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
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

        public String getCommoditySubtitle() {
            return commoditySubtitle;
        }

        public void setCommoditySubtitle(String commoditySubtitle) {
            this.commoditySubtitle = commoditySubtitle;
        }

        /**
         * tradingPrice is a double. Multiplying it by num in double arithmetic can leave rounding
         * residue, for example 0.1 * 3 gives 0.30000000000000004.
         */
        public double getTradingPrice() {
            return tradingPrice;
        }

        public void setTradingPrice(double tradingPrice) {
            this.tradingPrice = tradingPrice;
        }

        /**
         * num is an int that defaults to 0. Nothing here keeps it positive.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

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

        /**
         * Returns the attribute list itself, or null if none was set. Edits through it change this
         * commodity.
         */
        public List<CommodityModel> getModelList() {
            return modelList;
        }

        public void setModelList(List<CommodityModel> modelList) {
            this.modelList = modelList;
        }

        /**
         * One attribute of a purchased commodity, pairing an attribute name with its type name.
         * Both are strings that are null until set.
         */
        public static class CommodityModel {

            /**
             * 属性名稱
             */
            private String modelName;

            /**
             * 属性类型名称
             */
            private String modelTypeName;

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getModelTypeName() {
                return modelTypeName;
            }

            public void setModelTypeName(String modelTypeName) {
                this.modelTypeName = modelTypeName;
            }
        }
    }

    /**
     * One shipping leg with a tracking number and a carrier name. Being held in a list lets an
     * order carry several legs.
     */
    public static class DeliveryInfo {

        /**
         * 运程单号
         */
        private String deliveryNo;

        /**
         * 物流公司名
         */
        private String deliveryName;

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        /**
         * deliveryNo is a string, so leading zeros in a tracking number are kept as given.
         */
        public String getDeliveryNo() {
            return deliveryNo;
        }

        public void setDeliveryNo(String deliveryNo) {
            this.deliveryNo = deliveryNo;
        }
    }
}
