package com.zalberia.api.request;

import com.zalberia.common.net.HttpClient;

/**
 * Base of the requests that send an SMS code to an account before login.
 */
public class SceneBaseRequest extends HttpClient {

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
