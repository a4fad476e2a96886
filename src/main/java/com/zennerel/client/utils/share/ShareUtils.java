/*
 * Initialises MobSDK with the application context rather than the one passed in.
 */
package com.zennerel.client.utils.share;

import android.content.Context;

import com.mob.MobSDK;

public class ShareUtils {
    public static void init(Context context) {
        MobSDK.init(context.getApplicationContext());
    }
}
