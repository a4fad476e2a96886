/*
 * A plain holder for a list item view that stores itself as the view's tag, so later code can get
 * the holder back from the view.
 */
package com.zennerel.client.mvp.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder {
    protected final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
        itemView.setTag(this);
    }

    public static View inflate(ViewGroup parent, int layoutId) {
        // Passing false for attachToRoot means the parent only supplies layout params; the caller
        // adds the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
