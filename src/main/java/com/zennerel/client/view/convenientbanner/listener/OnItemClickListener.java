/*
 * Gets the tapped page's index in the data list, not its pager position.
 */
package com.zennerel.client.view.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
