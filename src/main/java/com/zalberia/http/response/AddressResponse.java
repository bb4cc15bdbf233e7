/*
 * ResponseListener typed to AddressBean; it declares no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.AddressBean;

public class AddressResponse extends ResponseListener<AddressBean> {
}
