/*
 * SmartRefreshLayout sizes the header's view and switches its refreshing state through this
 * interface.
 */
package com.zennerel.baselib.views.smartrefresh.layout.a;

import android.view.View;

/**
 * A refresh header.
 */
public interface e {
    View getView();

    void setPrimaryColors(int... colors);

    void setRefreshing(boolean refreshing);
}
