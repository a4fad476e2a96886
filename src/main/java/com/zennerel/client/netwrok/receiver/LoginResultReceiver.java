/*
 * Broadcast plumbing for login state. register builds a receiver for the login success, cancel,
 * failure and logout actions, guarded by the app's broadcast permission, and the send helpers emit
 * those actions with the same permission. onReceive forwards success and logout intents to the
 * LoginCallback given at construction; cancel and failure reach no callback. Callers must keep the
 * receiver that register returns and unregister it themselves.
 */
package com.zennerel.client.netwrok.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.zennerel.client.netwrok.listener.LoginCallback;

/**
 * 登陆广播监听接收
 */

public class LoginResultReceiver extends BroadcastReceiver {

    /**
     * May be null, in which case onReceive handles intents without calling back.
     */
    private LoginCallback listener;

    public LoginResultReceiver(LoginCallback listener) {
        this.listener = listener;
    }

    public static BroadcastReceiver register(Context context, LoginCallback listener) {
        BroadcastReceiver receiver = new LoginResultReceiver(listener);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zennerel.lnsy.android.client.action.loginSuccess");
        filter.addAction("com.zennerel.lnsy.android.client.action.loginCancel");
        filter.addAction("com.zennerel.lnsy.android.client.action.loginFailure");
        filter.addAction("com.zennerel.lnsy.android.client.action.logout");
        // Passing the permission means only broadcasts from senders holding it are delivered here;
        // the null handler makes onReceive run on the main thread.
        context.registerReceiver(receiver, filter, "com.zennerel.lnsy.android.client.permission.BROADCAST", null);

        return receiver;
    }


    public static void sendLoginBroadcast(Context context, String action, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The permission argument limits delivery to receivers whose app holds it, matching the
        // check register places on senders.
        context.sendBroadcast(intent, "com.zennerel.lnsy.android.client.permission.BROADCAST");
    }

    public static void sendLogout(Context context, Bundle bundle) {
        sendLoginBroadcast(context, "com.zennerel.lnsy.android.client.action.logout", bundle);
    }

    public static void sendLoginSuccess(Context context, Bundle bundle) {
        sendLoginBroadcast(context, "com.zennerel.lnsy.android.client.action.loginSuccess", bundle);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;

        if ("com.zennerel.lnsy.android.client.action.loginSuccess".equals(intent.getAction())) {
            if (listener != null) {
                listener.onLoginSuccess(intent);
            }
        } else if ("com.zennerel.lnsy.android.client.action.loginCancel".equals(intent.getAction()) ||
                "com.zennerel.lnsy.android.client.action.loginFailure".equals(intent.getAction())) {

        } else if ("com.zennerel.lnsy.android.client.action.logout".equals(intent.getAction())) {
            if (listener != null) {
                listener.onLogout(intent);
            }
        }

    }
}
