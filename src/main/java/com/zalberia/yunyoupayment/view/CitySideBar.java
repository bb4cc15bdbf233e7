/*
 * Draws 27 labels in equal cells down the view's height and turns a touch's height into a cell
 * index; touched holds the index under the finger, which drawing highlights and which the touch
 * handler compares against so the listener hears only changes.
 */
package com.zalberia.yunyoupayment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The index down the side of the city list: the letters A to Z and "#". Touching or dragging over
 * a letter reports it once per change.
 */
public class CitySideBar extends View {

    public interface LetterChangeListener {
        void onLetterChanged(String letter);
    }

    /**
     * Array order is cell order, top to bottom, so the touch handler maps a position straight to
     * an entry.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private LetterChangeListener listener;
    /**
     * -1 means no letter is held; it is reset on release so that pressing the same letter again
     * reports it again.
     */
    private int touched = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CitySideBar(Context context) {
        super(context);
    }

    public CitySideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(LetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 540px tall view each cell is 540 / 27 = 20px.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextAlign(Paint.Align.CENTER);
        // The smaller of 70% of a cell and 12dp: with 20px cells at density 3 that is min(14, 36)
        // = 14px.
        paint.setTextSize(Math.min(cell * 0.7f, 12 * getResources().getDisplayMetrics().density));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touched ? Color.parseColor("#2F8BDC") : Color.parseColor("#666666"));
            // The baseline sits three quarters down the cell, e.g. letter C (i = 2) at 40 + 15 =
            // 55px.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The height fraction scales to a cell: y = 270 of 540 gives 0.5 × 27 = 13.5, cast to 13,
        // "N"; the cast truncates toward zero, so a drag slightly above the top still gives 0,
        // while one below the bottom gives 27 or more and is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touched = -1;
        } else if (index >= 0 && index < LETTERS.length && index != touched) {
            touched = index;
            if (listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        // Returning true keeps the later move and release events of the gesture coming to this
        // view.
        return true;
    }
}
