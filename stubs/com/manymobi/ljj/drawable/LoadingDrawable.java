// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A spinning arc that shows work in progress in an ImageView. Its colour steps through the given
 * colours, one per turn. The animation runs on the view, so it stops once the view leaves its
 * window.
 */
public class LoadingDrawable extends Drawable implements Runnable {

    private static final int FRAME_MS = 16;
    private static final int STEP_DEGREES = 8;

    private final ImageView view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final int size;
    private int[] colors = {0xff888888};
    private int alpha = 255;
    private int turns;
    private int angle;
    private boolean running;

    public LoadingDrawable(Context context, ImageView view) {
        this.view = view;
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(40 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * density);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidateSelf();
    }

    public void start() {
        if (!running) {
            running = true;
            view.postDelayed(this, FRAME_MS);
        }
    }

    @Override
    public void run() {
        angle += STEP_DEGREES;
        if (angle >= 360) {
            angle -= 360;
            turns++;
        }
        invalidateSelf();
        view.postDelayed(this, FRAME_MS);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float inset = paint.getStrokeWidth() / 2;
        arc.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        int color = colors[turns % colors.length];
        paint.setColor(color);
        paint.setAlpha((color >>> 24) * alpha / 255);
        canvas.drawArc(arc, angle, 270, false, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
