/*
 * Request carrying a list of sign strings. It extends HttpClient directly rather than
 * BankCardListRequest.
 */
package com.zalberia.api.request;

import com.zalberia.common.net.HttpClient;

import java.util.List;

public class SignArrayRequest extends HttpClient {

    private List<String> signArray;

    public List<String> getSignArray() {
        return signArray;
    }

    public void setSignArray(List<String> signArray) {
        this.signArray = signArray;
    }
}
