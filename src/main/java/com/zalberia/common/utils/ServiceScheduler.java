package com.zalberia.common.utils;

import android.content.Context;
import android.os.Handler;

/**
 * Runs the upload of the data kept on the device (AppInitializer.sync) on the main thread: once
 * the application has started, then at a fixed interval. The tour leader's app uses it.
 */
public class ServiceScheduler implements Runnable {

    private static final long INTERVAL = 10 * 60 * 1000L;

    private static ServiceScheduler instance;

    private final Handler handler;
    private boolean scheduled;
    private boolean pending;

    private ServiceScheduler(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public static synchronized ServiceScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceScheduler(context);
        }
        return instance;
    }

    /**
     * Runs it as soon as the main thread is free, after the application's start-up.
     */
    public void start() {
        pending = true;
        handler.post(this);
    }

    /**
     * Runs it again every interval from now on.
     */
    public void schedule() {
        scheduled = true;
        if (pending) {
            return;
        }
        handler.removeCallbacks(this);
        handler.postDelayed(this, INTERVAL);
    }

    @Override
    public void run() {
        pending = false;
        AppInitializer.sync();
        if (scheduled) {
            // One pending run at a time, whichever call posted the one running now.
            handler.removeCallbacks(this);
            handler.postDelayed(this, INTERVAL);
        }
    }
}
