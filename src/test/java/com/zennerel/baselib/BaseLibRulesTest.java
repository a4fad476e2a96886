/*
 * Drives SmartRefreshLayout with synthetic touches under Robolectric, counting refresh listener
 * calls across a short pull, a long pull, finishRefresh, and a long pull with refresh turned off.
 */
package com.zennerel.baselib;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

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

    /**
     * One gesture at x 10: down at y 0, a move to half of toY, a move to toY and up there, 10 ms
     * apart, all sharing one down time.
     */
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
        // A 40 px pull leaves the layout idle, while the 400 px one below starts a refresh.
        drag(layout, 40);
        assertFalse(layout.isRefreshing());
        drag(layout, 400);
        assertTrue(layout.isRefreshing());
        layout.finishRefresh();
        assertFalse(layout.isRefreshing());
        layout.setEnableRefresh(false);
        drag(layout, 400);
        // The listener fired once over three drags: not for the short one, nor for the one while
        // disabled.
        assertEquals(1, refreshes.size());
    }
}
