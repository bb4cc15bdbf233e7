package com.zalberia.common.service.sync;

import android.app.Application;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.sync.task.SyncCallback;

/**
 * Uploads data kept on the device to the server. The app registers the class that does it with
 * ObjectFactory; AppInitializer runs it.
 */
public interface SyncService {

    void attachApplication(Application application);

    /**
     * The screen the upload requests are sent from; it must be set before syncAddresses.
     */
    void setBaseContext(BaseActivity activity);

    /**
     * Uploads the delivery addresses stored on the device. The callback hears onStart and, from
     * the main thread, onFinish; with nothing to upload it hears neither.
     */
    void syncAddresses(SyncCallback callback);
}
