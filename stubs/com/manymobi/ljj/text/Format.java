// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.text;

/**
 * A span builder whose styles set a text colour or a text size (in dp).
 */
public class Format extends SpannableTextBuilder {

    public static class Style extends SpannableTextBuilder.Style {

        Style(Integer color, int textSize) {
            super(color, false, textSize);
        }

        public static class Builder {

            private Integer color;
            private int textSize;

            public Builder setTextColor(int color) {
                this.color = color;
                return this;
            }

            public Builder setTextSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            public Style build() {
                return new Style(color, textSize);
            }
        }
    }
}
