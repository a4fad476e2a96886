/*
 * Supplies an item count and views to GridLayoutList, which always passes null for convertView.
 */
package com.zennerel.baselib.views.grid;

import android.view.View;
import android.view.ViewGroup;

public abstract class GridLayoutAdapter {
    protected abstract int getCount();

    protected abstract View getView(int position, View convertView, ViewGroup parent);
}
