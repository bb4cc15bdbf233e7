/*
 * Wraps the list of shops the user ordered from: shopList holds one ShopItem per shop, each with
 * an id, name, image and orderNum, all as strings. The list and every field are stored as given,
 * so a reply without shopList leaves it null rather than empty.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

import java.util.List;

/**
 * The shops the user ordered from.
 */
public class ShopListResponse extends ApiResponse {

    private List<ShopItem> shopList;

    public List<ShopItem> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopItem> shopList) {
        this.shopList = shopList;
    }

    public static class ShopItem {

        private String shopId;
        private String shopName;
        private String shopImage;
        /**
         * Held as a string like the other fields, so it must be parsed before any use as a number.
         */
        private String orderNum;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopImage() {
            return shopImage;
        }

        public void setShopImage(String shopImage) {
            this.shopImage = shopImage;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
    }
}
