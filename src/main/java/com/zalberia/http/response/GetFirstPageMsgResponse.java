/*
 * ResponseListener typed to EntertainmentBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.EntertainmentBean;

public class GetFirstPageMsgResponse extends ResponseListener<EntertainmentBean> {
}
