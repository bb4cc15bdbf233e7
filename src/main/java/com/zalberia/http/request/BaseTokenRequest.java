package com.zalberia.http.request;

/**
 * The old layer's authenticated request: RequestBuilder fills userId and token from the
 * logged-in user. Sent bare where a call needs nothing but the user; the other old requests
 * extend it.
 */
public class BaseTokenRequest extends com.zalberia.api.request.BankCardListRequest {
}
