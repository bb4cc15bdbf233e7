package com.zalberia.common.util;

import com.zalberia.common.utils.StringUtils;

import java.util.List;

/**
 * Helpers of the old layer's screens: the encoding of secrets in its requests and the search
 * history.
 */
public class PasswordEncoder {

    /**
     * Encodes a secret before it is sent: login and payment passwords, a card's expiry (yymm) and
     * its CVV. The encoding is the MD5 digest of the text as 32 lowercase hex characters, so the
     * server stores and compares digests and never gets the secret itself.
     */
    public static String encode(String text) {
        return StringUtils.md5(text);
    }

    /**
     * Puts a search keyword at the front of the history (newest first), taking out an earlier
     * entry of the same keyword.
     */
    public static void addToHistory(List<String> history, String keyword) {
        history.remove(keyword);
        history.add(0, keyword);
    }
}
