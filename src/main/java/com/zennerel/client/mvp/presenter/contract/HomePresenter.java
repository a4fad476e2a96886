/*
 * Defines the contract between the home screen and its presenter. The two requests report back to
 * View, which also receives the start-popup results through StartPopupView.
 */
package com.zennerel.client.mvp.presenter.contract;

import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.client.mvp.ui.view.StartPopupView;

public interface HomePresenter {
    void requestHomeData(String userId, String city);

    void requestStartPopup(String userId, String location, String type);

    interface View extends StartPopupView {
        void onHomeDataLoaded(IHomeEntity entity);

        void onHomeDataFailed(String msg);
    }
}
