package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.yunyoupayment.enums.DeliveryType;

/**
 * The head of the order preview: the delivery type and whether the order is a reservation.
 */
public class OrderPreviewHeader implements AdapterItem {
    private DeliveryType orderType;
    private boolean reserve;

    /**
     * The head row has no id.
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
}
