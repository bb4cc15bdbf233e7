/*
 * Uploads one local file as the multipart form part "file" to the upload URL through one shared
 * OkHttpClient, blocking the calling thread. It returns the "imgUrl" string from the JSON reply,
 * or null when the reply is unsuccessful or its body is empty. I/O failures propagate to the
 * caller.
 */
package com.zalberia.common.net;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.alibaba.fastjson.JSON;
import com.zalberia.api.ApiPaths;
import com.zalberia.common.base.FieldMarker;
import com.zalberia.common.base.KeyValue;

import java.io.File;
import java.io.IOException;

public class FileUploadHelper {
    private static OkHttpClient httpClient = new OkHttpClient();

    /**
     * 上传文件
     */
    public static String uploadFile(FieldMarker av, String localPathUrl)
            throws IOException {
        String onlinePathUrl = null;
        File file = new File(localPathUrl);
        KeyValue field = new KeyValue();
        // The key holds the full local path, which is read back to open the file, and the value
        // holds the bare file name sent as the part's filename.
        field.setKey(localPathUrl);
        field.setValue(file.getName());


        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",
                        field.getValue(),
                        RequestBody.create(MediaType
                                .parse("image/jpeg"), new File(
                                field.getKey()))).build();

        Request request = new Request.Builder().url(RequestBuilder.toUrl(ApiPaths.UPLOAD_FILE_URL))
                .post(requestBody).build();
        // execute() blocks until the server replies, so this must not run on the UI thread.
        Response response = httpClient.newCall(request).execute();

        if (response.isSuccessful()) {
            String reutrnVal = response.body().string();
            if (reutrnVal != null && !"".equals(reutrnVal)) {
                onlinePathUrl = JSON.parseObject(reutrnVal).getString("imgUrl");
            }
        } else {
            response.close();
        }
        // Null tells FileUploader that the upload failed.
        return onlinePathUrl;
    }
}
