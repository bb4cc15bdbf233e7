/*
 * Holds one order row of the order list for an adapter that takes AdapterItem rows, with getId
 * giving the order number. Each setter writes a field whose getter has a different name, so the
 * data is filled through setStoreName, setStatus, setDeliveryText and setTimeLeftText but read
 * through getStorefrontName, getOrderStatus, getExpressOrder and getRemainingTime. The nested
 * commodity type follows the same pattern for its name.
 */
package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.yunyoupayment.enums.DeliveryType;
import com.zalberia.yunyoupayment.enums.OrderStatus;

import java.util.List;

/**
 * An order of the order list: its shop, status, commodities and amounts.
 */
public class OrderItem implements AdapterItem {
    private String id;
    private String storefrontName;
    private OrderStatus orderStatus;
    private DeliveryType deliveryType;
    /**
     * The first parcel's courier and number.
     */
    private String expressOrder;
    /**
     * Countdown text kept exactly as given; nothing here computes or updates it.
     */
    private String remainingTime;
    /**
     * Total and freight are strings, so they are shown as received and no sums are made from them.
     */
    private String total;
    private String freight;
    /**
     * The list passed to setCommodities is held by reference, not copied, and stays null until
     * set.
     */
    private List<OrderListCommodity> commodities;

    /**
     * The order number.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStorefrontName() {
        return storefrontName;
    }

    /**
     * Fills storefrontName, which getStorefrontName returns.
     */
    public void setStoreName(String storeName) {
        this.storefrontName = storeName;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    /**
     * Fills orderStatus, which getOrderStatus returns.
     */
    public void setStatus(OrderStatus status) {
        this.orderStatus = status;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getExpressOrder() {
        return expressOrder;
    }

    /**
     * Fills expressOrder, which getExpressOrder returns.
     */
    public void setDeliveryText(String deliveryText) {
        this.expressOrder = deliveryText;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    /**
     * Fills remainingTime, which getRemainingTime returns.
     */
    public void setTimeLeftText(String timeLeftText) {
        this.remainingTime = timeLeftText;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public List<OrderListCommodity> getCommodities() {
        return commodities;
    }

    public void setCommodities(List<OrderListCommodity> commodities) {
        this.commodities = commodities;
    }

    /**
     * A commodity of an order, with the model names of its specification as the content.
     */
    public static class OrderListCommodity {
        private String name;
        private String content;
        private String imageUrl;
        /**
         * Quantity of this commodity; it is 0 until setNumber is called.
         */
        private int number;

        public String getName() {
            return name;
        }

        /**
         * Fills name, which getName returns.
         */
        public void setTitle(String title) {
            this.name = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
