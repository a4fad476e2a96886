package com.zennerel.client.wx;

import android.content.Context;

import com.zennerel.baselib.utils.pay.PayManager;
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
