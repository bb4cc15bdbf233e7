package com.zalberia.common;

import android.app.Activity;

/**
 * The object a screen's WebView hands to its page under the name "YunYou" (ActivityDetailsActivity,
 * CommodityDetailsActivity). The pages these screens open call no method of it.
 */
public class JavascriptBridge {

    /**
     * @param activity the screen whose page gets the bridge
     */
    public JavascriptBridge(Activity activity) {
    }
}
