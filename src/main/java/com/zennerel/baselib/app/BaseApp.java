/*
 * When the application starts, it stores itself in the static instance and registers the shared
 * AppManager to observe every activity's lifecycle.
 */
package com.zennerel.baselib.app;

import android.app.Application;

import com.zennerel.baselib.manager.AppManager;

public class BaseApp extends Application {
    public static BaseApp instance;
    public static boolean DEBUG = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }
}
