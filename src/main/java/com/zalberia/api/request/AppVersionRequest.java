/*
 * Request carrying the app's role, system type and version code. It extends HttpClient, so it also
 * carries whatever that base class adds. Role and type are filled when the object is constructed:
 * role from AppConfig.appType, and type from the inherited getApp(). Either setter can replace
 * them afterwards.
 */
package com.zalberia.api.request;

import com.zalberia.AppConfig;
import com.zalberia.common.net.HttpClient;

public class AppVersionRequest extends HttpClient {

    /**
     * App系統角色
     */
    private int appSystemRole = AppConfig.appType;

    /**
     * App系統類型
     */
    private int appSystemType = getApp();

    /**
     * 安卓版本号
     */
    private int versionCode;

    public int getAppSystemRole() {
        return appSystemRole;
    }

    public void setAppSystemRole(int appSystemRole) {
        this.appSystemRole = appSystemRole;
    }

    public int getAppSystemType() {
        return appSystemType;
    }

    public void setAppSystemType(int appSystemType) {
        this.appSystemType = appSystemType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * versionCode is a plain int, so it reads 0 until this is called.
     */
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
