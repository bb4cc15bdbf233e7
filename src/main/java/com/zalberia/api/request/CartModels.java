/*
 * Carries one shop's cart on top of the authenticated request: whether it is booked, how it is
 * picked up, and its lines as CartItem objects. Each line names a commodity, one specification of
 * it and a count.
 */
package com.zalberia.api.request;

import java.io.Serializable;
import java.util.List;

/**
 * The cart of one shop to preview as an order.
 */
public class CartModels extends BankCardListRequest {

    /**
     * 1 for a booked order, 0 for one paid at once.
     */
    private int bookedOrder;

    /**
     * A single shop id for the whole request, not one per line.
     */
    private String shopId;

    /**
     * 1 self-pickup, 2 direct mail.
     */
    private int pickUpType;

    private List<CartItem> commodityArray;

    public int getBookedOrder() {
        return bookedOrder;
    }

    public void setBookedOrder(int bookedOrder) {
        this.bookedOrder = bookedOrder;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Its two values match the two prices a CommoditySpecification carries: commodityPrice for
     * self-pickup and commodityMailPrice for direct mail.
     */
    public int getPickUpType() {
        return pickUpType;
    }

    public void setPickUpType(int pickUpType) {
        this.pickUpType = pickUpType;
    }

    public List<CartItem> getCommodityArray() {
        return commodityArray;
    }

    /**
     * Stored as given and not copied, so a caller that edits the list afterwards changes what this
     * request holds.
     */
    public void setCommodityArray(List<CartItem> commodityArray) {
        this.commodityArray = commodityArray;
    }

    /**
     * One cart line. Lists of them travel in Intents, so it is Serializable.
     */
    public static class CartItem implements Serializable {

        /**
         * specificationId carries the same name as CommoditySpecification's id field, naming the
         * option set chosen for this commodity.
         */
        private String commodityId;
        private String specificationId;
        /**
         * The quantity is an int taken as set. Nothing here bounds it, and an unset line counts 0.
         */
        private int num;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
