// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.text;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Joins text parts into one styled text; a part may have a {@link Style} (colour, bold, size).
 * The library's other span builders rest on this one. A null part adds nothing.
 */
public class SpannableTextBuilder {

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public SpannableTextBuilder append(String part) {
        return append(part, null);
    }

    public SpannableTextBuilder append(String part, Style style) {
        if (part == null) {
            return this;
        }
        int start = text.length();
        text.append(part);
        if (style != null) {
            style.apply(text, start, text.length());
        }
        return this;
    }

    public CharSequence build() {
        return text;
    }

    public static class Style {

        public enum TextStyle {
            BOLD
        }

        private final Integer color;
        private final boolean bold;
        /**
         * Text size in dp; 0 keeps the view's size.
         */
        private final int textSize;

        protected Style(Integer color, boolean bold, int textSize) {
            this.color = color;
            this.bold = bold;
            this.textSize = textSize;
        }

        void apply(SpannableStringBuilder text, int start, int end) {
            int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (color != null) {
                text.setSpan(new ForegroundColorSpan(color), start, end, flags);
            }
            if (bold) {
                text.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
            }
            if (textSize > 0) {
                text.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, flags);
            }
        }

        public static class Builder {

            private Integer color;
            private boolean bold;

            public Builder setColor(int color) {
                this.color = color;
                return this;
            }

            public Builder setTextStyle(TextStyle textStyle) {
                this.bold = textStyle == TextStyle.BOLD;
                return this;
            }

            public Style build() {
                return new Style(color, bold, 0);
            }
        }
    }
}
