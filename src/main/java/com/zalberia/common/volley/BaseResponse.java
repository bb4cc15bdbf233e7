package com.zalberia.common.volley;

import com.zalberia.common.net.ApiResponse;

/**
 * The reply of an old-layer call that carries nothing but code and msg, and the base of its
 * replies that carry more. The envelope is the current layer's: code ApiResponse.SUCCESS is a
 * success.
 */
public class BaseResponse extends ApiResponse {
}
