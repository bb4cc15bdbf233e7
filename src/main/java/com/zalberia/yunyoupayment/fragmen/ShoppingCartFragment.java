/*
 * Shows a cart screen whose two tabbed pages sit in a ViewPager, and offers static helpers for the
 * cart list those pages use. The helpers work on a flat adapter list in which each store is a
 * header, its goods and a footer, and they walk up or down to those boundaries. They change the
 * list in place and push edit, quantity and removal changes to ShopService. selectTab may run
 * before or after the view exists: it stores the tab in pendingTab, and onViewCreated applies and
 * clears any stored tab once the pager is built.
 */
package com.zalberia.yunyoupayment.fragmen;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.manymobi.ljj.factory.ObjectFactory;
import com.zalberia.api.request.CartModels;
import com.zalberia.common.adapter.TabPagerAdapter;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.utils.MoneyUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.adapter.bean.CartGoods;
import com.zalberia.yunyoupayment.adapter.bean.CartItem;
import com.zalberia.yunyoupayment.adapter.bean.CartStoreFooter;
import com.zalberia.yunyoupayment.adapter.bean.CartStoreHeader;
import com.zalberia.yunyoupayment.service.ShopService;

import java.util.ArrayList;
import java.util.List;

@TrackPage(pageName = "3")
public class ShoppingCartFragment extends Fragment {
    private ViewPager viewPager;

