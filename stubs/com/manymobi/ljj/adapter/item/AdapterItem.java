// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.adapter.item;

/**
 * An item of a BaseRecyclerAdapter list, as BaseRecyclerAdapter.getItems() gives it.
 */
public interface AdapterItem extends com.manymobi.ljj.adapter.base.AdapterItem {
}
