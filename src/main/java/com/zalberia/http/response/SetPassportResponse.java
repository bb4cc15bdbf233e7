/*
 * BaseResponse subclass with no fields, so it holds only what BaseResponse holds.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

public class SetPassportResponse extends BaseResponse {
}
