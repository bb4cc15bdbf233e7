/*
 * ResponseListener typed to CouponBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.CouponBean;

public class MyCouponResponse extends ResponseListener<CouponBean> {
}
