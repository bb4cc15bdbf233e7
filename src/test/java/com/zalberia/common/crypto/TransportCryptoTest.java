package com.zalberia.common.crypto;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.zalberia.common.utils.ParamsFormatter;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/**
 * The body and reply encryption of EncryptedRequest, undone the way the stand-in server does.
 */
public class TransportCryptoTest {

    @Test
    public void bodyOfSeveralRsaBlocksAndReplyUnderItsMd5RoundTrip() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        StringBuilder json = new StringBuilder("{\"nickname\":\"张三 & Co\",\"remark\":\"");
        while (json.length() < 400) {
            json.append("50% + 中文 ");
        }
        String body = json.append("\"}").toString();

        byte[] sent = new RsaEncoder(Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP), null)
                .encrypt(ParamsFormatter.format(body).getBytes(StandardCharsets.UTF_8));

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int offset = 0; offset < sent.length; offset += 256) {
            plain.write(rsa.doFinal(sent, offset, 256));
        }
        String received = URLDecoder.decode(new String(plain.toByteArray(), StandardCharsets.UTF_8), "UTF-8");
        assertEquals(body, received);

        byte[] key = Md5Hasher.digest(received.getBytes(StandardCharsets.UTF_8));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        String reply = "{\"code\":10000,\"msg\":\"成功\"}";
        assertEquals(reply, new String(AesDecryptor.decrypt(aes.doFinal(reply.getBytes(StandardCharsets.UTF_8)), key),
                StandardCharsets.UTF_8));
    }
}
