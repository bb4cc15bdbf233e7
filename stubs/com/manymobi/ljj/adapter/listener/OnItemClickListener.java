// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.adapter.listener;

import android.view.View;

/**
 * Told of a click on a row by BaseRecyclerAdapter.
 */
public interface OnItemClickListener {
    /**
     * @param view     the clicked row
     * @param position the row's adapter position
     * @param index    the row's adapter position (the same value)
     * @param id       the row item's id, or null when the item has none
     */
    void onItemClick(View view, int position, int index, String id);
}
