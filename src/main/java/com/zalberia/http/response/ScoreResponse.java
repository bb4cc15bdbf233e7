/*
 * ResponseListener typed to ScoreBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.ScoreBean;

public class ScoreResponse extends ResponseListener<ScoreBean> {
}
