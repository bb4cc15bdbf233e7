/*
 * Groups a store's cart goods under its store header, adding an item list to the fields inherited
 * from CartStoreHeader.
 */
package com.zalberia.yunyoupayment.model;

import com.zalberia.yunyoupayment.adapter.bean.CartGoods;
import com.zalberia.yunyoupayment.adapter.bean.CartStoreHeader;

import java.util.List;

public class CommodityListBean extends CartStoreHeader {
    private List<CartGoods> items;

    public List<CartGoods> getItems() {
        return items;
    }

    public void setItems(List<CartGoods> items) {
        this.items = items;
    }
}
