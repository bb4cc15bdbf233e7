package com.zalberia.common.sync.task;

import com.zalberia.common.service.sync.SyncService;

/**
 * A class that does the work of the SyncService.
 */
public interface SyncTask extends SyncService {
}
