/*
 * Handles callbacks that the WeChat SDK delivers to this package's wxapi entry activity. Requests
 * coming from WeChat are shown in a toast and logged, and login auth responses are forwarded to
 * LoginHelper. Both callbacks end by finishing the activity, so each instance lasts for a single
 * round trip. The SDK handle is made in onCreate and reused by onNewIntent.
 */
package com.zennerel.lnsy.android.client.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.zennerel.client.helper.LoginHelper;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler{

	private static final String TAG = WXEntryActivity.class.getSimpleName();
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that logIntent, which reads getIntent, sees the newest
        // one.
        setIntent(intent);

        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Toast.makeText(this, "openid = " + baseReq.openId, Toast.LENGTH_SHORT).show();

        switch (baseReq.getType()) {
            // 从微信发来的请求
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                // Logs the activity's current intent, not the request object itself.
                logIntent(getIntent());
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                // The cast holds because the type check has matched the show-message command.
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
                logMessage(showReq);
                break;
            default:
                break;
        }

        // Runs for every request type, including the ones the switch ignores.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a SendAuth response whose type is COMMAND_SENDAUTH reaches LoginHelper, with its
        // error code and auth code; any other response just closes the activity.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                LoginHelper.onAuthResult(resp.errCode, resp.code);
            }
        }

        finish();
    }

    /**
     * 打印内容
     */
    private void logIntent(Intent intent){
        if(intent != null){
            Logger.t(TAG).i(intent.toString());
        }
    }

    /**
     * 打印内容
     */
    private void logMessage(ShowMessageFromWX.Req req){
        // Builds a three-line log entry from the message description and from the extInfo and
        // filePath of its media object, which is read as a WXAppExtendObject.
        WXMediaMessage message = req.message;
        WXAppExtendObject appDataObject = (WXAppExtendObject)message.mediaObject;
        StringBuffer msg = new StringBuffer();
        msg.append("description: ").append(message.description).append("\n");
        msg.append("extInfo: ").append(appDataObject.extInfo).append("\n");
        msg.append("filePath: ").append(appDataObject.filePath);

        Logger.t(TAG).i(msg.toString());
    }
}
