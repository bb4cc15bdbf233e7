package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * Reply of UPDATE_ID_CARD, code and msg only.
 */
public class UploadIdResponse extends ApiResponse {
}
