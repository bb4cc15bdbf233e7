/*
 * Shows the exchange shops loaded from ShopService as a grouped list and handles the row actions
 * on that list. onViewCreated builds the adapter and asks the service for the shops, and
 * onExchangeShops then flattens them into header, goods and footer rows. Row callbacks change the
 * list through static helpers on ShoppingCartFragment and recompute the total after each change.
 * Checkout passes the selected items of one shop to OrderPreviewActivity with
 * DeliveryType.DIRECT_MAIL. A reload runs when the service's update time is later than this
 * fragment's last request.
 */
package com.zalberia.yunyoupayment.fragmen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.factory.ObjectFactory;
import com.zalberia.api.request.CartModels;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.GoodsDetailsActivity;
import com.zalberia.yunyoupayment.activity.OrderPreviewActivity;
import com.zalberia.yunyoupayment.activity.ShopDetailsActivity;
import com.zalberia.yunyoupayment.adapter.viewholder.ShoppingCartContentHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.ShoppingCartFooterHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.ShoppingCartHeadViewHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.ShoppingCartItemViewHolder;
import com.zalberia.yunyoupayment.adapter.bean.CartGoods;
import com.zalberia.yunyoupayment.adapter.bean.CartStoreFooter;
import com.zalberia.yunyoupayment.adapter.bean.CartStoreHeader;
import com.zalberia.yunyoupayment.enums.DeliveryType;
import com.zalberia.yunyoupayment.model.CommodityListBean;
import com.zalberia.yunyoupayment.service.ShopService;

import java.util.ArrayList;
import java.util.List;

public class BuyBackFragment extends Fragment implements ShoppingCartContentHolder.ShoppingCartContentListener, ShoppingCartFooterHolder.ShoppingCartFooterListener, ShoppingCartHeadViewHolder.ShoppingCartHeadListener, ShoppingCartItemViewHolder.ShoppingCartItemListener, ShopService.ExchangeShopsCallback {

    /**
     * Provides the exchange shop list and its update time, and deletes a goods entry by its id.
     */
    private ShopService cart;
    private BaseRecyclerAdapter adapter;
    /**
     * Wall-clock time in ms, taken right after the first query and compared with
     * cart.getLastUpdateTime() to decide whether to reload. In this file it is set only in
     * onViewCreated.
     */
    private long lastUpdateTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_back, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // cart is assigned only here, so setUserVisibleHint and onResume check it for null in case they run before the
        // view exists.
        cart = ObjectFactory.create(ShopService.class);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_buy_back_recyclerView);

        // An anonymous subclass whose only job is to name the holder classes. The rows themselves
        // come from onExchangeShops.
        adapter = new BaseRecyclerAdapter(getActivity()) {

            @Override
            public Class[] getHolderClasses() {
                return new Class[]{ShoppingCartHeadViewHolder.class, ShoppingCartContentHolder.class, ShoppingCartFooterHolder.class};
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Registers this fragment as the adapter's listener, which is why it implements the head,
        // content, footer and item listener interfaces.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // The fragment passes itself as the callback, and the shops come back through
        // onExchangeShops, which replaces the adapter's rows.
        cart.queryExchangeShops(this);
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void setUserVisibleHint(boolean value) {
        super.setUserVisibleHint(value);
        // reload when the cart changed after the last load
        if (cart != null && cart.getLastUpdateTime() > lastUpdateTime) {
            cart.queryExchangeShops(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same test as setUserVisibleHint, but for a return to the foreground rather than
        // a change in visibility.
        if (cart != null && cart.getLastUpdateTime() > lastUpdateTime) {
            cart.queryExchangeShops(this);
        }
    }

    @Override
    public void onEditClicked(int position) {
        // Toggles editing for the group around position through the shared helper, then recomputes
        // the total.
        ShoppingCartFragment.toggleGroupEditing(position, adapter);
        ShoppingCartFragment.updateTotalPrice(adapter);
    }

    @Override
    public void onShopClicked(CartStoreHeader header) {
        ShopDetailsActivity.start(getActivity(), header.getId());
    }

    @Override
    public void onCheckoutClicked(int position) {
        // position identifies the clicked row. The helpers find the shop group around it and
        // collect that group's selected goods as CartItem entries.
        String groupId = ShoppingCartFragment.findGroupId(position, adapter);
        ArrayList<CartModels.CartItem> items = ShoppingCartFragment.collectSelectedItems(position, adapter);

        // If nothing is selected in that group, no order preview opens and a short toast asks the
        // user to pick at least one item.
        if(items.size()> 0){
            OrderPreviewActivity.start(getActivity(), groupId, items, DeliveryType.DIRECT_MAIL, false);
        }else {
            Toast.makeText(getActivity(), R.string.please_select_at_least_one_item_for_settlement, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeleteClicked(int position) {
        // The id is read before removeItem runs, because removal shifts the rows after position
        // and get(position) would then return a different item.
        cart.deleteBySpecification(adapter.getItems().get(position).getId());
        ShoppingCartFragment.removeItem(position, adapter);
        ShoppingCartFragment.updateTotalPrice(adapter);
    }

    @Override
    public void onCartChanged() {
        ShoppingCartFragment.updateTotalPrice(adapter);
    }

    @Override
    public void onItemClicked(CartGoods item) {
        GoodsDetailsActivity.start(getActivity(), item.getId());
    }

    @Override
    public void onItemChecked(int position) {
        ShoppingCartFragment.syncGroupCheckState(position, adapter);
        ShoppingCartFragment.updateTotalPrice(adapter);
    }

    @Override
    public void onExchangeShops(List<CommodityListBean> shops) {
        // The list is rebuilt from scratch on each callback, so a reload leaves no duplicate rows.
        // For two shops with two goods and one goods, the list becomes header, goods, goods,
        // footer, header, goods, footer, which is seven rows.
        adapter.getItems().clear();

        for (CommodityListBean shop : shops) {
            CartStoreHeader header = new CartStoreHeader();
            header.setShopName(shop.getShopName());
            header.setCurrency(shop.getCurrency());
            header.setPostageThreshold(shop.getPostageThreshold());
            header.setDrawback(shop.getDrawback());
            header.setShopType(shop.getShopType());
            header.setId(shop.getId());
            header.setShopLogo(shop.getShopLogo());

            adapter.getItems().add(header);

            for (CartGoods cartGoods : shop.getItems()) {
                // Each goods row takes its shop's currency, so all prices in one group share a
                // currency.
                cartGoods.setCurrency(header.getCurrency());
                adapter.getItems().add(cartGoods);
            }

            // The footer carries the same currency and marks the end of the shop's group in the
            // flat list.
            CartStoreFooter footer = new CartStoreFooter();
            footer.setCurrency(header.getCurrency());
            adapter.getItems().add(footer);
        }

        // The total is recomputed once, after all groups have been added.
        ShoppingCartFragment.updateTotalPrice(adapter);
    }
}
