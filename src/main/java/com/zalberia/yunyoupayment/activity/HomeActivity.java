/*
 * Hosts the app's four main screens as fragments in one container, switched by a bottom
 * RadioGroup. The starting tab comes from an intent extra, or else from the current group's
 * status. onNewIntent can switch tabs later or, when the login flag is set, hand off to the login
 * screen. Two cart sub-tabs share the cart radio button and are passed on to the cart fragment
 * once it is shown. Back needs a second press within two seconds to leave.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zalberia.payment.callbacks.UserInfoCallback;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.response.GroupTour;
import com.zalberia.api.response.UserProfile;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.GroupStatus;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.update.manager.UpdateManager;
import com.zalberia.common.utils.AppUpdateHelper;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.fragmen.HomeBuyBackFragment;
import com.zalberia.yunyoupayment.fragmen.HomeFragment;
import com.zalberia.yunyoupayment.fragmen.MyFragment;
import com.zalberia.yunyoupayment.fragmen.ShoppingCartFragment;

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup tabGroup;
    private UpdateManager updateManager;

    /**
     * Each value maps to a radio button id. Three cart values share one id, so the two specific
     * cart values only choose which sub-tab the cart fragment opens.
     */
    public enum Tab {
        HOME(R.id.activity_home_homePage_radioButton), // Home
        BUY_BACK(R.id.activity_home_homeShopping_radioButton), // 回国购物
        SHOPPING_CART(R.id.activity_home_shoppingCart_radioButton), // Shopping Cart
        SHOPPING_CART_BUY_IN_ADVANCE(R.id.activity_home_shoppingCart_radioButton), // 购买产地购物车
        SHOPPING_CART_BUY_BACK(R.id.activity_home_shoppingCart_radioButton), // 购买回国购物车
        MY(R.id.activity_home_my_radioButton); // My

        private final int tabId;

        Tab(int tabId) {
            this.tabId = tabId;
        }

        public int getTabId() {
            return tabId;
        }
    }

    /**
     * The tab requested by the last intent; a cart sub-tab value is kept only until
     * onCheckedChanged forwards it, then replaced with SHOPPING_CART.
     */
    private HomeActivity.Tab currentTab;

    public static void startWithTab(Context context, HomeActivity.Tab tab) {
        Intent intent = new Intent(context, HomeActivity.class);
        // The enum is passed as a Serializable extra keyed by the Tab class name, and onCreate and
        // onNewIntent read it with that same key.
        intent.putExtra(HomeActivity.Tab.class.getName(), tab);
        context.startActivity(intent);
    }

    public static void startForLogin(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // The flag is read only in onNewIntent, so it takes effect when an existing instance
        // receives this intent.
        intent.putExtra("login", true);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        updateManager = new UpdateManager(this);
        updateManager.start();
        tabGroup = (RadioGroup) findViewById(R.id.activity_home_radioGroup);
        // Registered before the initial setChecked below so that call runs onCheckedChanged and
        // shows the first fragment.
        tabGroup.setOnCheckedChangeListener(this);
        // Determine the initial selected Tab
        currentTab = (Tab) getIntent().getSerializableExtra(Tab.class.getName());
        if (currentTab == null) {
            // With no extra, the default depends on the group: no group id gives HOME, ONGOING or
            // HAVE_GROUP gives HOME, and HAS_ENDED gives BUY_BACK.
            GroupTour groupTour = getApp().getGroupInfo();
            if (TextUtils.isEmpty(groupTour.getGroupId())) {
                currentTab = Tab.HOME;
            } else {
                GroupStatus groupStatus = GroupStatus.fromValue(groupTour.getGroupStatus());
                switch (groupStatus) {
                    case ONGOING:
                    case HAVE_GROUP:
                        currentTab = Tab.HOME;
                        break;
                    case HAS_ENDED:
                        currentTab = Tab.BUY_BACK;
                        break;
                }
            }
        }
        ((RadioButton) findViewById(currentTab.getTabId())).setChecked(true);
        new AppUpdateHelper().checkUpdate(HomeActivity.this);
        RequestBuilder.with(this)
                .setShowLoading(false)
                .setRequest(new BankCardListRequest())
                .responseType(UserProfile.class)
                .callback(new UserInfoCallback(this, null))
                .send(com.zalberia.api.ApiPaths.USER_INFO);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        currentTab = (Tab) intent.getSerializableExtra(Tab.class.getName());
        if (currentTab != null) {
            RadioButton radioButton = (RadioButton) findViewById(currentTab.getTabId());
            // Re-checking an already checked button fires no change event, so the handler is
            // called directly; otherwise a cart sub-tab request would not reach the cart fragment.
            if (radioButton.isChecked()) {
                onCheckedChanged(tabGroup, currentTab.getTabId());
            } else {
                radioButton.setChecked(true);
            }
        }
        if (intent.getBooleanExtra("login", false)) {
            LoginActivity.start(this);
            // Finishing after starting login removes this screen from the back stack.
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One transaction shows the chosen fragment and hides the other three, so only one is
        // visible after each switch.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ShoppingCartFragment shoppingCartFragment = null;
        switch (checkedId) {
            case R.id.activity_home_homePage_radioButton:
                showFragment(transaction, HomeFragment.class);
                hideFragment(transaction, HomeBuyBackFragment.class);
                hideFragment(transaction, ShoppingCartFragment.class);
                hideFragment(transaction, MyFragment.class);
                break;
            case R.id.activity_home_homeShopping_radioButton:
                hideFragment(transaction, HomeFragment.class);
                showFragment(transaction, HomeBuyBackFragment.class);
                hideFragment(transaction, ShoppingCartFragment.class);
                hideFragment(transaction, MyFragment.class);
                break;
            case R.id.activity_home_shoppingCart_radioButton:
                hideFragment(transaction, HomeFragment.class);
                hideFragment(transaction, HomeBuyBackFragment.class);
                shoppingCartFragment = (ShoppingCartFragment) showFragment(transaction, ShoppingCartFragment.class);
                hideFragment(transaction, MyFragment.class);
                break;
            case R.id.activity_home_my_radioButton:
                hideFragment(transaction, HomeFragment.class);
                hideFragment(transaction, HomeBuyBackFragment.class);
                hideFragment(transaction, ShoppingCartFragment.class);
                showFragment(transaction, MyFragment.class);
                break;
            default:
                break;
        }
        // Allows the commit even after state has been saved, since this can run from onNewIntent.
        transaction.commitAllowingStateLoss();
        // The sub-tab is forwarded only when the cart fragment was shown in this call, then
        // collapsed to SHOPPING_CART so later reselection does not repeat it.
        if (currentTab == Tab.SHOPPING_CART_BUY_IN_ADVANCE ||
                currentTab == Tab.SHOPPING_CART_BUY_BACK) {
            if (shoppingCartFragment != null) {
                shoppingCartFragment.selectTab(currentTab);
                currentTab = Tab.SHOPPING_CART;
            }
        }
    }

    /**
     * Looks up the fragment by its class name tag. On first use it creates one through the
     * no-argument constructor and adds it under that tag; otherwise it shows the existing
     * instance. Either way it returns that fragment.
     */
    private Fragment showFragment(FragmentTransaction fragmentTransaction, Class<?> clazz) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(clazz.getName());
        if (fragment == null) {
            try {
                fragment = (Fragment) clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragmentTransaction.add(R.id.activity_home_frameLayout, fragment, clazz.getName());
        } else {
            fragmentTransaction.show(fragment);
        }
        return fragment;
    }

    private void hideFragment(FragmentTransaction fragmentTransaction, Class<?> clazz) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(clazz.getName());
        if (fragment != null) {
            fragmentTransaction.hide(fragment);
        }
    }

    /**
     * Zero initially, so the first back press is always more than two seconds after it and shows
     * the hint.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //点击返回，退出整个系统
            // While the update dialog is showing, back is consumed here and does not count toward
            // exiting.
            boolean isShowing = updateManager != null && updateManager.isShowing();
            if (!isShowing) {
                long newPressTime = System.currentTimeMillis();
                // A second press within two seconds reaches the default handling. Example: presses
                // at 10000 ms and 11500 ms differ by 1500, so the second exits; a press at 13000
                // ms after one at 10000 ms only shows the toast again.
                if (newPressTime - lastBackPressTime > 2000) {
                    Toast.makeText(this, getString(R.string.again_according_to_exit_the_program) + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                    lastBackPressTime = newPressTime;
                } else {
                    return super.onKeyUp(keyCode, event);
                }
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
