package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.yunyoupayment.enums.DeliveryType;

/**
 * The notice above the order button of the order preview. A self-pickup order shows the user's
 * passport number, the pickup date and whether the schedule allows the pickup.
 */
public class OrderPreviewNotice implements AdapterItem {
    private DeliveryType orderType;
    private boolean reserve;
    private String passportNumber;
    private String localTime;
    private boolean scheduleAvailable;

    /**
     * The notice has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public DeliveryType getOrderType() {
        return orderType;
    }

    public void setDeliveryType(DeliveryType deliveryType) {
        this.orderType = deliveryType;
    }

    public boolean isReserve() {
        return reserve;
    }

    public void setReserved(boolean reserved) {
        this.reserve = reserved;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNo(String passportNo) {
        this.passportNumber = passportNo;
    }

    public String getLocalTime() {
        return localTime;
    }

    public void setPickupDate(String pickupDate) {
        this.localTime = pickupDate;
    }

    public boolean isScheduleAvailable() {
        return scheduleAvailable;
    }

    public void setAgreed(boolean agreed) {
        this.scheduleAvailable = agreed;
    }
}
