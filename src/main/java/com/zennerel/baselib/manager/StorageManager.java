package com.zennerel.baselib.manager;

import android.content.Context;

import java.io.File;

/**
 * The app's storage directory, under its external files dir, made on first use.
 */
public class StorageManager {
    private static StorageManager instance;
    private final Context context;

    private StorageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StorageManager getInstance(Context context) {
        if (instance == null) {
            instance = new StorageManager(context);
        }
        return instance;
    }

    public File getDirectory() {
        File dir = new File(context.getExternalFilesDir(null), "storage");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
