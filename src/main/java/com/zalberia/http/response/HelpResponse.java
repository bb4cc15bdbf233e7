/*
 * ResponseListener typed to HelpBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.HelpBean;

public class HelpResponse extends ResponseListener<HelpBean> {
}
