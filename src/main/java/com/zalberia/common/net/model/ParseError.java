package com.zalberia.common.net.model;

/**
 * The reply could not be decrypted or parsed.
 */
public class ParseError extends com.android.volley.ParseError {
}
