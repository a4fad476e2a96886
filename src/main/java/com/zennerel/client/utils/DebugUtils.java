/*
 * Tests the FLAG_DEBUGGABLE bit of the app's ApplicationInfo flags, set by the manifest's
 * debuggable attribute.
 */
package com.zennerel.client.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtils {
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
