// Stand-in for JPush's client SDK (not served by any registry): push is an outside service, so
// this only keeps what the app sets at start.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static Context context;
    private static boolean debugMode;

    public static void init(Context context) {
        JPushInterface.context = context.getApplicationContext();
    }

    public static void setDebugMode(boolean debugMode) {
        JPushInterface.debugMode = debugMode;
    }
}
