package com.zennerel.client.wx;

import android.content.Context;
import android.os.Looper;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zennerel.baselib.utils.pay.PayManager;
import com.zennerel.client.TestApi;
import com.zennerel.client.constant.PayConstants;
import com.zennerel.lnsy.android.client.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WxPayRespReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void pay(int errCode, String errStr) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Robolectric.buildActivity(WXPayEntryActivity.class, TestApi.fromWeChat(WXPayEntryActivity.class, resp)).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hearsWeChatPayRepliesUntilUnregistered() {
        PayConstants.payType = "";
        final List<String> heard = new ArrayList<>();
        WxPayRespReceiver receiver = WxPayRespReceiver.register(context, new PayManager.PayResultListener() {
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
        });
        pay(0, null);
        pay(-2, null);
        pay(-1, "签名错误");
        WxPayRespReceiver.unregister(context, receiver);
        pay(0, null);
        assertEquals("[success, cancel, -1:签名错误]", heard.toString());
    }
}
