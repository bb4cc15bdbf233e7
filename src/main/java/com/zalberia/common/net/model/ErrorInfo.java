package com.zalberia.common.net.model;

/**
 * Why a call failed.
 */
public enum ErrorInfo {
    /** The reply could not be decrypted or parsed. */
    Parser,
    /** The HTTP status was not 200. */
    Code,
    /** The server answered with a code other than success. */
    DATA,
    /** No answer: no network, a timeout, a refused connection. */
    OTHER,
    /** A file could not be uploaded before the call. */
    UPLOAD
}
