package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;

public class ActivityListResponse extends ResponseListener {
}
