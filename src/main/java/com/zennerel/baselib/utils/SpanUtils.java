/*
 * Builds styled text. strikeThrough crosses out a whole string. Builder appends parts and
 * remembers where the last one started, so each setter spans only that part.
 */
package com.zennerel.baselib.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;

public class SpanUtils {
    public static CharSequence strikeThrough(String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new StrikethroughSpan(), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Each setter styles the text appended last.
     */
    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int lastStart;

        public Builder append(CharSequence part) {
            // Records the start before appending: after "ab" then "cde", lastStart is 2 and a span
            // covers indices 2 to 5.
            lastStart = text.length();
            text.append(part);
            return this;
        }

        protected void setSpan(Object span) {
            // Exclusive-exclusive flags stop text appended later from inheriting this span.
            text.setSpan(span, lastStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public Builder setTextSize(int px) {
            setSpan(new AbsoluteSizeSpan(px));
            return this;
        }

        public SpannableStringBuilder build() {
            // Returns the builder's own text rather than a copy, so further appends change what
            // was returned.
            return text;
        }
    }
}
