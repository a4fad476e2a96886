/*
 * Adds colour and rounded-background styling to the SpanUtils builder. Each SpanTextBuilder setter
 * applies a span to the text appended last. RoundBackgroundSpan draws that text on a rounded
 * rectangle padded by radius on each side.
 */
package com.zennerel.baselib.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

public class SpanTextUtils {

    public static class SpanTextBuilder extends SpanUtils.Builder {
        @Override
        public SpanTextBuilder append(CharSequence part) {
            // Overridden so that chained calls keep the SpanTextBuilder type and its extra
            // setters.
            super.append(part);
            return this;
        }

        public SpanTextBuilder setForegroundColor(int color) {
            setSpan(new ForegroundColorSpan(color));
            return this;
        }

        public SpanTextBuilder setRoundBackground(int backgroundColor, int textColor, int radius) {
            setSpan(new RoundBackgroundSpan(backgroundColor, textColor, radius));
            return this;
        }
    }

    public static class RoundBackgroundSpan extends ReplacementSpan {
        public final int backgroundColor, textColor, radius;

        RoundBackgroundSpan(int backgroundColor, int textColor, int radius) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.radius = radius;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is the measured text plus radius on both sides: 40px of text with radius 6
            // takes 52px.
            return (int) paint.measureText(text, start, end) + 2 * radius;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Saves the paint colour, because the paint is shared with the rest of the line and
            // must be restored afterwards.
            int color = paint.getColor();
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(new RectF(x, top, x + getSize(paint, text, start, end, null), bottom), radius, radius, paint);
            paint.setColor(textColor);
            // The text starts radius pixels in from the left edge, which centres it horizontally
            // inside the padded rectangle.
            canvas.drawText(text, start, end, x + radius, y, paint);
            paint.setColor(color);
        }
    }
}
