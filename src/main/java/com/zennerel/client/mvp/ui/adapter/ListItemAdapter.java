/*
 * Shows name and detail pairs in the item_list_text layout; both the pack and the card list
 * screens use it.
 */
package com.zennerel.client.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.lnsy.android.client.R;

import java.util.List;

public class ListItemAdapter extends BaseRecyclerAdapter {
    public ListItemAdapter(List<Item> data) {
        super(R.layout.item_list_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items arrive as Object from the raw base adapter, hence the cast to Item on each read.
        helper.setText(R.id.item_TvName, ((Item) item).name).setText(R.id.item_TvDetail, ((Item) item).detail);
    }

    public static class Item {
        String name;
        String detail;
    }
}
