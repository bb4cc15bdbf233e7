package com.zalberia.common.net;

import java.io.Serializable;

/**
 * The flat reply of every server call: code and msg beside the reply's own fields.
 */
public class ApiResponse implements Serializable {
    /** The one code of a call that succeeded; the stand-in server answers with it too. */
    public static final int SUCCESS = 10000;

    private int code;
    private String msg;
    /** Download address of the newest app, sent with code 10009. */
    private String apkURL;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getApkURL() {
        return apkURL;
    }

    public void setApkURL(String apkURL) {
        this.apkURL = apkURL;
    }
}
