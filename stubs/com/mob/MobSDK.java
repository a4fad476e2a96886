// Stand-in for ShareSDK's MobSDK entry (not served by any registry): sharing is an outside
// service, so this only keeps the context the app starts it with.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context;
    }
}
