/*
 * ResponseListener typed to BillBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.BillBean;

public class CollectionRecordResponse extends ResponseListener<BillBean> {
}
