// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.list.format;

/**
 * Turns one piece of source data (a JSON object, a server record) into the item a list shows.
 * The other NoticeFormatter names of the library extend this one.
 */
public interface NoticeFormatter<S, R> {
    R formatData(S source);
}
