package com.zalberia.yunyoupayment.adapter.bean;

import com.zalberia.api.response.OrderDetail;

import java.util.List;

/**
 * The status block of the order details: beside the head's status, delivery type and booking, the
 * number, times, pickup city and place, the time left to pay or book, and the parcels sent.
 */
public class OrderDetailsStatus extends OrderDetailsHeader {
    private String statusText;
    private String orderNumber;
    private String orderTime;
    private String pickUpCity;
    private String placeOfDelivery;
    private String deliveryTime;
    private String remainingTime;
    private String waitingFor;
    private List<DeliveryItem> deliveryList;

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNo(String orderNo) {
        this.orderNumber = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setBuyTime(String buyTime) {
        this.orderTime = buyTime;
    }

    public String getPickUpCity() {
        return pickUpCity;
    }

    public void setShopCity(String shopCity) {
        this.pickUpCity = shopCity;
    }

    public String getPlaceOfDelivery() {
        return placeOfDelivery;
    }

    public void setPlaceDelivery(String placeDelivery) {
        this.placeOfDelivery = placeDelivery;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setPickupTime(String pickupTime) {
        this.deliveryTime = pickupTime;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setTimeLeftText(String timeLeftText) {
        this.remainingTime = timeLeftText;
    }

    public String getWaitingFor() {
        return waitingFor;
    }

    public void setDeliveryList(List<DeliveryItem> deliveryList) {
        this.deliveryList = deliveryList;
    }

    /**
     * A parcel sent for the order: the delivery info of the order details response.
     */
    public static class DeliveryItem extends OrderDetail.DeliveryInfo {
    }
}
