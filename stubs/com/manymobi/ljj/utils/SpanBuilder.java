// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.utils;

import com.manymobi.ljj.text.SpannableTextBuilder;

/**
 * The span builder under this name: SpannableTextBuilder with its Style.
 */
public class SpanBuilder extends SpannableTextBuilder {
}