    /**
     * Tab asked for by selectTab. It is kept even when the pager switches at once, so it is
     * cleared only by onViewCreated, which applies it again if the view is rebuilt before then.
     */
    private HomeActivity.Tab pendingTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_cart,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(R.id.fragment_shopping_cart_viewPager);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.fragment_shopping_cart_tabLayout);

        tabLayout.setupWithViewPager(viewPager);

        // The order of pages here must match the order of titles below and the indexes 0 and 1
        // used by selectTab and onViewCreated.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BuyInAdvanceFragment());
        fragments.add(new BuyBackFragment());

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.since));
        titles.add(getString(R.string.direct_mail));

        TabPagerAdapter adapter = new TabPagerAdapter(getActivity().getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);

        // Apply a tab requested before the view existed
        if (pendingTab != null) {
            // Any other tab value leaves the pager on its current page.
            switch (pendingTab) {
                case SHOPPING_CART_BUY_IN_ADVANCE:
                    viewPager.setCurrentItem(0);
                    break;
                case SHOPPING_CART_BUY_BACK:
                    viewPager.setCurrentItem(1);
                    break;
            }
            pendingTab = null;
        }
    }


    /**
     * Flips the edit mode of the whole store group starting at position, assuming the list is laid
     * out as header, goods, footer for each store and every entry is a CartItem. When the group
     * leaves edit mode, each goods entry is passed to ShopService.updateCommodityNumber.
     */
    public static void toggleGroupEditing(int position, BaseRecyclerAdapter adapter) {
        List<AdapterItem> data = adapter.getData();
        AdapterItem adapterItem = data.get(position);
        if (adapterItem instanceof CartItem) {
            // The new state is the inverse of the entry at position, so a call on a header flips
            // the whole store, from that header to its footer.
            boolean groupEditing = !((CartItem) adapterItem).isEditing();
            // Apply to every item from here up to the store footer
            for (int i = position; i < data.size(); i++) {
                CartItem item = (CartItem) data.get(i);
                item.setEditing(groupEditing);
                if (!groupEditing) {
                    if (item instanceof CartGoods) {
                        // The flag is already false here, so each goods entry is sent with its
                        // final quantity. For a header at 3, goods at 4 and 5 and a footer at 6,
                        // entries 3 to 6 flip, and entries 4 and 5 are each sent when editing
                        // ends.
                        ShopService service = ObjectFactory.create(ShopService.class);
                        service.updateCommodityNumber((CartGoods) item);
                    }
                }
                if (item instanceof CartStoreFooter) {
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public static void updateTotalPrice(BaseRecyclerAdapter adapter) {
        // Prices stay as decimal strings through MoneyUtils, and the quantity becomes a string by
        // concatenation. For a checked item at "2.50" with number 3, the running sum becomes
        // add("0.00", multiply("2.50", "3")).
        String price = "0.00";
        for (AdapterItem adapterItem : adapter.getData()) {
            if (adapterItem instanceof CartGoods) {
                if (((CartGoods) adapterItem).isChecked()) {
                    price=MoneyUtils.add(price, MoneyUtils.multiply(((CartGoods) adapterItem).getPrice()
                            , ((CartGoods) adapterItem).getNumber() + ""));
                }
            } else if (adapterItem instanceof CartStoreFooter) {
                // Each footer shows the sum of its own store's checked goods
                ((CartStoreFooter) adapterItem).setTotalPrice(price);
                price = "0.00";
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A header copies its check state down through its footer, and a footer copies it up through
     * its header. A goods entry instead sets both ends to whether all goods of its store are
     * checked. This method does not call notifyDataSetChanged.
     */
    public static void syncGroupCheckState(int position, BaseRecyclerAdapter adapter) {
        List<AdapterItem> data = adapter.getData();
        CartItem item = (CartItem) data.get(position);
        boolean checked = item.isChecked();
        if (item instanceof CartStoreHeader) {
            for (int i = position; i < data.size(); i++) {
                CartItem tmpItem = (CartItem) data.get(i);
                tmpItem.setChecked(checked);
                if (tmpItem instanceof CartStoreFooter) {
                    break;
                }
            }
        } else if (item instanceof CartStoreFooter) {
            for (int i = position; i >= 0; i--) {
                CartItem tmpItem = (CartItem) data.get(i);
                tmpItem.setChecked(checked);
                if (tmpItem instanceof CartStoreHeader) {
                    break;
                }
            }
        } else {
            // A single goods item changed: the store is checked only if all its goods are
            List<CartGoods> goods = new ArrayList<>();
            CartStoreHeader header = null;
            CartStoreFooter footer = null;
            // Both scans start at position, so the changed entry is gathered twice. Its value
            // counts the same either way for the all-checked test.
            for (int i = position; i >= 0; i--) {
                CartItem tmpItem = (CartItem) data.get(i);
                if (tmpItem instanceof CartStoreHeader) {
                    header = (CartStoreHeader) tmpItem;
                    break;
                } else {
                    goods.add((CartGoods) tmpItem);
                }
            }

            for (int i = position; i < data.size(); i++) {
                CartItem tmpItem = (CartItem) data.get(i);
                if (tmpItem instanceof CartStoreFooter) {
                    footer = (CartStoreFooter) tmpItem;
                    break;
                } else {
                    goods.add((CartGoods) tmpItem);
                }
            }

            // Stops at the first unchecked item, so the result is true only when every gathered
            // goods entry is checked.
            boolean allItemSelected = true;
            for (CartGoods goodsItem : goods) {
                allItemSelected = goodsItem.isChecked();
                if (!allItemSelected) {
                    break;
                }
            }

            header.setChecked(allItemSelected);
            footer.setChecked(allItemSelected);
        }
    }

    public static void removeItem(int position, BaseRecyclerAdapter adapter) {
        // Only goods have a server entry, removed by specification id; headers and footers are
        // just dropped from the list.
        ShopService shopService = ObjectFactory.create(ShopService.class);
        AdapterItem item = adapter.getData().get(position);
        if (item instanceof CartGoods) {
            shopService.removeCommodity(((CartGoods) item).getSpecificationId());
        }
        adapter.getData().remove(position);
        // Drop stores left without goods and refresh the check state of the others
        List<AdapterItem> removedItems = new ArrayList<>();
        List<CartGoods> cartGoodsItems = new ArrayList<>();
        CartStoreHeader header = null;
        CartStoreFooter footer = null;
        // Goods are counted per store between a header and its footer. For header, goodsA, footer
        // with goodsA removed, the footer sees no goods, so that header and footer are marked for
        // removal.
        for (AdapterItem tmpItem : adapter.getData()) {
            if (tmpItem instanceof CartStoreHeader) {
                header = (CartStoreHeader) tmpItem;

            } else if (tmpItem instanceof CartStoreFooter) {
                footer = (CartStoreFooter) tmpItem;

                boolean allItemSelected = true;
                if (cartGoodsItems.isEmpty()) {
                    removedItems.add(header);
                    removedItems.add(footer);
                } else {
                    for (CartGoods goodsItem : cartGoodsItems) {
                        allItemSelected = goodsItem.isChecked();
                        if (!allItemSelected) {
                            break;
                        }
                    }

                    header.setChecked(allItemSelected);
                    footer.setChecked(allItemSelected);
                    // The count is reset only here; in the empty branch it is already empty.
                    cartGoodsItems.clear();
                }
            } else if (tmpItem instanceof CartGoods) {
                cartGoodsItems.add((CartGoods) tmpItem);
            }
        }
        // The empty stores are removed after the loop, since removing from the list during the
        // for-each would disturb the iteration.
        adapter.getData().removeAll(removedItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * For example, SHOPPING_CART_BUY_BACK moves to page 1 at once if the view exists; otherwise
     * onViewCreated applies it later.
     */
    public void selectTab(HomeActivity.Tab tab) {
        pendingTab = tab;
        if (tab != null && viewPager != null) {
            switch (tab) {
                case SHOPPING_CART_BUY_IN_ADVANCE:
                    viewPager.setCurrentItem(0);
                    break;
                case SHOPPING_CART_BUY_BACK:
                    viewPager.setCurrentItem(1);
                    break;
            }
        }
    }

    /**
     * Returns the id of the nearest header strictly before position, or null when none exists, as
     * for position 0. For a header at 2 and position 5, entries 4, 3 and 2 are checked, and 2's id
     * is returned.
     */
    public static String findGroupId(int position, BaseRecyclerAdapter adapter) {
        String groupId = null;
        List<AdapterItem> data = adapter.getData();
        for (int i = position; i > 0; i--) {
            AdapterItem item = data.get(i - 1);
            if (item instanceof CartStoreHeader) {
                groupId = item.getId();
                break;
            }
        }
        return groupId;
    }

    /**
     * Walks back from the footer at totalCount to its store's header, so checked goods of that
     * store come out in reverse list order.
     */
    public static ArrayList<CartModels.CartItem> collectSelectedItems(int totalCount, BaseRecyclerAdapter adapter) {
        ArrayList<CartModels.CartItem> cartItems = new ArrayList<>();
        List<AdapterItem> items = adapter.getData();
        for (int i = totalCount; i > 0; i--) {
            // The entry at totalCount itself is never read. With header 0, a checked goods entry
            // at 1, an unchecked one at 2 and totalCount 3, entry 2 is skipped, entry 1 is added
            // and the scan stops at 0.
            AdapterItem item = items.get(i - 1);
            if (item instanceof CartStoreHeader) {
                break;
            }
            if (item instanceof CartGoods && ((CartGoods) item).isChecked()) {
                CartModels.CartItem cartItem = new CartModels.CartItem();
                // The entry's own id is sent as the commodity id, along with its quantity and
                // specification id.
                cartItem.setCommodityId(item.getId());
                cartItem.setNum(((CartGoods) item).getNumber());
                cartItem.setSpecificationId(((CartGoods) item).getSpecificationId());
                cartItems.add(cartItem);
            }
        }
        return cartItems;
    }
}
