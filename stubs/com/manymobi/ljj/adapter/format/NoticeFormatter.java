// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.adapter.format;

import com.manymobi.ljj.format.DataFormat;
import com.manymobi.ljj.format.NoticeFormats;

/**
 * The formatter that adapter items are made with. It is each of the library's formatter types, so
 * an instance can be used under any of their names.
 */
public interface NoticeFormatter<S, R> extends DataFormat.NoticeFormatter<S, R>, NoticeFormats.NoticeFormatter<S, R> {
}
