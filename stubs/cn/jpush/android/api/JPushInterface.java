// Stand-in for JPush's client SDK (not served by any registry): push is an outside service, so
// starting it does nothing here.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debugMode) {
    }
}
