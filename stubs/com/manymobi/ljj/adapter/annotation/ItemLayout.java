// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.adapter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a holder class with the item class it shows and the layout it inflates; read by BaseRecyclerAdapter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemLayout {
    Class<?> bean();

    int layout();
}
