/*
 * Stores the logged-in user's id, mobile and MD5 password string in the private "user" preferences
 * file. A user counts as logged in when the id is not empty. init() must run before any other
 * method, since each one reads the static preferences.
 */
package com.zennerel.client.mvp.ui.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user; every getter gives "" when logged out.
 */
public class UserManager {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static String getUserId() {
        return preferences.getString("userId", "");
    }

    public static String getUserMobile() {
        return preferences.getString("userMobile", "");
    }

    public static String getUserMD5Password() {
        return preferences.getString("userMD5Password", "");
    }

    public static boolean isLogin() {
        // An id saved as "" therefore counts as logged out.
        return !getUserId().isEmpty();
    }

    public static void saveUser(String userId, String mobile, String md5Password) {
        // apply() changes the in-memory values at once and writes to disk in the background, so
        // the getters see the new user immediately.
        preferences.edit().putString("userId", userId).putString("userMobile", mobile)
                .putString("userMD5Password", md5Password).apply();
    }
}
