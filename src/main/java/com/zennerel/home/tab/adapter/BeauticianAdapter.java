/*
 * Binds each recommended-beautician row, cast from the list item to
 * IHomeEntity.IBeauticianListBean, to the item_ace_beau layout. The photo is loaded through
 * ImageLoader, and brand, name, score and reserve count go straight into text views with no
 * visibility changes.
 */
package com.zennerel.home.tab.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.client.utils.ImageLoader;
import com.zennerel.client.mvp.ui.adapter.BaseRecyclerAdapter;
import com.zennerel.lnsy.android.client.R;

import java.util.List;

/**
 * 推荐美容师列表适配器
 */
public class BeauticianAdapter extends BaseRecyclerAdapter {

    public BeauticianAdapter(@Nullable List data) {
        super(R.layout.item_ace_beau, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item of any other type fails this cast with a ClassCastException.
        bindBeautician(helper, (IHomeEntity.IBeauticianListBean) item);
    }

    protected void bindBeautician(BaseViewHolder helper, IHomeEntity.IBeauticianListBean item){
        ImageLoader.loadBeauticianImage((ImageView) helper.getView(R.id.ace_beau_SrivBeauImg), item.getImageUrl());
        helper
                .setText(R.id.ace_beau_TvBrand, item.getAppBrand())
                .setText(R.id.ace_beau_TvBeauName, item.getBtName())
                .setText(R.id.ace_beau_TvPraiseStr, item.getScore())
                .setText(R.id.ace_beau_TvReservationCount, item.getReserveNum());
    }
}
