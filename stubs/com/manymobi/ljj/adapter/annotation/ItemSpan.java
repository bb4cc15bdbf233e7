// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.adapter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Number of grid columns a holder's row takes (default 1); read by BaseRecyclerAdapter for a GridLayoutManager.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemSpan {
    int span();
}
