package com.zalberia.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a watched view above the soft keyboard. The screens lay out under the status bar
 * (BaseActivity), where the window is not resized for the keyboard, so the watched view gets a
 * bottom padding as high as the part the keyboard covers. The listener, if any, hears every
 * layout change after that.
 */
public class ViewWatcher {
    private static ViewWatcher instance;

    private final Map<View, ViewTreeObserver.OnGlobalLayoutListener> watchers = new HashMap<>();

    public static ViewWatcher getInstance() {
        if (instance == null) {
            instance = new ViewWatcher();
        }
        return instance;
    }

    public void watch(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        unwatch(view);
        ViewTreeObserver.OnGlobalLayoutListener watcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                view.getWindowVisibleDisplayFrame(visible);
                int rootHeight = view.getRootView().getHeight();
                int covered = rootHeight - visible.bottom;
                // Less than a quarter of the screen is taken as system bars, not a keyboard.
                int padding = covered > rootHeight / 4 ? covered : 0;
                if (view.getPaddingBottom() != padding) {
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
                }
                if (listener != null) {
                    listener.onGlobalLayout();
                }
            }
        };
        watchers.put(view, watcher);
        view.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
    }

    public void unwatch(View view) {
        ViewTreeObserver.OnGlobalLayoutListener watcher = watchers.remove(view);
        if (watcher != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        }
    }
}
