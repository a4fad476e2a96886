/*
 * Two hooks that each receive an Intent: one on login success, one on logout.
 */
package com.zennerel.client.netwrok.listener;

import android.content.Intent;

public interface LoginCallback {
    void onLoginSuccess(Intent intent);

    void onLogout(Intent intent);
}
