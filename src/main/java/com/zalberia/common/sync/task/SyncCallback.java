package com.zalberia.common.sync.task;

/**
 * Hears when a sync begins and ends.
 */
public interface SyncCallback {

    void onStart();

    void onFinish();
}
