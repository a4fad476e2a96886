package com.zennerel.baselib;

import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zennerel.baselib.utils.SpanTextUtils;
import com.zennerel.baselib.utils.StringUtils;
import com.zennerel.baselib.utils.TextUtils2;
import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BaseLibRulesTest {

    @Test
    public void spanBuilderStylesTheLastAppendedText() {
        SpannableStringBuilder text = new SpanTextUtils.SpanTextBuilder()
                .append("距结束").setForegroundColor(0xFFFF0000)
                .append("01").setRoundBackground(0xFFFF0000, -1, 5)
                .append(":")
                .build();
        assertEquals("距结束01:", text.toString());
        ForegroundColorSpan color = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(0, text.getSpanStart(color));
        assertEquals(3, text.getSpanEnd(color));
        SpanTextUtils.RoundBackgroundSpan round = text.getSpans(0, text.length(), SpanTextUtils.RoundBackgroundSpan.class)[0];
        assertEquals(3, text.getSpanStart(round));
        assertEquals(5, text.getSpanEnd(round));
        assertEquals(-1, round.textColor);
        assertEquals(0, text.getSpans(5, 6, Object.class).length);
    }

    @Test
    public void formatsPricesAndDefaults() {
        assertEquals("￥12.35", StringUtils.formatPrice("12.345", "0.00"));
        assertEquals("￥8.0", StringUtils.formatPrice(" 8 ", "0.0"));
        assertEquals("面议", StringUtils.formatPrice("面议", "0.00"));
        assertEquals("", StringUtils.formatPrice(null, "0.00"));
        assertEquals("0.0", TextUtils2.orDefault("", "0.0"));
        assertEquals("0.0", TextUtils2.orDefault(null, "0.0"));
        assertEquals("3.5", TextUtils2.orDefault("3.5", "0.0"));
    }

    private static void drag(SmartRefreshLayout layout, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, toY / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void refreshesOnlyOnALongEnoughPullWhileEnabled() {
        SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication(), null);
        layout.addView(new TextView(layout.getContext()));
        final List<String> refreshes = new ArrayList<>();
        layout.setOnRefreshListener(l -> refreshes.add("refresh"));
        drag(layout, 40);
        assertFalse(layout.isRefreshing());
        drag(layout, 400);
        assertTrue(layout.isRefreshing());
        layout.finishRefresh();
        assertFalse(layout.isRefreshing());
        layout.setEnableRefresh(false);
        drag(layout, 400);
        assertEquals(1, refreshes.size());
    }
}
