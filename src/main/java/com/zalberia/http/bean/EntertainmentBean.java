package com.zalberia.http.bean;

/**
 * An item of a travel search group (food, shopping, landscape, entertainment).
 */
public class EntertainmentBean {
}
