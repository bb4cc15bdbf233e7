package com.zalberia.common.net;

import android.app.Dialog;
import android.util.Base64;

import com.b.a.n;
import com.manymobi.ljj.log.AppLog;
import com.zalberia.AppConfig;
import com.zalberia.common.crypto.AesDecryptor;
import com.zalberia.common.crypto.Md5Hasher;
import com.zalberia.common.crypto.RsaEncoder;
import com.zalberia.common.net.model.ParseError;
import com.zalberia.common.utils.ParamsFormatter;

import java.io.UnsupportedEncodingException;

public class EncryptedRequest extends BaseRequest {
    public static String publicKey = AppConfig.rsaPublicKey;

    private RsaEncoder rsaEncoded;

    private byte[] md5;

    public EncryptedRequest(int method, String url, n.a_2
            baseResponse, Dialog showData) {
        super(method, url, baseResponse, showData);

        rsaEncoded = new RsaEncoder(publicKey, null);
    }

    @Override
    public byte[] getBody() throws com.b.a.a_2 {
        byte[] lastReulstBytes = null;
        String data = com.a.a.a_2.a(request);
        byte[] baseParamsDecoded = null;
        try {
            try {
                baseParamsDecoded = data.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                baseParamsDecoded = data.getBytes();
            }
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
            throw new com.b.a.a_2("数据加密失败！", e);
        }

        byte[] result = Base64.encode(lastReulstBytes, Base64.DEFAULT);
        AppLog.debug("加密后的内容：", new String(result));
        return result;
    }

    @Override
    protected n<ApiResponse> parseNetworkResponse(com.b.a.i
                                                                                 response) {
        com.b.a.i response2 = response;
        if (response.a == 200) {
            try {
                AppLog.debug("接到，加密内容", new String(response.b));
                byte[] result = Base64.decode(response.b, Base64.DEFAULT);
                byte[] encodeDataByte = AesDecryptor.decrypt(result, md5);
                response2 = new com.b.a.i(response.a, encodeDataByte,
                        response.c, response.d, response.e);
            } catch (Exception e) {
                AppLog.error("--MLog", "解密失败！", e);
                return n.a(new ParseError());
            }
        }
        return super.parseNetworkResponse(response2);
    }

}
