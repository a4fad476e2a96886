// Stand-in for ShareSDK's MobSDK entry (not served by any registry): sharing is an outside
// service, so starting it does nothing here.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
