/*
 * Receives WeChat SDK callbacks for a payment, sends each pay result as a permission-protected
 * broadcast, then passes it to one of three abstract hooks that subclasses implement. The SDK
 * handle is created once in onCreate and reused in onNewIntent, so a running instance that gets a
 * new intent still routes it through handleIntent. Only responses of the pay-by-WeChat type are
 * acted on, and requests are ignored.
 */
package com.zennerel.client.wx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zennerel.client.mvp.ui.aty.base.BaseTitleAty;
import com.zennerel.client.mvp.ui.view.OrderPayCallback;
import com.zennerel.client.mvp.ui.view.PayResultCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class BaseWxPayRespAty extends BaseTitleAty implements OrderPayCallback, PayResultCallback, IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the one the
        // activity started with.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int respCode = baseResp.errCode;
            String respStr = baseResp.errStr;
            // Broadcasts before the hooks run so receivers registered through WxPayRespReceiver
            // hear the same code and text; only receivers holding this permission get it.
            sendBroadcast(new Intent("com.zennerel.lnsy.android.client.action.wxResp").putExtra("respCode", respCode).putExtra("respStr", respStr), "com.zennerel.lnsy.android.client.permission.BROADCAST");
            // ERR_OK (0) leads to onPaySuccess and ERR_USER_CANCEL (-2) leads to onPayCancel; any
            // other code goes to onPayError with the SDK's errStr.
            if (respCode == BaseResp.ErrCode.ERR_OK) {
                onPaySuccess();
            } else if (respCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                onPayCancel();
            } else {
                onPayError(respCode, respStr);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public abstract void onPaySuccess();

    public abstract void onPayCancel();

    public abstract void onPayError(int code, String errInfo);
}
