/*
 * A centred TextView that is its own header view: getView returns this, and setRefreshing swaps
 * between a refreshing label and a pull-to-refresh label.
 */
package com.zennerel.client.view.smartRefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zennerel.baselib.views.smartrefresh.layout.a.e;

public class RefreshHeaderView extends TextView implements e {

    public RefreshHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Sets the idle label at once, so the header has text before any refresh state arrives.
        setRefreshing(false);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The first colour is the background, the second the text.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        // With no colours nothing changes; any past the second are ignored.
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) setTextColor(colors[1]);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        setText(refreshing ? "正在刷新..." : "下拉刷新");
    }
}
