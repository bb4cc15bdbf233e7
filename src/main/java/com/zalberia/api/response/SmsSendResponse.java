package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * Reply of SMS_SEND, code and msg only.
 */
public class SmsSendResponse extends ApiResponse {
}
