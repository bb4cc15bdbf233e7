// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.recycler.callback;

/**
 * A callback that BaseRecyclerAdapter hands to each BaseHolder through BaseHolder.bindCallback.
 */
public interface HolderCallback {
}
