package com.zalberia.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberia.common.annotation.PageRecord;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.annotation.VisibilityListener;

/**
 * Base for tracked fragments: resolves the @TrackPage record once per instance, as BaseActivity
 * does, and tells the visibility listener when the fragment is shown or hidden. Subclasses build
 * their view in createView.
 */
public abstract class BaseFragment extends Fragment {

    private VisibilityListener visibilityListener;

    private PageRecord pageRecord;
    private boolean pageRecordResolved;

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public PageRecord getPageRecord() {
        if (!pageRecordResolved) {
            pageRecordResolved = true;
            TrackPage trackPage = getClass().getAnnotation(TrackPage.class);
            if (trackPage != null) {
                pageRecord = new PageRecord(trackPage);
            }
        }
        return pageRecord;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(getFragmentManager(), this, !hidden);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    /**
     * Builds (or returns the already built) view of this fragment.
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container);
}
