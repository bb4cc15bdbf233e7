/*
 * Application class that sets up logging, crash reporting and push at start. Only in the main
 * process does it then initialize networking and SDKs, restore the signed-in user, group and
 * certification from the "setting" preferences, and register the page-tracking callbacks. The
 * user, group and certification fields are held in memory and written back as JSON under the same
 * preference keys whenever they are set, so initSdks and the setters must use matching key names.
 * It also provides package version lookups and a stored pending-update version.
 */
package com.zalberia.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.manymobi.ljj.factory.ObjectFactory;
import com.manymobi.ljj.log.AppLog;
import com.manymobi.ljj.service.api.base.BaseService;
import com.tencent.bugly.crashreport.CrashReport;
import com.zalberia.AppConfig;
import com.zalberia.api.response.CertificationInfo;
import com.zalberia.api.response.GroupTour;
import com.zalberia.api.response.UserInfo;
import com.zalberia.api.response.VersionInfo;
import com.zalberia.common.R;
import com.zalberia.common.annotation.TrackingCallbacks;
import com.zalberia.common.enums.GroupStatus;
import com.zalberia.common.net.HttpClient;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.service.impl.ServiceImpl;
import com.zalberia.common.utils.AppInitializer;
import com.zalberia.common.utils.DebugLogger;
import com.zalberia.common.utils.DevTools;
import com.zalberia.common.utils.IntentExtras;
import com.zalberia.common.utils.ServiceScheduler;

public class BaseApplication extends Application {

    static {
        // Runs when the class is loaded, before onCreate, so the BaseService-to-ServiceImpl
        // mapping exists before ObjectFactory.init runs in initSdks.
        ObjectFactory.register(BaseService.class, ServiceImpl.class);
    }

    private UserInfo userInfo;
    private GroupTour groupInfo;
    private CertificationInfo qualification;

    private boolean agreed = false;

    private long launchTime;

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.setLogger(new DebugLogger());
        // Recorded before the rest of setup, so it marks the start of onCreate.
        launchTime = System.currentTimeMillis();

        if (AppConfig.debug) {
            DevTools.install(this);
        }

        initCrashReport();

