package com.zalberia.common.utils;

/**
 * A list screen that shows its placeholder when a load brings no items.
 */
public interface EmptyStateListener {
    void showEmptyState();
}
