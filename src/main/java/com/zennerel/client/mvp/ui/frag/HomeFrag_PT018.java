/*
 * Runs the home tab. Each time the page resumes, or is pulled to refresh, it asks the presenter
 * for home data for the current user and city, showing the loading state only until a load first
 * succeeds. The presenter answers through onHomeDataLoaded() or onHomeDataFailed(). A success
 * rebuilds the banner and every section's adapter from the new entity and keeps that entity in
 * homeEntity. Both paths end in onLoadFinished(), so the refresh spinner and page state settle.
 */
package com.zennerel.client.mvp.ui.frag;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;
import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.client.mvp.presenter.contract.HomePresenter;
import com.zennerel.client.mvp.presenter.impl.HomePresenterImpl;
import com.zennerel.client.mvp.ui.aty.ServiceDetailAty;
import com.zennerel.client.mvp.ui.aty.WebAty;
import com.zennerel.client.mvp.ui.frag.base.BaseFrag;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.netwrok.BookingApi;
import com.zennerel.client.view.convenientbanner.ConvenientBanner;
import com.zennerel.client.view.convenientbanner.holder.BannerHolder;
import com.zennerel.client.view.convenientbanner.holder.HolderCreator;
import com.zennerel.client.view.convenientbanner.listener.OnItemClickListener;
import com.zennerel.home.tab.adapter.BargainAdapter;
import com.zennerel.home.tab.adapter.BeauticianAdapter;
import com.zennerel.home.tab.adapter.FlashSaleAdapter;
import com.zennerel.home.tab.adapter.RecommendAdapter;
import com.zennerel.home.tab.adapter.ServiceListAdapter;
import com.zennerel.lnsy.android.client.R;

/**
 * The home page: banner, flash sales, recommended services, service sections, bargains and
 * beauticians, loaded each time the page shows.
 */
public abstract class HomeFrag_PT018 extends BaseFrag implements HomePresenter.View {
    /**
     * These are package-private so that HomeFrag_PT018_ViewBinding can assign them. They are null
     * before binding and after unbind().
     */
    SmartRefreshLayout mSrlMain;
    ConvenientBanner<IHomeEntity.ISalesTopicBean> mBannerMain;
    RecyclerView mRvFlashSale, mRvRecommend, mRvService, mRvBargain, mRvBeautician;

    /**
     * Holds the last successfully loaded data for subclasses. A failed load leaves the previous
     * value in place.
     */
    protected IHomeEntity homeEntity;
    private HomePresenter homePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made before any view exists, so it is ready when onResume() first
        // triggers onPageResume().
        homePresenter = new HomePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return mSrlMain;
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        onLoadStart();
        // UserManager.getUserId() gives "" when logged out, so the request is still sent, with an
        // empty id.
        homePresenter.requestHomeData(UserManager.getUserId(), BookingApi.city);
    }

    @Override
    public void onHomeDataLoaded(final IHomeEntity entity) {
        homeEntity = entity;
        // Each load hands setPages a new factory, and every banner page is drawn by a fresh
        // BannerHolder.
        mBannerMain.setPages(new HolderCreator() {
            @Override
            public Object create() {
                return new BannerHolder();
            }
        }, entity.getBannerList());
        mBannerMain.startTurning();
        mBannerMain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The listener captures this load's entity, so position indexes the same banner
                // list the pages were built from.
                WebAty.start(getActivity(), entity.getBannerList().get(position).getTopicUrl());
            }
        });
        FlashSaleAdapter flashSaleAdapter = new FlashSaleAdapter(entity.getFlashSaleList());
        flashSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flash-sale rows open their service detail. The other four sections get adapters
                // with no click listener set here.
                ServiceDetailAty.start(context, ((IHomeEntity.IFlashSaleBean) adapter.getItem(position)).getSerId());
            }
        });
        mRvFlashSale.setAdapter(flashSaleAdapter);
        mRvRecommend.setAdapter(new RecommendAdapter(entity.getRecommendList()));
        mRvService.setAdapter(new ServiceListAdapter(entity.getServiceList()));
        mRvBargain.setAdapter(new BargainAdapter(entity.getBargainList()));
        mRvBeautician.setAdapter(new BeauticianAdapter(entity.getBeauticianList()));
        // This class does not override getAdapter(), so unless a subclass does, a success shows
        // the content and never the empty state, even when every list is empty.
        onLoadFinished(true);
    }

    @Override
    public void onHomeDataFailed(String msg) {
        // The message is dropped. onLoadFinished(false) shows the error state and stops the
        // refresh.
        onLoadFinished(false);
    }
}
