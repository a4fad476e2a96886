/*
 * Vertical LinearLayout that creates its header through a static creator and inserts it at index 0
 * with zero height. Touch handling takes over a downward drag only when the content cannot scroll
 * up. While dragging, the header grows to half the drag distance. On release the header either
 * stays at the trigger height and the listener is called, or it collapses.
 * setDefaultRefreshHeaderCreater must be called before any layout is constructed.
 */
package com.zennerel.baselib.views.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.zennerel.baselib.views.smartrefresh.layout.a.b;
import com.zennerel.baselib.views.smartrefresh.layout.a.e;
import com.zennerel.baselib.views.smartrefresh.layout.a.h;

/**
 * Holds one content view under a refresh header. Pulling the content down from its top past the
 * header's height starts a refresh; finishRefresh() ends it.
 */
public class SmartRefreshLayout extends LinearLayout implements h {
    private static b defaultHeaderCreator;

    private final e header;
    private final int touchSlop;
    /**
     * 60dp converted to pixels, for example 180px at density 3.
     */
    private final int triggerHeight;
    private int[] primaryColors;
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = defaultHeaderCreator.a(context, this);
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public static void setDefaultRefreshHeaderCreater(b creator) {
        defaultHeaderCreator = creator;
    }

    @Override
    public void c(int... colorIds) {
        // Resolves colour resource ids to colour ints with this view's context, then passes them
        // to the header.
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void finishRefresh() {
        refreshing = false;
        header.setRefreshing(false);
        // Collapses the header back to zero height, which clears the refreshing state on screen.
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        View view = header.getView();
        // Changes the existing layout params and asks for a new layout instead of replacing the
        // params.
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    private boolean canPull() {
        // Child 0 is always the header, so the content is child 1. With no content, pulling is
        // allowed whenever refresh is enabled and idle.
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        return enableRefresh && !refreshing && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Records where the gesture starts, because intercept sees the down event before the
            // children do.
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Takes over the gesture only after a downward move beyond the touch slop while a pull
            // is possible. Upward or small moves stay with the child.
            dragging = event.getY() - downY > touchSlop && canPull();
            return dragging;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Reached when no child consumed the down event; dragging starts at once if a pull
                // is allowed.
                dragging = canPull();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                // The header height is half the drag distance, clamped at zero: a 200px drag gives
                // 100px.
                setHeaderHeight((int) Math.max(0, (event.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                // A release at or past the trigger height starts a refresh. At density 3, a drag
                // of at least 360px reaches 180px.
                if (header.getView().getLayoutParams().height >= triggerHeight) {
                    refreshing = true;
                    header.setRefreshing(true);
                    // Holds the header at exactly the trigger height while refreshing.
                    setHeaderHeight(triggerHeight);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else {
                    setHeaderHeight(0);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout layout);
    }
}
