/*
 * ResponseListener typed to SayBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.SayBean;

public class SayListResponse extends ResponseListener<SayBean> {
}
