// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.adapter.base;

/**
 * An item of a BaseRecyclerAdapter list.
 */
public interface AdapterItem {
    String getId();
}
