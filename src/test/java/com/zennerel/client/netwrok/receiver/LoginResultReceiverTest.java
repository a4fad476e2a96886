/*
 * Checks that the login receiver passes the callback only the login-success and logout broadcasts
 * sent inside this app. Cancel and failure actions add nothing to the list, and a logout sent from
 * another app is not heard. A receiver that another app registers with the same callback must not
 * hear this app's logout either, because a second "logout" entry would fail the check. Deliveries
 * wait on the main looper, so the list is read only after it idles.
 */
package com.zennerel.client.netwrok.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import com.zennerel.client.TestApi;
import com.zennerel.client.netwrok.listener.LoginCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginResultReceiverTest {

    @Test
    public void deliversLoginAndLogoutOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> heard = new ArrayList<>();
        LoginCallback callback = new LoginCallback() {
            @Override
            public void onLoginSuccess(Intent intent) {
                heard.add("login:" + intent.getStringExtra("userId"));
            }

            @Override
            public void onLogout(Intent intent) {
                heard.add("logout");
            }
        };
        LoginResultReceiver.register(context, callback);
        Bundle bundle = new Bundle();
        // The "7" travels in the bundle to onLoginSuccess and comes back as the "login:7" entry.
        bundle.putString("userId", "7");
        LoginResultReceiver.sendLoginSuccess(context, bundle);
        LoginResultReceiver.sendLoginBroadcast(context, "com.zennerel.lnsy.android.client.action.loginCancel", null);
        LoginResultReceiver.sendLoginBroadcast(context, "com.zennerel.lnsy.android.client.action.loginFailure", null);
        TestApi.otherApp().sendBroadcast(new Intent("com.zennerel.lnsy.android.client.action.logout"));
        TestApi.otherApp().registerReceiver(new LoginResultReceiver(callback), new IntentFilter("com.zennerel.lnsy.android.client.action.logout"));
        LoginResultReceiver.sendLogout(context, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[login:7, logout]", heard.toString());
    }
}
