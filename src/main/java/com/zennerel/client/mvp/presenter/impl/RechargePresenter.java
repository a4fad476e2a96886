/*
 * Sends a recharge's payment outcome to the server. On success the whole reply goes to
 * finishWithResult; on failure only the server message is shown, through showToast, and the code
 * is dropped.
 */
package com.zennerel.client.mvp.presenter.impl;

import com.zennerel.client.bean.BaseEntity;
import com.zennerel.client.mvp.ui.view.PayResultCallback;
import com.zennerel.client.netwrok.ApiCallback;
import com.zennerel.client.netwrok.RetrofitClient;

public class RechargePresenter {
    private final PayResultCallback view;

    public RechargePresenter(PayResultCallback view) {
        this.view = view;
    }

    /**
     * All parameters pass through as given; payWay alone is an int.
     */
    public void submitRechargeResult(String userId, String rechargeNo, int payWay, String resultStatus, String rechargeAmount) {
        ApiCallback.request(RetrofitClient.getApiService().submitRechargeResult(userId, rechargeNo, payWay, resultStatus, rechargeAmount),
                new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity reply) {
                        view.finishWithResult(reply);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showToast(msg);
                    }
                });
    }
}
