/*
 * Fetches the home data and the start popups through ApiCallback, and hands each result or failure
 * to the View given at construction. The two requests are independent and no state is kept beyond
 * the view reference, so they can be called in any order or repeated.
 */
package com.zennerel.client.mvp.presenter.impl;

import com.zennerel.client.bean.DataEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.HomeEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.StartPopupEntity;
import com.zennerel.client.mvp.presenter.contract.HomePresenter;
import com.zennerel.client.netwrok.ApiCallback;
import com.zennerel.client.netwrok.RetrofitClient;

import java.util.List;

public class HomePresenterImpl implements HomePresenter {
    private final HomePresenter.View view;

    public HomePresenterImpl(HomePresenter.View view) {
        this.view = view;
    }

    @Override
    public void requestHomeData(String userId, String city) {
        ApiCallback.request(RetrofitClient.getApiService().getHomeData(userId, city), new ApiCallback<DataEntity<HomeEntity>>() {
            @Override
            public void onSuccess(DataEntity<HomeEntity> reply) {
                view.onHomeDataLoaded(reply.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the view; the error code is dropped.
                view.onHomeDataFailed(msg);
            }
        });
    }

    @Override
    public void requestStartPopup(String userId, String location, String type) {
        ApiCallback.request(RetrofitClient.getApiService().getStartPopup(userId, location, type), new ApiCallback<DataEntity<List<StartPopupEntity>>>() {
            @Override
            public void onSuccess(DataEntity<List<StartPopupEntity>> reply) {
                // The raw List cast bridges List<StartPopupEntity> to the list type StartPopupView
                // takes, since Java generics are invariant.
                view.onStartPopupLoaded((List) reply.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view is told only that the load failed; both the code and the message are
                // dropped.
                view.onStartPopupFailed();
            }
        });
    }
}
