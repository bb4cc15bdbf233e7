/*
 * ResponseListener typed to OrderListBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.OrderListBean;

public class OrderListResponse extends ResponseListener<OrderListBean> {
}
