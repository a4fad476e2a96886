/*
 * Provides a cached "storage" directory inside the app's external files directory, creating it on
 * construction and again on any getDirectory call after it has gone missing.
 */
package com.zennerel.baselib.manager;

import android.content.Context;

import java.io.File;

/**
 * The app's storage directory, under its external files dir, made when missing.
 */
public class StorageManager {
    private static StorageManager instance;
    private final Context context;
    private final File directory;

    private StorageManager(Context context) {
        this.context = context;
        directory = new File(context.getExternalFilesDir(null), "storage");
        getDirectory();
    }

    public static StorageManager getInstance(Context context) {
        // The instance is rebuilt whenever the application context differs from the cached one.
        // Only the application context is kept, never the caller's context.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new StorageManager(context.getApplicationContext());
        }
        return instance;
    }

    public File getDirectory() {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
