/*
 * ResponseListener typed to GoodsBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.yunyoupayment.adapter.bean.GoodsBean;

public class GoodsListAreaResponse extends ResponseListener<GoodsBean> {
}
