/*
 * Fills each bargain-list row from an IHomeEntity.IBargainListBean, writing the shared fields
 * first and then one of two renderings. Bargain rows show a reserve price chosen by reserve state,
 * plus a success count. Collage rows show the reserve price, the collage type and a people label.
 * Rows that are neither leave the price and bottom views untouched.
 */
package com.zennerel.home.tab.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.baselib.utils.DensityUtils;
import com.zennerel.baselib.utils.SpanUtils;
import com.zennerel.baselib.utils.StringUtils;
import com.zennerel.baselib.utils.TextViewUtils;
import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.client.utils.ImageLoader;
import com.zennerel.client.mvp.ui.adapter.BaseRecyclerAdapter;
import com.zennerel.lnsy.android.client.R;

import java.util.List;

/**
 * @Note 讨价还价列表适配器
 */
public class BargainAdapter extends BaseRecyclerAdapter {
    public BargainAdapter(@Nullable List data) {
        super(R.layout.item_home_bargain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBargain(helper, (IHomeEntity.IBargainListBean) item);
    }

    protected void bindBargain(BaseViewHolder helper, IHomeEntity.IBargainListBean item){
        ImageLoader.loadCoverImage((ImageView) helper.getView(R.id.iv_pic), item.getServiceCover());
        // setGone shows a view when its flag is true, so the sold-out badge appears only for
        // sold-out items and the service tag only for non-empty tag text.
        helper
                .setGone(R.id.iv_over,item.hasSoldOutTag())
                .setText(R.id.tv_name, item.getServiceName())
                .setText(R.id.tv_tag, item.getSerTag())
                .setGone(R.id.tv_tag,!StringUtils.isEmpty(item.getSerTag()))
                .setText(R.id.home_bargain_tag,item.getTypeText());    // 拼团、讨价还价的顶部标签

        // The badge drawable is set only when the badge is shown.
        if (item.hasSoldOutTag()) {
            helper.setImageResource(R.id.iv_over, item.getSoldOutTag());
        }

        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        StringUtils.setPrice(tv_price, item.getOriginalPrice(), "0.00");
        TextViewUtils.setStrikeThrough(tv_price);

        TextView bargain = (TextView) helper.getView(R.id.tv_bargain_price);
        if (item.isBargain()) {
            // 讨价还价的渲染
            helper.setGone(R.id.tv_collage_tag,false);

            // State "1" shows the reserve price and state "2" shows a ￥0 free-to-take label built
            // with a 12dp text size. Any other state leaves the text as it was.
            if ("1".equals(item.getReserveState())) {
                bargain.setText(StringUtils.formatPrice(item.getReservePrice(), "0.0"));
            }else if ("2".equals(item.getReserveState())){
                bargain.setText(new SpanUtils.Builder()
                        .append("￥0").append("元免费拿").setTextSize(DensityUtils.dp2px(mContext,12f)).build());
            }
            // For example, a limit-purchase value of 15 gives "15人砍价成功".
            helper.setText(R.id.tv_bottom, String.format("%s人砍价成功", item.getLimitPurchases()));
        }else if (item.isCollage()){
            // 拼团的渲染
            bargain.setText(StringUtils.formatPrice(item.getReservePrice(), "0.0"));

            // Only collage rows show tv_collage_tag, and here tv_bottom carries the collage type
            // instead of a count.
            helper
                    .setGone(R.id.tv_collage_tag,true)
                    .setText(R.id.tv_bottom, item.getCollageTypeStr())
                    .setText(R.id.tv_collage_tag,item.getCollagePersionStr());
        }
    }
}
