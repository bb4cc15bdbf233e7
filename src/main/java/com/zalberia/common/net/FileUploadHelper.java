package com.zalberia.common.net;

import a.aa;
import a.t;
import a.u;
import a.v;
import a.y;
import a.z;

import com.zalberia.api.ApiPaths;
import com.zalberia.common.base.FieldMarker;
import com.zalberia.common.base.KeyValue;

import java.io.File;
import java.io.IOException;

public class FileUploadHelper {
    private static v httpClient = new v();

    /**
     * 上传文件
     */
    public static String uploadFile(FieldMarker av, String localPathUrl)
            throws IOException {
        String onlinePathUrl = null;
        File file = new File(localPathUrl);
        KeyValue field = new KeyValue();
        field.setKey(localPathUrl);
        field.setValue(file.getName());


        u requestBody = new u.a_2()
                .a(u.e)
                .a("file",
                        field.getValue(),
                        z.a(t
                                .a("image/jpeg"), new File(
                                field.getKey()))).a();

        y request = new y.a_2().a(ApiPaths.UPLOAD_FILE_URL)
                .a(requestBody).a();
        aa response = httpClient.a(request).a();

        if (response.c()) {
            String reutrnVal = response.f().e();
            if (reutrnVal != null && !"".equals(reutrnVal)) {
                onlinePathUrl = com.a.a.a_2.b(reutrnVal).e("imgUrl");
            }
        }
        return onlinePathUrl;
    }
}
