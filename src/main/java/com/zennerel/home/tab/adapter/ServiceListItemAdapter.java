/*
 * Binds each nested service entry from an IHomeEntity.IServiceListItemBean to the
 * item_home_service_list_item layout used inside ServiceListAdapter rows. It fills the cover
 * image, name, struck-through market price, selling price, reserve count, joined tag text and tag
 * icon.
 */
package com.zennerel.home.tab.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.baselib.utils.SpanUtils;
import com.zennerel.baselib.utils.StringUtils;
import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.client.utils.ImageLoader;
import com.zennerel.client.mvp.ui.adapter.BaseRecyclerAdapter;
import com.zennerel.lnsy.android.client.R;

import java.util.List;

/**
 * 首页服务列表中的 item
 */
public class ServiceListItemAdapter extends BaseRecyclerAdapter {
    public ServiceListItemAdapter(@Nullable List data) {
        super(R.layout.item_home_service_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindServiceListItem(helper, (IHomeEntity.IServiceListItemBean) item);
    }

    protected void bindServiceListItem(BaseViewHolder helper, IHomeEntity.IServiceListItemBean item){
        ImageLoader.loadServiceItemImage((ImageView)helper.getView(R.id.service_list_item_IvCover), item.getSerCoverPic());
        // The tag text shows only when getSerTag has at least one entry, so getSerTag must be
        // non-null, while getTagListString supplies the shown text. The tag icon drawable is set
        // on every bind but shown only when hasTag is true.
        helper
                .setText(R.id.service_list_item_TvName, item.getSerName())
                .setText(R.id.service_list_item_TvOldPrice, SpanUtils.strikeThrough(StringUtils.formatPrice(item.getMarketPrice(), "0.00")))
                .setText(R.id.service_list_item_TvPrice, StringUtils.formatPrice(item.getSellingPrice(), "0.0"))
                .setText(R.id.service_list_item_TvReserveCount, item.getSerReserveNum())
                .setText(R.id.service_list_item_TvTag, item.getTagListString())
                .setGone(R.id.service_list_item_TvTag, item.getSerTag().size() != 0)
                .setImageResource(R.id.service_list_item_IvTag, item.getTagDrawable())
                .setGone(R.id.service_list_item_IvTag, item.hasTag());
    }

}
