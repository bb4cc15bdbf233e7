/*
 * Holds the amounts row of an order's details for the adapter: the delivery type, goods total,
 * freight and the amount actually paid. All amounts stay as the strings supplied. Nothing here
 * adds them up, so the actual amount is not derived from total and freight.
 */
package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.yunyoupayment.enums.DeliveryType;

/**
 * The amounts of an order: goods total, freight and the amount actually paid.
 */
public class OrderDetailsTotal implements AdapterItem {
    /**
     * The order head carries the same enum; this row gets its own copy through its own setter.
     */
    private DeliveryType deliveryType;
    private String total;
    private String freight;
    private String actualAmount;

    /**
     * The total row has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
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

    public String getActualAmount() {
        return actualAmount;
    }

    /**
     * Stored exactly as given, even when it differs from total plus freight.
     */
    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }
}
