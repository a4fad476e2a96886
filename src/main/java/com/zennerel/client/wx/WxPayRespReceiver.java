/*
 * Turns the pay-result broadcast sent by BaseWxPayRespAty back into calls on a
 * PayManager.PayResultListener. register builds a receiver for that one action and accepts only
 * senders holding the same permission the activity sends with. The caller keeps the returned
 * receiver and passes it to unregister when done.
 */
package com.zennerel.client.wx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zennerel.baselib.utils.pay.PayManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WxPayRespReceiver extends BroadcastReceiver {

    private PayManager.PayResultListener listener;

    /**
     * With this constructor the listener stays null, so onReceive matches the action but calls
     * nothing.
     */
    public WxPayRespReceiver() {
    }

    public WxPayRespReceiver(PayManager.PayResultListener listener) {
        this.listener = listener;
    }

    /**
     * 添加支付广播接收器
     */
    public static WxPayRespReceiver register(Context mContext, PayManager.PayResultListener listener) {
        WxPayRespReceiver receiver = new WxPayRespReceiver(listener);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zennerel.lnsy.android.client.action.wxResp");
        // A null scheduler handler means onReceive runs on the main thread.
        mContext.registerReceiver(receiver, intentFilter, "com.zennerel.lnsy.android.client.permission.BROADCAST", null);
        return receiver;
    }

    /**
     * 移除广播接收器
     */
    public static void unregister(Context context, BroadcastReceiver broadcastReceiver) {
        // A null context or receiver makes this a no-op.
        if (context != null && broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "com.zennerel.lnsy.android.client.action.wxResp".equals(intent.getAction())) {
            // If the extra is missing, the default -3 matches neither OK nor cancel, so the
            // listener's onError is called with that code.
            int respCode = intent.getIntExtra("respCode", -3);
            String respStr = intent.getStringExtra("respStr");
            if (respCode == BaseResp.ErrCode.ERR_OK) {
                if (listener != null) {
                    listener.onSuccess();
                }
            } else if (respCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                if (listener != null) {
                    listener.onCancel();
                }
            } else {
                if (listener != null) {
                    listener.onError(respCode, respStr);
                }
            }
        }
    }
}
