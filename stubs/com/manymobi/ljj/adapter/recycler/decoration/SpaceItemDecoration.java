// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.adapter.recycler.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a gap of the given size (in dp) between consecutive rows.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    private SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = Math.round(space * view.getResources().getDisplayMetrics().density);
        }
    }

    public static class Builder {

        private int space;

        public Builder space(int space) {
            this.space = space;
            return this;
        }

        public SpaceItemDecoration build() {
            return new SpaceItemDecoration(space);
        }
    }
}
