/*
 * A GridLayout that builds every view of an adapter at once and forwards taps to a single
 * item-click listener with the item's position.
 */
package com.zennerel.baselib.views.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

/**
 * Lays its adapter's views out in android:columnCount columns of equal width.
 */
public class GridLayoutList extends GridLayout {
    private OnItemClickListener listener;

    public GridLayoutList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(GridLayoutAdapter adapter) {
        // Clears earlier items, so a new adapter replaces the old content instead of adding to it.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so that each click handler keeps its own index.
            final int position = i;
            View view = adapter.getView(i, null, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set before or after the
                    // adapter.
                    if (listener != null) listener.onItemClick(v, position);
                }
            });
            // Column weight 1 with width 0 shares each row's width evenly among the columns.
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            addView(view, params);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
