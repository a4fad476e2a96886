/*
 * Concrete pay-result activity. On success it reports the payment to the server through a
 * presenter chosen by the shared PayConstants.payType, and on cancel or error it shows a message
 * and closes. Presenter callbacks then close the screen that started the payment. A recharge
 * closes PayConstants.rechargeActivity directly, while an order payment first opens
 * OrderPaySuccessAty and closes PayConstants.orderPayActivity only when that screen returns
 * RESULT_OK. The PayConstants fields must be set before payment starts.
 */
package com.zennerel.lnsy.android.client.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zennerel.client.constant.PayConstants;
import com.zennerel.client.bean.BaseEntity;
import com.zennerel.client.mvp.presenter.impl.OrderPayPresenter;
import com.zennerel.client.mvp.presenter.impl.RechargePresenter;
import com.zennerel.client.mvp.ui.aty.OrderPaySuccessAty;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.wx.BaseWxPayRespAty;
import com.zennerel.lnsy.android.client.R;

public class WXPayEntryActivity extends BaseWxPayRespAty {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        initTitleBar();
    }

    @Override
    public void onPaySuccess() {
        // If payType is neither "orderPay" nor "recharge", nothing is submitted and this activity
        // stays open.
        if(PayConstants.payType.equals("orderPay")){
            // Order number, id and amount come from PayConstants; the status values that follow
            // are fixed.
            new OrderPayPresenter(this).submitOrderPayResult(UserManager.getUserId(), PayConstants.orderNo,
                    PayConstants.orderId, "9000", "success",1,"", PayConstants.orderAmount);
        }else if(PayConstants.payType.equals("recharge")){
            new RechargePresenter(this).submitRechargeResult(UserManager.getUserId(), PayConstants.rechargeNo,
                    2, "9000", PayConstants.rechargeAmount);
        }
    }

    @Override
    public void onPayCancel() {
        showMessage("取消支付");
        finish();
    }

    @Override
    public void onPayError(int code, String errInfo) {
        showMessage(errInfo);
        finish();
    }

    /**
     * Opens the success screen for PayConstants.orderId with request code 888, which
     * onActivityResult matches. The entity and reservationId are not used.
     */
    @Override
    public void openOrderPaySuccess(BaseEntity baseEntity, int reservationId) {
        // 888: request code handled in onActivityResult
        OrderPaySuccessAty.start(this, PayConstants.orderId, 888, null);
    }

    @Override
    public void onFailure(int code, String msg) {
        showMessage(msg);
    }

    @Override
    public void finishWithResult(BaseEntity baseEntity) {
        // Closes the recharge screen with RESULT_OK before this activity finishes itself.
        PayConstants.rechargeActivity.setResult(RESULT_OK);
        PayConstants.rechargeActivity.finish();
        finish();
    }

    @Override
    public void showToast(String msg) {
        showMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, or any request code but 888, leaves every screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode){


                case 888:
                    PayConstants.orderPayActivity.setResult(RESULT_OK);
                    PayConstants.orderPayActivity.finish();
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
