/*
 * A raw-typed base over BaseQuickAdapter: subclasses pass a layout id and any list, then cast
 * items in convert.
 */
package com.zennerel.client.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseRecyclerAdapter extends BaseQuickAdapter {
    public BaseRecyclerAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
