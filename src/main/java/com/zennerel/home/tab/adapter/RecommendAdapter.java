/*
 * Binds recommended-service rows from IHomeEntity.IRecommendBean items to the item_home_rect_dz025
 * layout. Current and old prices are written through StringUtils.setPrice, with only the old one
 * struck through, and then the image, name, sold count, active tag and tag drawable are filled in.
 */
package com.zennerel.home.tab.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.baselib.utils.StringUtils;
import com.zennerel.baselib.utils.TextViewUtils;
import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.client.utils.ImageLoader;
import com.zennerel.client.mvp.ui.adapter.BaseRecyclerAdapter;
import com.zennerel.lnsy.android.client.R;

import java.util.List;

/**
 * 推荐服务列表适配器
 */
public class RecommendAdapter extends BaseRecyclerAdapter {

    public RecommendAdapter(@Nullable List data) {
        super(R.layout.item_home_rect_dz025, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecommend(helper, (IHomeEntity.IRecommendBean) item);
    }

    protected void bindRecommend(BaseViewHolder helper, IHomeEntity.IRecommendBean item){
        ImageView home_rec_IvImg = (ImageView) helper.getView(R.id.home_rec_IvImg);
        TextView price = (TextView) helper.getView(R.id.item_home_rec_TvPrice);
        TextView oldPrice = (TextView) helper.getView(R.id.item_home_rec_TvOldPrice);

        // Both prices pass the same "0.0" argument.
        StringUtils.setPrice(price, item.getPrice(), "0.0");
        StringUtils.setPrice(oldPrice, item.getOldPrice(),"0.0");
        TextViewUtils.setStrikeThrough(oldPrice);

        ImageLoader.loadRecommendImage(home_rec_IvImg, item.getServiceImg());
        // The active tag view is shown only when getActiveTag is not the empty string, and
        // getActiveTag must return non-null because equals is called on it.
        helper
                .setText(R.id.home_rec_TvServiceName, item.getServiceName())
                .setText(R.id.item_home_rec_TvSoldCount, item.getReservationCount())
                .setText(R.id.home_rec_TvTag, item.getActiveTag())
                .setGone(R.id.home_rec_TvTag, !item.getActiveTag().equals(""))
                .setImageResource(R.id.home_rect_IvTag, item.getTagDrawable());
    }
}
