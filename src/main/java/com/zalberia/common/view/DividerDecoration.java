package com.zalberia.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Room around and between the rows of a list, with a line between two rows. All sizes are in dp.
 * Every row gets the padding (left, top, right, bottom) around it. Between two rows comes the line,
 * of the given height and color, with the space before and after it, set in from the sides by the
 * margins. The first row also gets the header offset before it, the last the footer offset after
 * it. The default is a light grey line of 1dp between the rows of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    protected int orientation = LinearLayoutManager.VERTICAL;
    protected int height = 1;
    protected int color = 0xFFEEEEEE;
    protected int leftMargin;
    protected int rightMargin;
    protected int space;
    protected int left;
    protected int top;
    protected int right;
    protected int bottom;
    protected int headerOffset;
    protected int footerOffset;
    private final Paint paint = new Paint();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        int before = position == 0 ? headerOffset : 0;
        int after = position < last ? space + height + space : footerOffset;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set((int) (left * density), (int) ((top + before) * density),
                    (int) (right * density), (int) ((bottom + after) * density));
        } else {
            outRect.set((int) ((left + before) * density), (int) (top * density),
                    (int) ((right + after) * density), (int) (bottom * density));
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        paint.setColor(color);
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= last) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                float lineTop = child.getBottom() + child.getTranslationY() + (bottom + space) * density;
                canvas.drawRect(parent.getPaddingLeft() + leftMargin * density, lineTop,
                        parent.getWidth() - parent.getPaddingRight() - rightMargin * density,
                        lineTop + height * density, paint);
            } else {
                float lineLeft = child.getRight() + child.getTranslationX() + (right + space) * density;
                canvas.drawRect(lineLeft, parent.getPaddingTop() + leftMargin * density,
                        lineLeft + height * density,
                        parent.getHeight() - parent.getPaddingBottom() - rightMargin * density, paint);
            }
        }
    }

    /**
     * Sets up a DividerDecoration; every setter returns the builder.
     */
    public static class Builder {
        private final DividerDecoration decoration = new DividerDecoration();

        /**
         * LinearLayoutManager.VERTICAL or HORIZONTAL, as the list's own orientation.
         */
        public Builder setOrientation(int orientation) {
            decoration.orientation = orientation;
            return this;
        }

        /**
         * The line's thickness.
         */
        public Builder height(int height) {
            decoration.height = height;
            return this;
        }

        public Builder color(int color) {
            decoration.color = color;
            return this;
        }

        /**
         * How far the line is set in from the list's left edge (its top, in a horizontal list).
         */
        public Builder setLeftMargin(int leftMargin) {
            decoration.leftMargin = leftMargin;
            return this;
        }

        public Builder setRightMargin(int rightMargin) {
            decoration.rightMargin = rightMargin;
            return this;
        }

        /**
         * The room on each side of the line, between it and the rows.
         */
        public Builder setSpace(int space) {
            decoration.space = space;
            return this;
        }

        public Builder left(int left) {
            decoration.left = left;
            return this;
        }

        public Builder top(int top) {
            decoration.top = top;
            return this;
        }

        public Builder right(int right) {
            decoration.right = right;
            return this;
        }

        public Builder bottom(int bottom) {
            decoration.bottom = bottom;
            return this;
        }

        public Builder headerOffset(int headerOffset) {
            decoration.headerOffset = headerOffset;
            return this;
        }

        public Builder footerOffset(int footerOffset) {
            decoration.footerOffset = footerOffset;
            return this;
        }

        public DividerDecoration build() {
            return decoration;
        }
    }
}