        String currentProcessName = getProcessName(this);
        String packageName = getPackageName();
        // A process whose name differs from the package name skips SDK setup. If no name is found
        // (null), the process is treated as the main one.
        if (currentProcessName != null && !TextUtils.equals(currentProcessName, packageName)) {//判断非主进程
            initOtherProcess();
        } else {
            initSdks();
        }

    }

    public void initSdks() {
        ObjectFactory.init(this);

        HttpClient.init(getVersionCode(this));

        RequestBuilder.init(this);

        // The background ServiceScheduler is started and scheduled only when appType is 2.
        if (AppConfig.appType == 2) {
            ServiceScheduler serviceScheduler = ServiceScheduler.getInstance(getApplicationContext());
            serviceScheduler.start();
            serviceScheduler.schedule();
        }

        String userInfoJson = getSharedPreferences("setting", MODE_PRIVATE).getString("userInfo_3.0", null);
        // Restores the user saved by setUserInfo. A missing key leaves the field null, so
        // hasUserInfo returns false.
        if (userInfoJson != null) {
            userInfo = com.alibaba.fastjson.JSON.parseObject(userInfoJson, UserInfo.class);
        }

        String qualificationJson = getSharedPreferences("setting", MODE_PRIVATE).getString("qualification", null);
        if (qualificationJson != null) {
            qualification = com.alibaba.fastjson.JSON.parseObject(qualificationJson, CertificationInfo.class);
        }

        String groupInfoJson = getSharedPreferences("setting", MODE_PRIVATE).getString(IntentExtras.GROUP_INFO, null);
        if (groupInfoJson != null) {
            groupInfo = com.alibaba.fastjson.JSON.parseObject(groupInfoJson, GroupTour.class);
        }

        String rateListJson = getSharedPreferences("todayRote", MODE_PRIVATE).getString("todayRoteList_3.0", null);
        // Seeds "todayRote" with the bundled today_rate string only when nothing is stored yet, so
        // an existing value is kept.
        if (rateListJson == null) {
            getSharedPreferences("todayRote", MODE_PRIVATE).edit().putString("todayRoteList_3.0", getString(R.string.today_rate)).apply();
        }

        VersionInfo updateVersionInfo = getUpdateVersion();
        // getUpdateVersion parses "{}" when nothing is stored. When the installed version code
        // equals the stored update's code, the stored entry is reset to an empty VersionInfo.
        if (BaseApplication.getVersionCode(getApplicationContext()) == updateVersionInfo.getVersionCode()) {
            setUpdateVersion(new VersionInfo());
        }

        AppInitializer.initApplication(this);
        AppInitializer.init(this);

        // Registered last and only in the main process, so pages are tracked only there.
        registerActivityLifecycleCallbacks(new TrackingCallbacks());
    }

    public void initOtherProcess() {

    }

    public void initCrashReport() {
        // 注册信息
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(getApplicationContext());
        userStrategy.setAppChannel(AppConfig.channelId);
        CrashReport.initCrashReport(getApplicationContext(), AppConfig.appId, false, userStrategy);
        // 消息推送注册
        com.lizhengcode.push.PushHelper.init(this);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean hasUserInfo() {
        return userInfo != null;
    }

    /**
     * Updates memory and, asynchronously through apply, the JSON in preferences, so the value is
     * restored by initSdks after a restart.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        getSharedPreferences("setting", MODE_PRIVATE).edit().putString("userInfo_3.0", com.alibaba.fastjson.JSON.toJSONString(userInfo)).apply();
    }

    public boolean hasGroupInfo() {
        return groupInfo != null;
    }

    public boolean isGroupActive() {
        // True only when a group is present and its status maps to something other than HAS_ENDED.
        return hasGroupInfo() && GroupStatus.fromValue(groupInfo.getGroupStatus()) != GroupStatus.HAS_ENDED;
    }

    public GroupTour getGroupInfo() {
        // Never returns null. With no group stored it returns a fresh empty GroupTour, so callers
        // need hasGroupInfo to tell the two cases apart.
        return groupInfo == null ? new GroupTour() : groupInfo;
    }

    public void setGroupInfo(GroupTour group) {
        groupInfo = group;
        getSharedPreferences("setting", MODE_PRIVATE).edit().putString(IntentExtras.GROUP_INFO, com.alibaba.fastjson.JSON.toJSONString(group)).apply();
    }

    public void setQualification(CertificationInfo qualification) {
        this.qualification = qualification;
        getSharedPreferences("setting", MODE_PRIVATE).edit().putString("qualification", com.alibaba.fastjson.JSON.toJSONString(qualification)).apply();
    }

    public static int getVersionCode(Context context) {
        //获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns -1 when the package lookup fails. getVersionName returns an empty string in
            // the same case.
            return -1;
        }
        return packInfo.versionCode;
    }

    public static String getVersionName(Context context) {
        //获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return packInfo.versionName;
    }

    public VersionInfo getUpdateVersion() {
        return com.alibaba.fastjson.JSON.parseObject(getSharedPreferences("setting", MODE_PRIVATE)
                .getString("updateVersionCode", "{}"), VersionInfo.class);
    }

    public void setUpdateVersion(VersionInfo versionInfo) {
        getSharedPreferences("setting", MODE_PRIVATE).edit().putString("updateVersionCode", com.alibaba.fastjson.JSON.toJSONString(versionInfo)).apply();
    }

    public String getCurrentUserId() {
        return userInfo != null ? userInfo.getUserId() : null;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param context 上下文
     * @return 进程名
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        // Scans the running app processes for the one whose pid equals this process's pid. Returns
        // null when none matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

}
