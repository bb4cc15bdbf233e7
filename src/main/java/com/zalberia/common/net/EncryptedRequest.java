/*
 * Sends the request object as fastjson JSON, passed through ParamsFormatter, encrypted with an
 * RsaEncoder built from the public key, and Base64-encoded. Responses with status 200 are
 * Base64-decoded and decrypted by AesDecryptor with the MD5 digest of the plain JSON body before
 * the base class parses them. getBody must run before parseNetworkResponse on the same instance,
 * because it stores the digest that decryption needs. Responses with any other status reach the
 * base parsing unchanged.
 */
package com.zalberia.common.net;

import android.app.Dialog;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.manymobi.ljj.log.AppLog;
import com.zalberia.AppConfig;
import com.zalberia.common.crypto.AesDecryptor;
import com.zalberia.common.crypto.Md5Hasher;
import com.zalberia.common.crypto.RsaEncoder;
import com.zalberia.common.net.model.ParseError;
import com.zalberia.common.utils.ParamsFormatter;

import java.io.UnsupportedEncodingException;

public class EncryptedRequest extends BaseRequest {
    /**
     * Read once per constructor call, so assigning a new key affects only requests created
     * afterwards.
     */
    public static String publicKey = AppConfig.publicKey;

    private RsaEncoder rsaEncoded;

    /**
     * Digest of the UTF-8 JSON from the latest getBody call; it stays null until getBody has run.
     */
    private byte[] md5;

    public EncryptedRequest(int method, String url, Response.ErrorListener
            baseResponse, Dialog showData) {
        super(method, url, baseResponse, showData);

        rsaEncoded = new RsaEncoder(publicKey, null);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] lastReulstBytes = null;
        String data = JSON.toJSONString(request);
        byte[] baseParamsDecoded = null;
        try {
            try {
                baseParamsDecoded = data.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                baseParamsDecoded = data.getBytes();
            }
            // The digest covers the raw JSON, not the ParamsFormatter output that is encrypted
            // below.
            md5 = Md5Hasher.digest(baseParamsDecoded);

            // 将参数由String转为byte[]
            String lastParamsString = ParamsFormatter.format(data);
            byte[] lastParamsBytes = null;
            try {
                lastParamsBytes = lastParamsString.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                lastParamsBytes = lastParamsString.getBytes();
            }

            lastReulstBytes = rsaEncoded.encrypt(lastParamsBytes);
        } catch (Exception e) {
            AppLog.error("数据加密失败", "", e);
            // A failure in hashing, formatting or encrypting is rethrown as Volley's
            // AuthFailureError, so the request fails instead of being sent with a partial body.
            throw new AuthFailureError("数据加密失败！", e);
        }

        // Base64.DEFAULT wraps its output with line breaks, and those breaks are part of the body
        // that is sent.
        byte[] result = Base64.encode(lastReulstBytes, Base64.DEFAULT);
        AppLog.debug("加密后的内容：", new String(result));
        return result;
    }

    @Override
    protected Response<ApiResponse> parseNetworkResponse(NetworkResponse
                                                                                 response) {
        NetworkResponse decrypted = response;
        // Only status 200 bodies are treated as ciphertext.
        if (response.statusCode == 200) {
            try {
                AppLog.debug("接到，加密内容", new String(response.data));
                byte[] result = Base64.decode(response.data, Base64.DEFAULT);
                // The digest saved by getBody is passed to AesDecryptor along with the ciphertext.
                byte[] encodeDataByte = AesDecryptor.decrypt(result, md5);
                decrypted = new NetworkResponse(response.statusCode, encodeDataByte,
                        response.headers, response.notModified, response.networkTimeMs);
            } catch (Exception e) {
                AppLog.error("--MLog", "解密失败！", e);
                // A decoding or decryption failure becomes a ParseError, so ciphertext never
                // reaches the base parser.
                return Response.error(new ParseError());
            }
        }
        return super.parseNetworkResponse(decrypted);
    }

}
