package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.yunyoupayment.enums.DeliveryType;
import com.zalberia.yunyoupayment.enums.OrderStatus;

/**
 * The head of the order details: the order's status, its delivery type and whether it is booked.
 */
public class OrderDetailsHeader implements AdapterItem {
    private OrderStatus orderStatus;
    private DeliveryType deliveryType;
    private boolean reserve;

    /**
     * The head row has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public boolean isReserve() {
        return reserve;
    }

    public void setBooked(boolean booked) {
        this.reserve = booked;
    }
}
