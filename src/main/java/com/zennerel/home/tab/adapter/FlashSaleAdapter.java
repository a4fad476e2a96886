/*
 * Binds flash-sale rows from IHomeEntity.IFlashSaleBean items and decides for each row whether
 * buy-now is enabled. That decision combines three page-level strings stored by setTags with the
 * row's sold-out flag. isBuyNowEnabled reads the result back from a bound row view.
 */
package com.zennerel.home.tab.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.baselib.utils.SpanUtils;
import com.zennerel.baselib.utils.StringUtils;
import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.client.utils.ImageLoader;
import com.zennerel.client.mvp.ui.adapter.BaseRecyclerAdapter;
import com.zennerel.lnsy.android.client.R;

import java.util.List;

/**
 * 限时购列表适配器
 */
public class FlashSaleAdapter extends BaseRecyclerAdapter {
    /**
     * These stay null until setTags runs, and while buyState is null only sold-out rows get
     * buy-now disabled.
     */
    private String limitState, activeTag, buyState;
    public FlashSaleAdapter(@Nullable List data) {
        super(R.layout.item_home_flash_sale_dz025, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFlashSale(helper, (IHomeEntity.IFlashSaleBean) item);
    }

    /**
     * tag goes to activeTag, ltag to limitState and statebuy to buyState, and rows already bound
     * keep their button state until they are rebound. Child-view clicks are then forwarded to the
     * item click listener when one is set.
     */
    public void setTags(String tag, String ltag, String statebuy){
        limitState = ltag;
        activeTag = tag;
        buyState = statebuy;
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(getOnItemClickListener() != null){
                    getOnItemClickListener().onItemClick(adapter, view, position);
                }
            }
        });
    }

    protected void bindFlashSale(BaseViewHolder helper, IHomeEntity.IFlashSaleBean item){
        ImageLoader.loadCoverImage((ImageView) helper.getView(R.id.home_flash_sale_IvImg), item.getImageUrl());
        helper
                .setImageResource(R.id.home_flash_sale_IvTag, item.getTagDrawable())
                .setText(R.id.home_flash_sale_TvName, item.getServiceName())
                .setText(R.id.tv_sold_orders_number, "已售" + item.getSerReserveNum() + "单")
                .setText(R.id.home_flash_sale_TvPrice, StringUtils.formatPrice(item.getSellingPrice(), "0.00"))
                .setGone(R.id.home_flash_sale_TvTag, !StringUtils.isEmpty(item.getActiveTag()))
                .setText(R.id.home_flash_sale_TvTag, item.getActiveTag());
        helper.setGone(R.id.home_more_flash_sale_SrivState, item.hasSoldOutTag());
        helper.setText(R.id.home_flash_sale_TvOldPrice, SpanUtils.strikeThrough(StringUtils.formatPrice(item.getMarketPrice(), "0.00")));

        if (item.hasSoldOutTag()) {
            helper.setImageResource(R.id.home_more_flash_sale_SrivState, item.getSoldOutTag());
        }

        // && binds before ||, so buy-now is off when the row is sold out, or when buyState is "1"
        // and either activeTag is non-empty or limitState is "0". For example, buyState "1" with
        // an empty activeTag and limitState "0" disables every row.
        if (!StringUtils.isEmpty(buyState)&&buyState.equals("1")&&(!StringUtils.isEmpty(activeTag) || (!StringUtils.isEmpty(limitState)&&limitState.equals("0"))) || item.hasSoldOutTag()) {
            helper.getView(R.id.tv_buy_now).setEnabled(false);
        } else {
            helper.getView(R.id.tv_buy_now).setEnabled(true);
        }
    }

    /**
     * itemView must contain tv_buy_now, as rows of this layout do.
     */
    public boolean isBuyNowEnabled(View itemView) {
        return itemView.findViewById(R.id.tv_buy_now).isEnabled();
    }

}
