// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.text;

/**
 * A span builder whose styles are made with fontStyle(...) and color(...).
 */
public class SpanBuilder extends SpannableTextBuilder {

    public static class Style extends SpannableTextBuilder.Style {

        public enum FontStyle {
            BOLD
        }

        Style(Integer color, boolean bold) {
            super(color, bold, 0);
        }

        public static class Builder {

            private Integer color;
            private boolean bold;

            public Builder fontStyle(FontStyle fontStyle) {
                this.bold = fontStyle == FontStyle.BOLD;
                return this;
            }

            public Builder color(int color) {
                this.color = color;
                return this;
            }

            public Style build() {
                return new Style(color, bold);
            }
        }
    }
}
