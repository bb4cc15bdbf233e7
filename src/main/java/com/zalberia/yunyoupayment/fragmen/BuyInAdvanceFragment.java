/*
 * Lists the cart's shops as grouped rows for orders placed with DeliveryType.SINCE. A tips row at
 * the top shows the group tour's dates and opens DutyFreeActivity when tapped. onViewCreated
 * builds the adapter and requests the cart shops. onCartShops then clears the list and adds the
 * tips row, followed by one header, the goods and one footer for each shop. Row callbacks edit the
 * list through static helpers on ShoppingCartFragment and recompute the total, and a delete also
 * removes the commodity through ShopService.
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
import com.zalberia.api.response.GroupTour;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.DutyFreeActivity;
import com.zalberia.yunyoupayment.activity.GoodsDetailsActivity;
import com.zalberia.yunyoupayment.activity.OrderPreviewActivity;
import com.zalberia.yunyoupayment.activity.ShopDetailsActivity;
import com.zalberia.yunyoupayment.adapter.viewholder.AdvancePurchaseTipsViewHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.ShoppingCartContentHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.ShoppingCartFooterHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.ShoppingCartHeadViewHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.ShoppingCartItemViewHolder;
import com.zalberia.yunyoupayment.adapter.bean.AdvancePurchaseTips;
import com.zalberia.yunyoupayment.adapter.bean.CartGoods;
import com.zalberia.yunyoupayment.adapter.bean.CartStoreFooter;
import com.zalberia.yunyoupayment.adapter.bean.CartStoreHeader;
import com.zalberia.yunyoupayment.enums.DeliveryType;
import com.zalberia.yunyoupayment.model.CommodityListBean;
import com.zalberia.yunyoupayment.service.ShopService;

import java.util.ArrayList;
import java.util.List;

public class BuyInAdvanceFragment extends Fragment implements ShoppingCartContentHolder.ShoppingCartContentListener, ShoppingCartFooterHolder.ShoppingCartFooterListener, ShoppingCartHeadViewHolder.ShoppingCartHeadListener, AdvancePurchaseTipsViewHolder.AdvancePurchaseTipsListener, ShoppingCartItemViewHolder.ShoppingCartItemListener, ShopService.CartShopsCallback {

    /**
     * Provides the cart shop list and its update time, and removes commodities by id.
     */
    private ShopService cart;
    private BaseRecyclerAdapter adapter;
    private long lastUpdateTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_buy_back, the same layout the buy-back screen uses, so the
        // RecyclerView id below comes from that layout.
        return inflater.inflate(R.layout.fragment_buy_back, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cart = ObjectFactory.create(ShopService.class);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_buy_back_recyclerView);

        adapter = new BaseRecyclerAdapter(getActivity()) {

            @Override
            public Class[] getHolderClasses() {
                // Four holder classes: the tips holder comes first, ahead of the three cart
                // holders.
                return new Class[]{AdvancePurchaseTipsViewHolder.class, ShoppingCartHeadViewHolder.class, ShoppingCartContentHolder.class, ShoppingCartFooterHolder.class};
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Results arrive in onCartShops, with this fragment acting as the CartShopsCallback.
        cart.queryCartShops(this);
        // Taken after the load request. setUserVisibleHint and onResume compare it with the service's update time.
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void setUserVisibleHint(boolean value) {
        super.setUserVisibleHint(value);
        // reload when the cart changed after the last load
        if (cart != null && cart.getLastUpdateTime() > lastUpdateTime) {
            cart.queryCartShops(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike setUserVisibleHint, this does not check cart for null, so it assumes onViewCreated has already set
        // cart.
        if (cart.getLastUpdateTime() > lastUpdateTime) {
            cart.queryCartShops(this);
        }
    }

    @Override
    public void onEditClicked(int position) {
        // Toggles edit mode for the group around position through the shared helper, then
        // refreshes the total.
        ShoppingCartFragment.toggleGroupEditing(position, adapter);
        ShoppingCartFragment.updateTotalPrice(adapter);
    }

    @Override
    public void onShopClicked(CartStoreHeader shop) {
        ShopDetailsActivity.start(getActivity(), shop.getId());
    }

    @Override
    public void onCheckoutClicked(int position) {
        // The group id and the selected items are both resolved from the clicked position by the
        // shared helpers.
        String groupId = ShoppingCartFragment.findGroupId(position, adapter);
        ArrayList<CartModels.CartItem> items = ShoppingCartFragment.collectSelectedItems(position, adapter);

        // With at least one item selected, the preview opens with DeliveryType.SINCE and false as
        // the last flag, unlike DIRECT_MAIL on the buy-back screen.
        if (items.size() > 0) {
            OrderPreviewActivity.start(getActivity(), groupId, items, DeliveryType.SINCE, false);
        } else {
            Toast.makeText(getActivity(), R.string.please_select_at_least_one_item_for_settlement, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeleteClicked(int position) {
        // The id is read before removeItem shifts the rows. removeCommodity here plays the part
        // that deleteBySpecification plays on the buy-back screen.
        cart.removeCommodity(adapter.getItems().get(position).getId());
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
    public void onCartShops(List<CommodityListBean> shops) {
        // The tips row always comes first, so row 0 is never a shop header. With one shop holding
        // two goods, the list is tips, header, goods, goods, footer.
        adapter.getItems().clear();
        AdvancePurchaseTips tips = new AdvancePurchaseTips();
        // The cast requires the result of getActivity() to be a BaseActivity. Otherwise it throws
        // ClassCastException.
        GroupTour tour = ((BaseActivity) getActivity()).getApp().getGroupInfo();
        // Without group tour info the tips row is still added, just without a date range.
        if (tour != null) {
            // Both ends are formatted with DateUtils.formatSlashDate and joined with " - ".
            tips.setDateRange(DateUtils.formatSlashDate(tour.getStartTime()) + " - " + DateUtils.formatSlashDate(tour.getEndTime()));
        }
        adapter.getItems().add(tips);

        for (CommodityListBean shop : shops) {
            CartStoreHeader header = new CartStoreHeader();
            header.setShopName(shop.getShopName());
            // Unlike the buy-back screen, the header gets a shop label and no postage threshold.
            header.setShopLabel(shop.getShopLabel());
            header.setCurrency(shop.getCurrency());
            header.setDrawback(shop.getDrawback());
            header.setShopType(shop.getShopType());
            header.setId(shop.getId());
            header.setShopLogo(shop.getShopLogo());

            adapter.getItems().add(header);

            for (CartGoods cartGoods : shop.getItems()) {
                // Each goods row takes the shop's currency, so prices within one group share it.
                cartGoods.setCurrency(header.getCurrency());
                adapter.getItems().add(cartGoods);
            }

            CartStoreFooter footer = new CartStoreFooter();
            // The footer closes the shop's group and carries the same currency.
            footer.setCurrency(header.getCurrency());
            adapter.getItems().add(footer);
        }

        // The total is recomputed once, after every group is in place.
        ShoppingCartFragment.updateTotalPrice(adapter);
    }

    @Override
    public void onTipsClicked() {
        // Tapping the tips row opens DutyFreeActivity.
        DutyFreeActivity.start(getActivity());
    }
}
