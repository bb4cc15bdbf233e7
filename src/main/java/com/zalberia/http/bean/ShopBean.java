package com.zalberia.http.bean;

/**
 * A shop of the shop lists.
 */
public class ShopBean {
}
