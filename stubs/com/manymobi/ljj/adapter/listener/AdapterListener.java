// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.adapter.listener;

/**
 * A listener that BaseRecyclerAdapter hands to each holder through BaseViewHolder.setListener(AdapterListener).
 */
public interface AdapterListener {
}
