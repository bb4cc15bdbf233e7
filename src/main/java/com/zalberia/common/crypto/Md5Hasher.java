package com.zalberia.common.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest. The 16 raw bytes of a request body's digest are the AES key of its reply.
 */
public class Md5Hasher {

    public static byte[] digest(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(data);
    }
}
