/*
 * Both login routes end in request, which sends the call through ApiCallback. On success it saves
 * the returned user and broadcasts success; on failure it shows the server message and broadcasts
 * failure. The password route hashes the password with md5 before it is sent. The WeChat route is
 * split in two: sendWxAuth asks the WeChat app for an auth code, and the outcome arrives later at
 * onAuthResult, which either exchanges the code with the server or broadcasts a cancel or a
 * failure.
 */
package com.zennerel.client.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennerel.client.app.MddApp;
import com.zennerel.client.bean.DataEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.UserEntity;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.netwrok.ApiCallback;
import com.zennerel.client.netwrok.RetrofitClient;
import com.zennerel.client.netwrok.receiver.LoginResultReceiver;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.Observable;

/**
 * Logs the user in with mobile and password, or with WeChat; a login keeps the user and sends the
 * loginSuccess broadcast.
 */
public class LoginHelper {

    public static void login(Context context, String mobile, String password) {
        // The hash is applied here, so the server receives only the hex digest and never the typed
        // password.
        request(context, RetrofitClient.getApiService().login(mobile, md5(password)));
    }

    public static void sendWxAuth(Activity activity) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        // Without the WeChat app installed, a toast is shown and no auth request is made.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // The app must be registered with the same id used to create the API object before sendReq
        // is called.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is returned with WeChat's auth response.
        req.state = "login";
        wxApi.sendReq(req);
    }

    public static void onAuthResult(int errCode, String code) {
        // Uses the application context because no Activity is passed in, and the broadcasts need
        // only a Context.
        Context context = MddApp.getInstance();
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            request(context, RetrofitClient.getApiService().wxLogin(code));
        } else {
            // A user cancel gets its own action, so listeners can tell it apart from an error.
            // Every other non-OK code is broadcast as a failure with no extras.
            LoginResultReceiver.sendLoginBroadcast(context, errCode == BaseResp.ErrCode.ERR_USER_CANCEL
                    ? "com.zennerel.lnsy.android.client.action.loginCancel" : "com.zennerel.lnsy.android.client.action.loginFailure", null);
        }
    }

    /**
     * Shared tail of both logins. The context is kept so the toast and broadcasts can use it once
     * the reply arrives.
     */
    private static void request(final Context context, Observable<DataEntity<UserEntity>> call) {
        ApiCallback.request(call, new ApiCallback<DataEntity<UserEntity>>() {
            @Override
            public void onSuccess(DataEntity<UserEntity> reply) {
                UserEntity user = reply.getData();
                // The user is saved before the broadcast, so receivers that read UserManager
                // already see the new login.
                UserManager.saveUser(user.userId, user.mobile, user.password);
                Bundle bundle = new Bundle();
                bundle.putString("userId", user.userId);
                LoginResultReceiver.sendLoginSuccess(context, bundle);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server's message is shown first, then the failure broadcast is sent with no
                // extras.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                LoginResultReceiver.sendLoginBroadcast(context, "com.zennerel.lnsy.android.client.action.loginFailure", null);
            }
        });
    }

    /**
     * Returns the hex MD5 of the text's bytes in the platform default charset. BigInteger(1, …)
     * treats the digest as positive, so no minus sign appears. %032x pads with leading zeros, so a
     * digest whose first byte is 0x0a still gives 32 characters starting "0a" rather than 31
     * starting "a".
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen; the
            // exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
