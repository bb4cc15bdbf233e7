/*
 * Configures the payment app process through one static initializer that fills the shared
 * AppConfig fields and registers AddressSyncTask with ObjectFactory. The initializer runs when the
 * class is loaded, which is before any instance exists, so the configuration is in place before
 * onCreate runs.
 */
package com.zalberia.yunyoupayment.application;

import android.graphics.Color;

import com.manymobi.ljj.factory.ObjectFactory;
import com.zalberia.AppConfig;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.service.sync.SyncService;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.service.impl.AddressSyncTask;

public class App extends BaseApplication {
    static {
        AppConfig.appType = 1;
        AppConfig.debug = true;
        AppConfig.appId = "YOUR_APP_ID";
        // Color.parseColor reads a six-digit hex string as fully opaque, so the stored int here is
        // 0xFF2F8BDC.
        AppConfig.themeColor = Color.parseColor("#2f8bdc");

        // Activity targets are kept as fully qualified class names in strings, so they must match
        // the real package and class names exactly.
        AppConfig.homeActivityClass = "com.zalberia.yunyoupayment.activity.HomeActivity";
        AppConfig.loginActivityClass = "com.zalberia.yunyoupayment.activity.LoginActivity";
        AppConfig.goodsDetailsActivityClass = "com.zalberia.yunyoupayment.activity.GoodsDetailsActivity";
        AppConfig.shopDetailsActivityClass = "com.zalberia.yunyoupayment.activity.ShopDetailsActivity";
        AppConfig.scenicPayActivityClass = "com.zalberia.yunyoupayment.activity.ScenicPayActivity";
        AppConfig.payOrderActivityClass = "com.zalberia.yunyoupayment.activity.PayOrderActivity";

        AppConfig.server = "https://app.payment.example";
        AppConfig.channelId = "y360open";
        AppConfig.configMode = false;

        AppConfig.publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkFoeCfK2+CFVRAWQRty5YJ0FZLCdb1Ei" +
                "6vpifcscDf1oUdv6nZjHSOWRVztI+OXCDjLkA63bMCQcEdxVSGBdCMupgxYLgvmlwm97CZVjMVwM0weL9Gu2" +
                "7UKqU8lBLgYXLVVY53tg7yp4tiIrhIIuMM2Z4rawhXBqixcFLG49ttk0SaSbldeMG2OtXMsskqmC+Xq/r0pxs" +
                "1AhakxhbMSbSjqwn8yWWnSANEbQ/vdcFOrhNWSkMimsbjrruqjM04rFkKatwUMjjxAUGw1+7iwu5KXgWmDuUD" +
                "cFCCpIvJhF5bMg1/PeWXURMrKyq0Moxey72dLGFyM5kuq/nke51TEOQIDAQAB";

        AppConfig.guideImages = new int[]{R.drawable.start_one, R.drawable.start_two, R.drawable.start_three,
                R.drawable.start_four};

        // Binds the SyncService type to the AddressSyncTask class in ObjectFactory, as part of the
        // same one-time class setup.
        ObjectFactory.register(SyncService.class, AddressSyncTask.class);
    }

    @Override
    public void onCreate() {
        // Only delegates to the base class, because all of this app's configuration is done in the
        // static block above.
        super.onCreate();
    }
}
