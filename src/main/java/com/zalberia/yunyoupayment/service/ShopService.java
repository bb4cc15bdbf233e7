/*
 * Declares the cart and exchange-list store that the annotation binds to ShopStore. Its writes
 * add, merge, update or delete entries, while the four query methods pass their results to the
 * nested callback interfaces instead of returning them. In ShopStore each callback is invoked on
 * the calling thread before the query returns.
 */
package com.zalberia.yunyoupayment.service;

import com.manymobi.ljj.factory.annotation.Implementation;
import com.manymobi.ljj.factory.base.service.BaseService;
import com.zalberia.yunyoupayment.adapter.bean.CartGoods;
import com.zalberia.yunyoupayment.service.impl.ShopStore;
import com.zalberia.yunyoupayment.model.CommodityListBean;

import java.util.List;

@Implementation(value = ShopStore.class)
public interface ShopService extends BaseService {

    void addShop(CommodityListBean newShop);

    void deleteBySpecification(String specification);

    void queryCartCount(CartCountCallback callback);

    void updateCommodityNumber(CartGoods commodity);

    void queryExchangeCount(ExchangeCountCallback callback);

    void queryCartShops(CartShopsCallback callback);

    void replaceShop(CommodityListBean commodityListBean);

    void removeCommodity(String id);

    public void queryExchangeShops(ExchangeShopsCallback callback);

    interface ExchangeCountCallback {
        void onExchangeCount(int count);
    }

    interface CartCountCallback {
        void onCartCount(int count);
    }

    public interface CartShopsCallback {
        void onCartShops(List<CommodityListBean> shops);
    }

    public interface ExchangeShopsCallback {
        void onExchangeShops(List<CommodityListBean> shops);
    }

    /**
     * Milliseconds timestamp of the latest write, as kept by ShopStore.
     */
    long getLastUpdateTime();
}
