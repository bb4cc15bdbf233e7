package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;

public class SayListResponse extends ResponseListener {
}
