package com.zalberia.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.manymobi.ljj.factory.ObjectFactory;
import com.zalberia.AppConfig;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.service.sync.SyncService;
import com.zalberia.common.sync.task.SyncCallback;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Start-up work of the main process: the queue of tracking events, and the upload of the data kept
 * on the device (the SyncService the app registers), run from the screen in front.
 */
public class AppInitializer {

    /**
     * Tracking events in the order DebugLogger queued them; ShowLogActivity lists them.
     */
    public static final Queue<String> logQueue = new ConcurrentLinkedQueue<String>();

    private static SyncService syncService;
    private static BaseActivity resumedActivity;
    private static boolean syncing;
    private static boolean homeSynced;

    public static void initApplication(BaseApplication application) {
        syncService = ObjectFactory.create(SyncService.class);
        syncService.attachApplication(application);
    }

    /**
     * Follows the app's screen in front. The first time the home screen comes to the front with a
     * user logged in, the upload runs from it.
     */
    public static void init(BaseApplication application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof BaseActivity) {
                    resumedActivity = (BaseActivity) activity;
                    if (!homeSynced && activity.getClass().getName().equals(AppConfig.homeActivityClass)) {
                        homeSynced = sync();
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity == resumedActivity) {
                    resumedActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Uploads the data kept on the device from the screen in front. Returns false, doing nothing,
     * when no screen of the app is in front, no user is logged in or an upload is still running.
     */
    public static boolean sync() {
        if (syncService == null || resumedActivity == null || syncing || !resumedActivity.getApp().hasUserInfo()) {
            return false;
        }
        syncService.setBaseContext(resumedActivity);
        syncService.syncAddresses(new SyncCallback() {
            @Override
            public void onStart() {
                syncing = true;
            }

            @Override
            public void onFinish() {
                syncing = false;
            }
        });
        return true;
    }
}
