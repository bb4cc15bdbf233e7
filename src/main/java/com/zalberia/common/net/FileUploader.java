/*
 * Before a request is sent, uploads each local file named by a FieldMarker-annotated String,
 * String[] or List field of the request object and puts the returned server URL in place of the
 * path. start shows a progress dialog and runs upFile on a new thread. That thread hands the
 * outcome back through http.post to success, which sends the request to url, or to error, which
 * reports the failed path to the callback. Both outcomes dismiss the dialog. errorFilePath is
 * written on the worker thread before error is posted.
 */
package com.zalberia.common.net;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.zalberia.common.base.FieldMarker;
import com.zalberia.common.base.MethodInvoker;
import com.zalberia.common.net.model.ErrorInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

public class FileUploader {

    private Object request;

    private String url;

    private ResponseCallback showData;

    private Dialog progressDialog;

    private boolean rsa;

    private RequestBuilder http;

    /**
     * Path whose upload returned no URL; it stays null when the failure was an I/O exception, so
     * onError can receive null.
     */
    private String errorFilePath;

    public FileUploader(String url, Object request, RequestBuilder http, ResponseCallback showData) {
        this.url = url;
        this.request = request;
        this.http = http;
        this.showData = showData;
    }

    public FileUploader setRsa(boolean rsa) {
        this.rsa = rsa;
        return this;
    }

    public void start() {
        progressDialog = new ProgressDialog(http.getContext());
        progressDialog.show();
        // The upload pass runs on its own thread because every upload blocks on network I/O.
        new Thread(new MethodInvoker("upFile", this)).start();
    }

    public void upFile() {
        Field[] fields = request.getClass().getDeclaredFields();
        for (Field field : fields) {
            FieldMarker av = field.getAnnotation(FieldMarker.class);
            if (av == null) {
                continue;
            }
            String name = field.getName();
            // Builds the getter name from the field name, e.g. "avatar" becomes "getAvatar".
            name = "get" + name.replaceFirst(name.substring(0, 1), name.substring(0, 1).toUpperCase());
            System.out.println("" + name);
            try {
                // The types are compared exactly, so a field declared as ArrayList or as any other
                // type is skipped.
                if (field.getType() == String.class) {
                    String localPathUrl = (String) request.getClass().getMethod(name).invoke(request);
                    try {
                        String onlinePathUrl = upFile(av, localPathUrl);
                        String nameOfSetting = field.getName();
                        nameOfSetting = "set" + nameOfSetting.replaceFirst(nameOfSetting.substring(0, 1), nameOfSetting.substring(0, 1).toUpperCase());
                        // A String field needs its setter, whereas arrays and lists below are
                        // changed in place through the reference the getter returns.
                        request.getClass().getMethod(nameOfSetting, String.class).invoke(request, onlinePathUrl);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        // The first failed upload ends the whole pass; fields and elements already
                        // uploaded keep their new URLs in the request.
                        http.post(new MethodInvoker("error", this));
                        return;
                    }
                } else if (String[].class == field.getType()) {
                    String[] localPathUrls = (String[]) request.getClass().getMethod(name).invoke(request);
                    if (localPathUrls != null) {
                        for (int i = 0; i < localPathUrls.length; i++) {
                            try {
                                String onlinePathUrl = upFile(av, localPathUrls[i]);
                                localPathUrls[i] = onlinePathUrl;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                http.post(new MethodInvoker("error", this));
                                return;
                            }
                        }
                    }
                } else if (List.class == field.getType()) {
                    List localPathUrls = (List) request.getClass().getMethod(name).invoke(request);
                    if (localPathUrls != null) {
                        for (int i = 0; i < localPathUrls.size(); i++) {
                            try {
                                String onlinePathUrl = upFile(av, localPathUrls.get(i).toString());
                                localPathUrls.set(i, onlinePathUrl);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                http.post(new MethodInvoker("error", this));
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A missing or failing getter or setter is rethrown on the worker thread, and
                // neither success nor error is posted.
                throw new RuntimeException("request get或set方法命名有问题", e.getCause());
            }
        }
        // Reached only after every annotated field has been handled without an upload failure.
        http.post(new MethodInvoker("success", this));
    }

    private String upFile(FieldMarker av, String localPathUrl) throws UploadException, IOException {
        if (localPathUrl == null || "".equals(localPathUrl)) {
            return localPathUrl;
        }
        File file = new File(localPathUrl);
        if (!file.isFile()) {
            return localPathUrl;
        }
        // A null result is turned into UploadException after recording the path for error.
        String onlinePathUrl = FileUploadHelper.uploadFile(av, localPathUrl);
        if (onlinePathUrl == null) {
            errorFilePath = localPathUrl;
            throw new UploadException();
        }
        return onlinePathUrl;
    }


    public void success() {
        progressDialog.dismiss();
        if (rsa) {
            http.send(url);
        } else {
            http.send(url);
        }

    }

    public void error() {
        progressDialog.dismiss();
        // The callback is optional, so a failed upload with no callback only dismisses the dialog.
        if (showData != null) {
            showData.onError(ErrorInfo.UPLOAD, errorFilePath);
        }

    }

    public static class UploadException extends Exception {
    }

}
