/*
 * Callback through which a fragment tells its listener that it became visible or hidden.
 */
package com.zalberia.common.annotation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public interface VisibilityListener {
    void onVisibilityChanged(FragmentManager fm, Fragment fragment, boolean visible);
}
