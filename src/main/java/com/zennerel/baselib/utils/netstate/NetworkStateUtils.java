/*
 * Reports the type of the active connection and turns a type into a Chinese display label.
 */
package com.zennerel.baselib.utils.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateUtils {
    public static final int NONE = -1;

    /**
     * A ConnectivityManager.TYPE_* value, or NONE without a connection.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not connected also reports NONE.
        return info != null && info.isConnected() ? info.getType() : NONE;
    }

    public static String getNetworkTypeName(int type) {
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "移动网络";
            case NONE:
                return "无网络";
            // Any type other than Wi-Fi, mobile or NONE, such as Ethernet, gets the generic
            // "other" label.
            default:
                return "其他";
        }
    }
}
