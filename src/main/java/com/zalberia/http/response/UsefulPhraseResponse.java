/*
 * ResponseListener typed to PhraseBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.PhraseBean;

public class UsefulPhraseResponse extends ResponseListener<PhraseBean> {
}
