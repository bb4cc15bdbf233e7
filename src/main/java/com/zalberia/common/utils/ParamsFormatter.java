package com.zalberia.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Formats the JSON parameters of a request for sending: URL-encoded in UTF-8, so the text that is
 * encrypted is plain ASCII. The server decodes it back to the exact JSON.
 */
public class ParamsFormatter {

    public static String format(String params) throws UnsupportedEncodingException {
        return URLEncoder.encode(params, "UTF-8");
    }
}
