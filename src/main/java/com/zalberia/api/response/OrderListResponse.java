/*
 * Holds a page of orders as the reply gives it: the class is a PageResult typed on the nested
 * OrderSummary, and each summary carries one order's number, type, shop name, pick-up type,
 * deliveries, commodities, time left, price, freight and shop currency. Deliveries and commodities
 * reuse OrderDetail's nested types rather than types of their own. Every field is set and read
 * through plain getters and setters with no checks, so a field the reply leaves out keeps its Java
 * default: null for the strings and lists, 0 for the ints and the long.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.PageResult;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderListResponse extends PageResult<OrderListResponse.OrderSummary> {

    /**
     * One order of the list. Its deliveries and commodities have the shape of OrderDetail's;
     * timeLeft is the time left to pay in milliseconds.
     */
    public static class OrderSummary {

        private String orderNo;
        private int orderType;
        private String shopName;
        private int pickUpType;
        /**
         * Either list stays null when the reply omits it; nothing here turns it into an empty
         * list, so readers must check before looping.
         */
        private List<OrderDetail.DeliveryInfo> deliveryInfo;
        private List<OrderDetail.OrderCommodity> commodityArray;
        /**
         * Read once from the reply and never lowered here as time passes, so it is only current at
         * the moment the reply arrived.
         */
        private long timeLeft;
        /**
         * Both amounts are kept as the strings sent, with no parsing or rounding here, so any
         * arithmetic on them needs a parse first.
         */
        private String tradingPrice;
        private String freightAmount;
        private String shopCurrency;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getPickUpType() {
            return pickUpType;
        }

        public void setPickUpType(int pickUpType) {
            this.pickUpType = pickUpType;
        }

        public List<OrderDetail.DeliveryInfo> getDeliveryInfo() {
            return deliveryInfo;
        }

        public void setDeliveryInfo(List<OrderDetail.DeliveryInfo> deliveryInfo) {
            this.deliveryInfo = deliveryInfo;
        }

        public List<OrderDetail.OrderCommodity> getCommodityArray() {
            return commodityArray;
        }

        public void setCommodityArray(List<OrderDetail.OrderCommodity> commodityArray) {
            this.commodityArray = commodityArray;
        }

        public long getTimeLeft() {
            return timeLeft;
        }

        public void setTimeLeft(long timeLeft) {
            this.timeLeft = timeLeft;
        }

        public String getTradingPrice() {
            return tradingPrice;
        }

        public void setTradingPrice(String tradingPrice) {
            this.tradingPrice = tradingPrice;
        }

        public String getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(String freightAmount) {
            this.freightAmount = freightAmount;
        }

        public String getShopCurrency() {
            return shopCurrency;
        }

        public void setShopCurrency(String shopCurrency) {
            this.shopCurrency = shopCurrency;
        }
    }
}
