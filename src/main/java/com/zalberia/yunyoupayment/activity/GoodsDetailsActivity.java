/*
 * Shows one commodity fetched by the id passed to start. It also lets the user book it straight
 * into an order preview, add it to one of two carts, or open the shop or cart screens. The server
 * reply reaches bindGoodsDetail through onSuccess. That method fills the goodsDetail, cartGoods,
 * shopCart, shopId and deliveryType fields, which every later click and specification change
 * reads. The purchase button's text and the cart label's text act as the page's state:
 * updatePurchaseButton and bindGoodsDetail set them, and onClick branches on them. The cart badge
 * count is fetched from ShopService for whichever delivery type was chosen.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.manymobi.ljj.factory.ObjectFactory;
import com.zalberia.api.entity.CommoditySpecification;
import com.zalberia.api.request.CartModels;
import com.zalberia.api.request.GoodsDetailRequest;
import com.zalberia.api.response.CommodityInfo;
import com.zalberia.common.adapter.TabPagerAdapter;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CartGoods;
import com.zalberia.yunyoupayment.model.CommodityListBean;
import com.zalberia.yunyoupayment.service.ShopService;
import com.zalberia.yunyoupayment.enums.DeliveryType;
import com.zalberia.yunyoupayment.fragmen.GoodsDetailsDetailsFragment;
import com.zalberia.yunyoupayment.fragmen.GoodsDetailsGoodsFragment;

import java.util.ArrayList;
import java.util.List;

@TrackPage(pageName = "2.1")
public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    /**
     * The "id" extra written here is the one onCreate reads to build the detail request.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private String shopId;
    /**
     * The line item built from the reply; defaults to the first specification and a quantity of 1,
     * then is changed by onSpecificationSelected.
     */
    private CartGoods cartGoods;
    private ViewPager viewPager;
    private Button purchaseButton;
    private TextView businessView;
    private TextView shoppingCartView;
    private TextView shoppingCartCountView;
    /**
     * One-shop cart wrapping cartGoods; handed whole to ShopService when the user adds to a cart.
     */
    private CommodityListBean shopCart;
    private GoodsDetailsGoodsFragment goodsFragment;
    private GoodsDetailsDetailsFragment detailsFragment;
    /**
     * Set only in bindGoodsDetail and used only to pick which cart count the badge shows; stays
     * null when neither delivery branch there matches.
     */
    private DeliveryType deliveryType;
    /**
     * Null until the reply arrives, so onClick and onSpecificationSelected depend on
     * bindGoodsDetail having run first.
     */
    private CommodityInfo goodsDetail;
    private ShopService cartManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartManager = ObjectFactory.create(ShopService.class);
        setContentView(R.layout.activity_goods_details);
        purchaseButton = (Button) findViewById(R.id.activity_goods_details_purchase_button); // 立即购买
        purchaseButton.setOnClickListener(this);
        businessView = (TextView) findViewById(R.id.activity_goods_details_business_textView); // 商家
        businessView.setOnClickListener(this);
        shoppingCartView = (TextView) findViewById(R.id.activity_goods_details_shoppingCart_textView); // 购物车
        shoppingCartView.setOnClickListener(this);
        shoppingCartCountView = (TextView) findViewById(R.id.activity_goods_details_shoppingCartNumber_textView); // 购物车数量
        viewPager = (ViewPager) findViewById(R.id.activity_goods_details_viewPager);

        GoodsDetailRequest request = new GoodsDetailRequest();
        request.setCommodityId(getIntent().getStringExtra("id"));
        // The reply is handled asynchronously: a successful response comes back through onSuccess,
        // and the page stays empty until then.
        RequestBuilder.with(this)
                .setRequest(request)
                .responseType(CommodityInfo.class)
                .callback(this)
                .send(com.zalberia.api.ApiPaths.GOODS_DETAILS);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object tag) {
        return false;
    }

    @Override
    public void doBack(Object o) {
        // Replies delivered here are routed to a method with an empty body, so they change nothing
        // on screen.
        onGoodsDetailPlaceholder((CommodityInfo) o);
    }

    @Override
    public void onSuccess(Object o) {
        // Only entry point that populates the page and the fields the click handlers use.
        bindGoodsDetail((CommodityInfo) o);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_goods_details_purchase_button) { // 立即购买/加入购物车
            // A button showing book_immediately means the spec is out of stock but bookable, so
            // this path skips the cart and goes straight to an order preview with a single item.
            if (purchaseButton.getText().equals(getString(R.string.book_immediately))) {
                ArrayList<CartModels.CartItem> list = new ArrayList<>();
                CartModels.CartItem item = new CartModels.CartItem();
                item.setSpecificationId(cartGoods.getSpecificationId());
                item.setNum(cartGoods.getNumber());
                item.setCommodityId(cartGoods.getId());
                list.add(item);
                // Local variable that shadows the field; it decides the preview's delivery mode
                // only and leaves the badge's delivery type untouched.
                DeliveryType deliveryType;
                // Self pickup wins when the group is active; otherwise direct mail is used if
                // offered, else pickup. Example: selfSupport 1, directMail 1 with no active group
                // gives DIRECT_MAIL.
                if (goodsDetail.getSelfSupport() == 1 && getApp().isGroupActive()) {
                    deliveryType = DeliveryType.SINCE;
                } else if (goodsDetail.getDirectMail() == 1) {
                    deliveryType = DeliveryType.DIRECT_MAIL;
                } else {
                    deliveryType = DeliveryType.SINCE;
                }
                OrderPreviewActivity.start(this, shopId, list, deliveryType, true);
            } else {
                // 进行加入购物车
                if (getString(R.string.call_back_shop_car).equals(shoppingCartView.getText())) {
                    // 加入购买回国购物车
                    cartManager.replaceShop(shopCart);
                    // The target cart is chosen by the label bindGoodsDetail put on the cart view;
                    // if the label matches neither string, nothing is added and no toast shows.
                    Toast.makeText(this, R.string.added_cart_success, Toast.LENGTH_SHORT).show();
                    // Re-queries the count so the badge reflects the item just added.
                    refreshCartBadge();
                } else if (getString(R.string.advance_shop_car).equals(shoppingCartView.getText())) {
                    // 加入购买产地购物车
                    cartManager.addShop(shopCart);
                    Toast.makeText(this, R.string.added_cart_success, Toast.LENGTH_SHORT).show();
                    refreshCartBadge();
                }
            }
        } else if (v.getId() == R.id.activity_goods_details_business_textView) {
            // 商家
            ShopDetailsActivity.start(this, shopId);
        } else if (v.getId() == R.id.activity_goods_details_shoppingCart_textView) {
            // 购物车
            if (getString(R.string.call_back_shop_car).equals(shoppingCartView.getText())) {
                // 跳转至购买回国购物车
                HomeActivity.startWithTab(this, HomeActivity.Tab.SHOPPING_CART_BUY_BACK);
            } else {
                // 跳转至购买产地购物车
                HomeActivity.startWithTab(this, HomeActivity.Tab.SHOPPING_CART_BUY_IN_ADVANCE);
            }
        }
    }

    /**
     * Public hook for a chosen specification and quantity; it re-evaluates the button and
     * re-prices cartGoods with the same delivery rules as bindGoodsDetail. When neither
     * selfSupport 1 nor directMail 1 matches a branch, the previous price is kept. cartGoods is
     * the same object placed in the list given to shopCart, so the next cart add uses these
     * values.
     */
    public void onSpecificationSelected(CommoditySpecification specification, int count, String modelName) {
        // Runs before the price update; it reads only the specification and goodsDetail, so the
        // order does not affect the result.
        updatePurchaseButton(specification);
        if (goodsDetail.getSelfSupport() == 0 && goodsDetail.getDirectMail() == 1) {
            // 直邮
            cartGoods.setPrice(specification.getCommodityMailPrice());
        } else if (goodsDetail.getSelfSupport() == 1 && goodsDetail.getDirectMail() != 1) {
            // 仅自提
            cartGoods.setPrice(specification.getCommodityPrice());
        } else if (goodsDetail.getSelfSupport() == 1 && goodsDetail.getDirectMail() == 1) {
            // 自提、直邮组合
            if (getApp().isGroupActive()) {
                cartGoods.setPrice(specification.getCommodityPrice());
            } else {
                cartGoods.setPrice(specification.getCommodityMailPrice());
            }
        }
        cartGoods.setSpecificationId(specification.getSpecificationId());
        cartGoods.setNumber(count);
        cartGoods.setSpecification(modelName);
    }

    /**
     * 商品详情
     */
    public void bindGoodsDetail(CommodityInfo detail) {
        // Must be stored before updatePurchaseButton at the end, which reads it.
        this.goodsDetail = detail;
        shopId = detail.getShopId();
        cartGoods = new CartGoods();
        cartGoods.setId(detail.getCommodityId());
        cartGoods.setName(detail.getCommodityName());
        // Starts at one unit; onSpecificationSelected later replaces it with the chosen count.
        cartGoods.setNumber(1); // 设置商品默认购买数量1个
        cartGoods.setImage(detail.getCommoditySmallImage());

        // An empty or null specification list leaves the id, label and price of cartGoods unset
        // and keeps the purchase button in its layout state.
        boolean hasSpecification = detail.getSpecificationList() != null && detail.getSpecificationList().size() > 0;
        if (hasSpecification) {
            cartGoods.setSpecificationId(detail.getSpecificationList().get(0).getSpecificationId());
            if (detail.getSpecificationList().get(0).getModelList() != null && detail.getSpecificationList().get(0).getModelList().size() > 0) {
                // Model names of the first specification are joined with no separator, e.g. "Red"
                // and "XL" give "RedXL".
                StringBuffer buffer = new StringBuffer();
                for (CommoditySpecification.SpecificationModel model : detail.getSpecificationList().get(0).getModelList()) {
                    buffer.append(model.getModelName());
                }
                cartGoods.setSpecification(buffer.toString());
            }
        }

        // Chooses the cart label, the badge's delivery type and the price together. selfSupport 0
        // with directMail 1 means mail only. selfSupport 1 without directMail 1 means pickup only.
        // Both set to 1 depends on whether a group is active. Any other combination leaves all
        // three untouched.
        if (detail.getSelfSupport() == 0 && detail.getDirectMail() == 1) {
            // 直邮
            shoppingCartView.setText(R.string.call_back_shop_car);
            deliveryType = DeliveryType.DIRECT_MAIL;
            if (hasSpecification) cartGoods.setPrice(detail.getSpecificationList().get(0).getCommodityMailPrice());
        } else if (detail.getSelfSupport() == 1 && detail.getDirectMail() != 1) {
            // 仅自提
            deliveryType = DeliveryType.SINCE;
            shoppingCartView.setText(R.string.advance_shop_car);
            if (hasSpecification) cartGoods.setPrice(detail.getSpecificationList().get(0).getCommodityPrice());
        } else if (detail.getSelfSupport() == 1 && detail.getDirectMail() == 1) {
            // 自提、直邮组合
            if (getApp().isGroupActive()) {
                shoppingCartView.setText(R.string.advance_shop_car);
                deliveryType = DeliveryType.SINCE;
                if (hasSpecification) cartGoods.setPrice(detail.getSpecificationList().get(0).getCommodityPrice());
            } else {
                shoppingCartView.setText(R.string.call_back_shop_car);
                deliveryType = DeliveryType.DIRECT_MAIL;
                if (hasSpecification) cartGoods.setPrice(detail.getSpecificationList().get(0).getCommodityMailPrice());
            }
        }

        // Has to follow the branch above, since it switches on the deliveryType just set; if that
        // is still null, nothing is queried.
        refreshCartBadge();

        if (hasSpecification) {
            // Sets the button for the default specification, the same one whose price was just
            // applied.
            updatePurchaseButton(detail.getSpecificationList().get(0));
        }

        List<CartGoods> goodses = new ArrayList<>();
        goodses.add(cartGoods);
        // The cart bundles shop details with the single cartGoods line so ShopService can merge it
        // as a shop entry.
        shopCart = new CommodityListBean();
        shopCart.setId(detail.getShopId());
        shopCart.setShopName(detail.getShopName());
        shopCart.setItems(goodses);
        shopCart.setCurrency(detail.getCurrency());
        shopCart.setPostageThreshold(detail.getDeliveryFee());
        shopCart.setDrawback(detail.getDrawbackLimit());

        // Two tabs in fixed order: title index 0 pairs with the goods fragment and index 1 with
        // the web-detail fragment.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.goods));
        titles.add(getString(R.string.details));
        List<Fragment> fragments = new ArrayList<>();
        goodsFragment = new GoodsDetailsGoodsFragment();
        detailsFragment = new GoodsDetailsDetailsFragment();
        detailsFragment.setUrl(detail.getCommodityLink());
        Bundle bundle = new Bundle();
        // The goods tab receives the whole reply as a serializable argument; the details tab gets
        // only the link.
        bundle.putSerializable("details", detail);
        goodsFragment.setArguments(bundle);
        fragments.add(goodsFragment);
        fragments.add(detailsFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        // Each call makes new fragments and a new adapter, so calling bindGoodsDetail again
        // rebuilds both tabs.
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.activity_goods_details_tabLayout)).setupWithViewPager(viewPager);
    }

    /**
     * Empty, so replies passed to doBack draw nothing; only onSuccess fills the
     * page.
     */
    public void onGoodsDetailPlaceholder(CommodityInfo detail) {

    }

    /**
     * 更新立即购买的状态
     */
    private void updatePurchaseButton(CommoditySpecification specification) {
        // Resets the background first, because the add-to-cart branches replace it with a solid
        // colour that would otherwise remain after switching to another specification.
        purchaseButton.setBackgroundResource(R.drawable.goods_button_background);
        // A price that formats as "0.00" counts as having no price. Pickup-only goods check
        // getCommodityPrice and mail-only goods check getCommodityMailPrice. Goods with both
        // flags, or other flag values, fall to the last branch. With a price present, stock 0
        // gives book_immediately when booked is 1 and a disabled consult button when booked is 0.
        // Any other case gives add_buy_car.
        if (goodsDetail.getDirectMail() == 0 && goodsDetail.getSelfSupport() == 0) {
            // 直邮、自提商品都不支持 前往商家咨询
            purchaseButton.setText(R.string.go_to_shop_for_advice);
            // Disabled, so onClick never sees this text.
            purchaseButton.setEnabled(false);
        } else if (goodsDetail.getDirectMail() == 1 && goodsDetail.getSelfSupport() == 0) {
            // 支持直邮
            if ("0.00".equals(StringUtils.formatAmount(specification.getCommodityMailPrice()))) {
                // 前往商家咨询
                purchaseButton.setText(R.string.go_to_shop_for_advice);
                purchaseButton.setEnabled(false);
            } else {
                // Stock 0 with booked 1 turns the button into a booking, which onClick recognises
                // by this exact text.
                if (specification.getNum() == 0 && goodsDetail.getBooked() == 1 && !"0.00".equals(StringUtils.formatAmount(specification.getCommodityMailPrice()))) {
                    // 立即预定
                    purchaseButton.setText(R.string.book_immediately);
                    purchaseButton.setEnabled(true);
                } else if (specification.getNum() == 0 && goodsDetail.getBooked() == 0 && !"0.00".equals(StringUtils.formatAmount(specification.getCommodityMailPrice()))) {
                    // 前往商家咨询
                    purchaseButton.setText(R.string.go_to_shop_for_advice);
                    purchaseButton.setEnabled(false);
                } else {
                    // 加入购物车
                    purchaseButton.setText(R.string.add_buy_car);
                    purchaseButton.setEnabled(true);
                    purchaseButton.setBackgroundColor(Color.parseColor("#ff4b4a"));
                }
            }
        } else if (goodsDetail.getDirectMail() == 0 && goodsDetail.getSelfSupport() == 1) {
            // 支持自提
            if ("0.00".equals(StringUtils.formatAmount(specification.getCommodityPrice()))) {
                // 前往商家咨询
                purchaseButton.setText(R.string.go_to_shop_for_advice);
                purchaseButton.setEnabled(false);
            } else {
                if (specification.getNum() == 0 && goodsDetail.getBooked() == 1 && !"0.00".equals(StringUtils.formatAmount(specification.getCommodityPrice()))) {
                    // 立即预定
                    purchaseButton.setText(R.string.book_immediately);
                    purchaseButton.setEnabled(true);
                } else if (specification.getNum() == 0 && goodsDetail.getBooked() == 0 && !"0.00".equals(StringUtils.formatAmount(specification.getCommodityPrice()))) {
                    // 前往商家咨询
                    purchaseButton.setText(R.string.go_to_shop_for_advice);
                    purchaseButton.setEnabled(false);
                } else {
                    // 加入购物车
                    purchaseButton.setText(R.string.add_buy_car);
                    purchaseButton.setEnabled(true);
                    purchaseButton.setBackgroundColor(Color.parseColor("#ff4b4a"));
                }
            }
        } else {
            // Only when both prices are zero is the combined product sent to the shop; a single
            // nonzero price is enough to continue.
            if ("0.00".equals(StringUtils.formatAmount(specification.getCommodityPrice())) &&
                    "0.00".equals(StringUtils.formatAmount(specification.getCommodityMailPrice()))) {
                // 前往商家咨询
                purchaseButton.setText(R.string.go_to_shop_for_advice);
                purchaseButton.setEnabled(false);
            } else if (specification.getNum() == 0 && goodsDetail.getBooked() == 1 && (!"0.00".equals(StringUtils.formatAmount(specification.getCommodityPrice()))
                    || !"0.00".equals(StringUtils.formatAmount(specification.getCommodityMailPrice())))) {
                // 立即预定
                purchaseButton.setText(R.string.book_immediately);
                purchaseButton.setEnabled(true);
            } else if (specification.getNum() == 0 && goodsDetail.getBooked() == 0 && (!"0.00".equals(StringUtils.formatAmount(specification.getCommodityPrice()))
                    || !"0.00".equals(StringUtils.formatAmount(specification.getCommodityMailPrice())))) {
                // 前往商家咨询
                purchaseButton.setText(R.string.go_to_shop_for_advice);
                purchaseButton.setEnabled(false);
            } else {
                // 加入购物车
                purchaseButton.setText(R.string.add_buy_car);
                purchaseButton.setEnabled(true);
                purchaseButton.setBackgroundColor(Color.parseColor("#ff4b4a"));
            }
        }
    }

    /**
     * 刷新购物车数量BADGE
     */
    private void refreshCartBadge() {
        // A null type leaves the badge as it was; SINCE shows the cart count and DIRECT_MAIL shows
        // the exchange count.
        if (deliveryType != null) {
            switch (deliveryType) {
                case SINCE: // 自提
                    cartManager.queryCartCount(new ShopService.CartCountCallback() {
                        @Override
                        public void onCartCount(int count) {
                            // Zero or a negative count hides the badge entirely instead of showing
                            // a number.
                            if (count > 0) {
                                shoppingCartCountView.setVisibility(View.VISIBLE);
                                shoppingCartCountView.setText(String.valueOf(count));
                            } else {
                                shoppingCartCountView.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;
                case DIRECT_MAIL: // 直邮
                    // Uses the same visibility rule as the pickup branch, applied to the exchange
                    // count.
                    cartManager.queryExchangeCount(new ShopService.ExchangeCountCallback() {
                        @Override
                        public void onExchangeCount(int count) {
                            if (count > 0) {
                                shoppingCartCountView.setVisibility(View.VISIBLE);
                                shoppingCartCountView.setText(String.valueOf(count));
                            } else {
                                shoppingCartCountView.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;
            }
        }
    }
}
