/*
 * Reports a payment's outcome to the server and passes the reply on to OrderPayCallback. On
 * success the view receives the reply together with the reservation id taken from its data. On
 * failure it receives the code and the message unchanged.
 */
package com.zennerel.client.mvp.presenter.impl;

import com.zennerel.client.bean.DataEntity;
import com.zennerel.client.mvp.ui.view.OrderPayCallback;
import com.zennerel.client.netwrok.ApiCallback;
import com.zennerel.client.netwrok.RetrofitClient;

public class OrderPayPresenter {
    private final OrderPayCallback view;

    public OrderPayPresenter(OrderPayCallback view) {
        this.view = view;
    }

    /**
     * Every value is forwarded unchanged and in this order; payWay is the only numeric one.
     */
    public void submitOrderPayResult(String userId, String orderNo, String orderId, String resultStatus, String result, int payWay, String memo, String orderAmount) {
        ApiCallback.request(RetrofitClient.getApiService().submitOrderPayResult(userId, orderNo, orderId, resultStatus, result, payWay, memo, orderAmount),
                new ApiCallback<DataEntity<OrderPayResult>>() {
                    @Override
                    public void onSuccess(DataEntity<OrderPayResult> reply) {
                        view.openOrderPaySuccess(reply, reply.getData().reservationId);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.onFailure(code, msg);
                    }
                });
    }

    /**
     * The data part of the pay-result reply; only the reservation id is read from it.
     */
    public static class OrderPayResult {
        public int reservationId;
    }
}
