// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.adapter.bean;

/**
 * An item of a BaseRecyclerAdapter list, as BaseRecyclerAdapter.getData() gives it.
 */
public interface AdapterItem extends com.manymobi.ljj.adapter.item.AdapterItem {
}
