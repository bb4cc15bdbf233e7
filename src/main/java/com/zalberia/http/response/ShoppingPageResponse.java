/*
 * ResponseListener typed to ShopBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.ShopBean;

public class ShoppingPageResponse extends ResponseListener<ShopBean> {
}
