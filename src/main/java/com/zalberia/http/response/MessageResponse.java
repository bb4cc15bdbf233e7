/*
 * ResponseListener typed to MessageBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.yunyoupayment.adapter.bean.MessageBean;

public class MessageResponse extends ResponseListener<MessageBean> {
}
