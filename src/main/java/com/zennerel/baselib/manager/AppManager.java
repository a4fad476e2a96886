/*
 * Tracks the most recently resumed activity through the lifecycle callbacks that BaseApp
 * registers. getCurrentActivity returns it, or null once that activity is destroyed.
 */
package com.zennerel.baselib.manager;

import android.app.Activity;

import com.zennerel.baselib.lifecycle.ActivityLifecycleAdapter;

public class AppManager extends ActivityLifecycleAdapter {
    private static final AppManager instance = new AppManager();
    private Activity currentActivity;

    public static AppManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the tracked activity is the one destroyed, so destroying a background
        // activity keeps the foreground reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
