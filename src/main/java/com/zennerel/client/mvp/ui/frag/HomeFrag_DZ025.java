/*
 * Wide-layout variant of the DZ009 home page. getPageMode returns modeWide, so the topic carousel
 * uses the shrink transformer with margins and padding. The main banner gets 12 dp margin and
 * padding, and a divider below the banner is shown only while the notice bar is hidden. The
 * countdown is redrawn on color_font_1 backgrounds.
 */
package com.zennerel.client.mvp.ui.frag;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zennerel.baselib.utils.DpUtils;
import com.zennerel.baselib.utils.SpanTextUtils;
import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.lnsy.android.client.R;

/**
 *
 * DZ025 版首页视图
 */
public class HomeFrag_DZ025 extends HomeFrag_DZ009 {
    @BindView(R.id.home_bannerVDivider)
    View mHomeBannerVDivider;

    public static HomeFrag_DZ025 newInstance(){
        // 构造一个传参args
        Bundle args = new Bundle();
        // 实例化我们的Fragment
        HomeFrag_DZ025 fragment = new HomeFrag_DZ025();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getPageMode() {
        return modeWide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        configureMainBanner();
    }

    private void configureMainBanner() {
        // mBannerMain and context come from the superclass; the margin is converted with toPx
        // using the context, while the padding uses dp2px.
        mBannerMain.getViewPager().setPageMargin(DpUtils.toPx(context, 12F));
        mBannerMain.getViewPager().setPadding(DpUtils.dp2px(12F), 0, DpUtils.dp2px(12F), 0);
    }

    @Override
    public void onHomeDataLoaded(IHomeEntity entity) {
        super.onHomeDataLoaded(entity);
        updateDividerVisibility();
    }

    private void updateDividerVisibility() {
        // The divider and notice bar alternate: the divider is hidden whenever the notice bar
        // shows.
        if (homeEntity.showUserMessage()) {
            mHomeBannerVDivider.setVisibility(View.GONE);
        } else {
            mHomeBannerVDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideUserMessage() {
        super.hideUserMessage();
        // Closing the notice brings the divider back.
        mHomeBannerVDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCountdownText(boolean start, String hour, String min, String sec) {
        mTvFlashTime.setText(new SpanTextUtils.SpanTextBuilder()
                .append("距" + (start ? "开始" : "结束") + " ")
                .setRoundBackground(0, getResources().getColor(R.color.color_font_1),0)
                .append(hour).setRoundBackground(getResources().getColor(R.color.color_font_1), -1, 5)
                .append(":")
                .append(min).setRoundBackground(getResources().getColor(R.color.color_font_1), -1, 5)
                .append(":")
                .append(sec).setRoundBackground(getResources().getColor(R.color.color_font_1), -1, 5)
                .build());
    }
}
