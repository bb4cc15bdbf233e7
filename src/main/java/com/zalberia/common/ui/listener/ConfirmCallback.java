package com.zalberia.common.ui.listener;

/**
 * Called when the user confirms a result dialog.
 */
public interface ConfirmCallback {

    void onConfirm();
}
