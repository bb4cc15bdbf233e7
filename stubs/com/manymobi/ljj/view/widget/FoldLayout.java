// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A head (the first child) above a body (the second child). The head folds away upwards: fully
 * by {@link #collapse()}, or as far as a vertical drag takes it; {@link #expand()} shows it again.
 * The body fills the height left below the head. Dragging up folds the head; dragging down
 * unfolds it once the view under the finger cannot scroll further up. While disabled, touches go
 * to the children alone.
 */
public class FoldLayout extends ViewGroup {

    private final int touchSlop;
    /**
     * How much of the head is folded away, in pixels; kept within the head's height at measure.
     */
    private int folded;
    private int headHeight;
    private boolean headSlid = true;
    private boolean dragging;
    private boolean downOnHead;
    private float downY;
    private float lastY;

    public FoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Whether a drag that starts on the head folds it.
     */
    public void setHeadSlid(boolean headSlid) {
        this.headSlid = headSlid;
    }

    public void collapse() {
        setFolded(Integer.MAX_VALUE);
    }

    public void expand() {
        setFolded(0);
    }

    private void setFolded(int value) {
        folded = Math.max(0, value);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        headHeight = 0;
        if (getChildCount() > 0) {
            measureChild(getChildAt(0), childWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
            headHeight = getChildAt(0).getMeasuredHeight();
        }
        folded = Math.min(folded, headHeight);
        if (getChildCount() > 1) {
            int bodyHeight = Math.max(0, height - headHeight + folded);
            getChildAt(1).measure(childWidth, MeasureSpec.makeMeasureSpec(bodyHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int headBottom = headHeight - folded;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, -folded, width, headBottom);
        }
        if (getChildCount() > 1) {
            View body = getChildAt(1);
            body.layout(0, headBottom, width, headBottom + body.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && (headSlid || !downOnHead) && canFold(dy, ev)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                return dragging;
            default:
                dragging = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return headSlid || !downOnHead;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setFolded(folded - Math.round(ev.getY() - lastY));
                    lastY = ev.getY();
                }
                return true;
            default:
                if (dragging) {
                    // let go: settle on whichever end is nearer
                    setFolded(folded * 2 > headHeight ? Integer.MAX_VALUE : 0);
                }
                dragging = false;
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        downY = ev.getY();
        lastY = downY;
        dragging = false;
        downOnHead = downY < headHeight - folded;
    }

    private boolean canFold(float dy, MotionEvent ev) {
        if (dy < 0) {
            return folded < headHeight;
        }
        return folded > 0 && !canScrollUp(getChildAt(1), ev.getX(), ev.getY() - getChildAt(1).getTop());
    }

    /**
     * Whether the view at (x, y) inside {@code view}, or one of its ancestors up to it, can
     * scroll further up.
     */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()
                        && canScrollUp(child, x - child.getLeft(), y - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }
}
