/*
 * Checks that a registered pay-reply receiver turns WeChat reply codes into listener calls: 0 into
 * onSuccess, -2 into onCancel, and -1 into onError with its message. It must hear only this app's
 * replies, so a broadcast from another app, a receiver another app registers with the same
 * listener, and a reply after unregister all leave the list unchanged.
 */
package com.zennerel.client.wx;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zennerel.baselib.utils.pay.PayManager;
import com.zennerel.client.TestApi;
import com.zennerel.client.constant.PayConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.zennerel.client.TestApi.pay;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WxPayRespReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void hearsWeChatPayRepliesUntilUnregistered() throws Exception {
        // payType is a static field that other tests set to "orderPay" or "recharge", so it is
        // cleared before these replies go through pay().
        PayConstants.payType = "";
        final List<String> heard = new ArrayList<>();
        PayManager.PayResultListener listener = new PayManager.PayResultListener() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }

            @Override
            public void onError(int code, String msg) {
                heard.add(code + ":" + msg);
            }
        };
        WxPayRespReceiver receiver = WxPayRespReceiver.register(context, listener);
        pay(0, null);
        pay(-2, null);
        TestApi.otherApp().sendBroadcast(new Intent("com.zennerel.lnsy.android.client.action.wxResp").putExtra("respCode", 0));
        pay(-1, "签名错误");
        TestApi.otherApp().registerReceiver(new WxPayRespReceiver(listener), new IntentFilter("com.zennerel.lnsy.android.client.action.wxResp"));
        WxPayRespReceiver.unregister(context, receiver);
        pay(0, null);
        assertEquals("[success, cancel, -1:签名错误]", heard.toString());
    }
}
