/*
 * Fixed sales channels, each mapped to an integer code from 1 to 5, which getCode returns.
 */
package com.zalberia.api.request;

public enum SalesChannel {
    WHOLE(1), RESERVE(2), PAYMENT(3), SINCE(4), DIRECT_MAIL(5);

    private final int code;

    private SalesChannel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
