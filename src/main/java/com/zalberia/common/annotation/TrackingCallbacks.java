/*
 * Times how long annotated screens stay in the foreground and logs activity visits. Registered as
 * application activity callbacks, it also hooks itself into each FragmentActivity's support
 * fragment manager when the activity is created. It is set as the visibility listener of each
 * BaseFragment, so one instance receives activity, fragment and visibility events. For each event
 * it resolves a PageRecord, either the one cached by BaseActivity or BaseFragment or one built
 * from a TrackPage annotation, and it ignores screens without one. Activity resume stamps the
 * record's start time, and pause logs an event built from page name, start time and current user
 * id.
 */
package com.zalberia.common.annotation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.manymobi.ljj.log.AppLog;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseFragment;
import com.zalberia.common.utils.EventBuilder;

public class TrackingCallbacks extends FragmentManager.FragmentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, VisibilityListener {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Registering at creation lets fragment callbacks reach this object for the whole life of
        // the activity. The true flag extends them to child fragments nested inside its fragments.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            fragmentManager.registerFragmentLifecycleCallbacks(this, true);
        }
        PageRecord pageRecord = this.getPageRecord(activity);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        PageRecord pageRecord = this.getPageRecord(activity);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PageRecord pageRecord = this.getPageRecord(activity);
        if (pageRecord != null) {
            // Resume marks the start of a visit. For a BaseActivity the record is cached, so the
            // pause below reads back the time set here.
            pageRecord.setStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PageRecord pageRecord = this.getPageRecord(activity);
        if (pageRecord != null) {
            // Logs one event per resume-to-pause span. For example, a page resumed at time 1000
            // logs its name, 1000 and the signed-in user's id, or null when no user is stored. The
            // activity is cast to BaseActivity to reach the application object.
            AppLog.log(EventBuilder.build(pageRecord.getPageName(), pageRecord.getStartTime(), ((BaseActivity) activity).getApp().getCurrentUserId()));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        PageRecord pageRecord = this.getPageRecord(activity);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        PageRecord pageRecord = this.getPageRecord(activity);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        PageRecord pageRecord = this.getPageRecord(activity);
        if (pageRecord != null) {
        }
    }

    /**
     * A BaseActivity supplies its own lazily cached record. Any other activity gets a new record
     * built from its class's TrackPage annotation on each call, or null when the class has none.
     */
    public PageRecord getPageRecord(Activity activity) {
        PageRecord pageRecord = null;
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            pageRecord = baseActivity.getPageRecord();
        } else {
            Class cls = activity.getClass();
            // TrackPage is not marked @Inherited, so only an annotation on the concrete class
            // itself is found here.
            TrackPage trackPage = (TrackPage) cls.getAnnotation(TrackPage.class);
            if (trackPage != null) {
                pageRecord = new PageRecord(trackPage);
            }
        }

        return pageRecord;
    }

    /**
     * Same lookup as for activities, preferring BaseFragment's cached record.
     */
    public PageRecord getPageRecord(Fragment fragment) {
        PageRecord pageRecord = null;
        if (fragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            pageRecord = baseFragment.getPageRecord();
        } else {
            Class cls = fragment.getClass();
            TrackPage trackPage = (TrackPage) cls.getAnnotation(TrackPage.class);
            if (trackPage != null) {
                pageRecord = new PageRecord(trackPage);
            }
        }

        return pageRecord;
    }

    @Override
    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentPreAttached(fm, f, context);
        // Giving a BaseFragment this object as its visibility listener is what routes its
        // visibility changes to onVisibilityChanged below. Fragments of other types get no
        // listener here.
        if (f instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) f;
            baseFragment.setVisibilityListener(this);
        }

        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentAttached(fm, f, context);
        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {
        }

    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState);
        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        super.onFragmentStarted(fm, f);
        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);
        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        super.onFragmentStopped(fm, f);
        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {

        }
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        super.onFragmentSaveInstanceState(fm, f, outState);
        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {

        }

    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);
        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {

        }
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        super.onFragmentDetached(fm, f);
        PageRecord pageRecord = this.getPageRecord(f);
        if (pageRecord != null) {
        }
    }

    @Override
    public void onVisibilityChanged(FragmentManager fm, Fragment fragment, boolean visible) {
        // Reached through the listener set in onFragmentPreAttached. The record is resolved the
        // same way as for lifecycle events.
        PageRecord pageRecord = this.getPageRecord(fragment);
        if (pageRecord != null) {
        }
    }
}
