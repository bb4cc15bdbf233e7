package com.zalberia.common.crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with PKCS#1 v1.5 padding under a public key. Plain text longer than one block is cut into
 * blocks of at most 245 bytes (a 2048-bit key) whose cipher blocks are joined in order.
 */
public class RsaEncoder {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** PKCS#1 v1.5 takes 11 bytes of each block for its padding. */
    private static final int PADDING_BYTES = 11;

    private String publicKey;

    /**
     * @param publicKey Base64 of the X.509 encoded public key
     * @param unused    not read
     */
    public RsaEncoder(String publicKey, String unused) {
        this.publicKey = publicKey;
    }

    public byte[] encrypt(byte[] data) throws Exception {
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // A 2048-bit key gives 256-byte cipher blocks of 245 bytes of plain text each.
        int blockSize = (key.getModulus().bitLength() + 7) / 8 - PADDING_BYTES;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }
}
