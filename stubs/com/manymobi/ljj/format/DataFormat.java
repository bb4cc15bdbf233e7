// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.format;

/**
 * Data formatting types.
 */
public final class DataFormat {

    private DataFormat() {
    }

    /**
     * The list formatter under this name.
     */
    public interface NoticeFormatter<S, R> extends com.manymobi.ljj.list.format.NoticeFormatter<S, R> {
    }
}
