package com.zalberia.http.bean;

/**
 * A scene of a language in the phrase book.
 */
public class ScenesListBean {
}
