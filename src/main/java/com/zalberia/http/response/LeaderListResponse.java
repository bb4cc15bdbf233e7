/*
 * ResponseListener typed to LeaderBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.LeaderBean;

public class LeaderListResponse extends ResponseListener<LeaderBean> {
}
