// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.adapter.listener;

import com.manymobi.ljj.adapter.callback.HolderCallback;

/**
 * A listener that BaseRecyclerAdapter hands to each holder through BaseViewHolder.setListener(ItemListener)
 * and, being a holder callback too, through bindCallback.
 */
public interface ItemListener extends HolderCallback {
}
