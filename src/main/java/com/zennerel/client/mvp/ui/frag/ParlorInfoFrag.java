/*
 * Shows a beauty parlor's HTML introduction in a WebView inside a NestedScrollView and opens the
 * qualifications screen for the parlor id. The id comes from the arguments set by newInstance. The
 * HTML arrives separately through setBpInfo and may come before or after the view exists, so
 * initView loads whatever is already stored. Scroll position is reported to BaseFrag's
 * onContentScrolled.
 */
package com.zennerel.client.mvp.ui.frag;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.baselib.utils.web.WebViewUtils;
import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;
import com.zennerel.client.mvp.ui.aty.BeautyParlorQualificationsAty;
import com.zennerel.client.mvp.ui.frag.base.BaseFrag;
import com.zennerel.lnsy.android.client.R;

/**
 * PS:美容院详情
 */
public class ParlorInfoFrag extends BaseFrag {

    @BindView(R.id.beauty_detail_TvBpInfo)
    WebView mWvBpInfo;
    @BindView(R.id.beauty_detail_NSMain)
    NestedScrollView mNSMain;

    private String bpId;//美容院ID
    private String bpInfo;//美容院简介

    @Override
    protected void setupViews(View v) {

    }

    /**
     * Both the refresh layout and the adapter are null: this page has no pull-to-refresh and no
     * list.
     */
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return null;
    }

    public static ParlorInfoFrag newInstance(String bpId) {
        Bundle args = new Bundle();
        ParlorInfoFrag fragment = new ParlorInfoFrag();
        // The id is stored under the "bpId" key that initListeners reads back.
        args.putString("bpId", bpId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The content layout must be set before bindViews, and binding must happen before
        // initListeners, because the scroll listener is attached to the bound mNSMain.
        setContentLayout(R.layout.fragment_detail_parlor_info);
        bindViews();
        initListeners();
        loadDetailHtml(bpInfo);
    }

    private void initListeners() {
        mNSMain.setOnScrollChangeListener(createScrollListener());
        if (getArguments() != null) {
            // Without arguments bpId stays null, and the qualifications screen is then started
            // with null.
            bpId = getArguments().getString("bpId");
        }
    }

    private NestedScrollView.OnScrollChangeListener createScrollListener() {
        return new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top (scrollY 0) it reports false. Every other position reports true.
                if (!v.canScrollVertically(-1)) {
                    // 不能向下滑动 滚动视图已处于最顶部
                    if (scrollY <= 0) {
                        onContentScrolled(false);
                    } else {
                        onContentScrolled(true);
                    }
                } else {
                    onContentScrolled(true);
                }
            }
        };
    }

    private void loadDetailHtml(String detail) {
        // Null or empty HTML is skipped, which leaves whatever the WebView already shows.
        if (!TextUtils.isEmpty(detail)) {
            WebViewUtils.loadHtml(mWvBpInfo, detail);
        }
    }

    @OnClick(R.id.Qualifications_LlInto)
    public void onViewClicked() {
        BeautyParlorQualificationsAty.start(getActivity(), bpId);
    }

    public void setBpInfo(String bpInfo) {
        this.bpInfo = bpInfo;
        // Before the fragment is attached, or while it is hidden, the text is only stored;
        // initView loads it when the view is built.
        if (getActivity() != null && !isHidden()) {
            loadDetailHtml(this.bpInfo);
        }
    }
}
