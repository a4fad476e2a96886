/*
 * Receiver that returns at once on a null intent and otherwise only tests whether the action is
 * the login-exception action, taking no further step in either case.
 */
package com.zennerel.client.netwrok.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LoginStateReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;

        if ("com.zennerel.lnsy.android.client.action.loginException".equals(intent.getAction())) {
        }
    }
}
