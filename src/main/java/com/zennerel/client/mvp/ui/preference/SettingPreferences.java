/*
 * Opens the private "setting" preferences file in init() and keeps it in a static field for the
 * process.
 */
package com.zennerel.client.mvp.ui.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingPreferences {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }
}
