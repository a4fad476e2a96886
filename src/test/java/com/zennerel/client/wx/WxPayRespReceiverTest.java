package com.zennerel.client.wx;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zennerel.baselib.utils.pay.PayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WxPayRespReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void send(Integer code, String str) {
        Intent intent = new Intent("com.zennerel.lnsy.android.client.action.wxResp");
        if (code != null) intent.putExtra("respCode", code);
        intent.putExtra("respStr", str);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mapsRespCodesUntilUnregistered() {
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
        send(0, null);
        send(-2, null);
        send(-1, "签名错误");
        send(null, "none");
        WxPayRespReceiver.unregister(context, receiver);
        send(0, null);
        assertEquals("[success, cancel, -1:签名错误, -3:none]", heard.toString());
    }
}
