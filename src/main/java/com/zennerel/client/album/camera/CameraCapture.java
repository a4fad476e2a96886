/*
 * Launches the system camera so that it writes its photo to a timestamp-named JPEG in the app's
 * storage directory. startCapture builds the intent and records the file name, and getImagePath
 * rebuilds the path from that name, so it gives the photo's path only after startCapture has run.
 */
package com.zennerel.client.album.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;

import com.zennerel.baselib.manager.StorageManager;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class CameraCapture {
    private Activity activity;
    /**
     * Must equal a FileProvider authority declared by the app, or getUriForFile throws.
     */
    private String authority = "com.zennerel.lnsy.android.client.FileProvider";
    private File imageFile;
    private String fileName;


    public CameraCapture(Activity activity) {
        this.activity = activity;
    }

    public String getImagePath() {
        return StorageManager.getInstance(activity).getDirectory() + "/" + fileName;
    }

    public void startCapture(int requestCode) {
        Intent intent = buildCaptureIntent(activity);
        activity.startActivityForResult(intent, requestCode);
    }

    @NonNull
    private Intent buildCaptureIntent(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // "HH" is the 24-hour clock, so shots taken twelve hours apart get different names.
        fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        imageFile = new File(StorageManager.getInstance(activity).getDirectory(), fileName);
        Uri imageUri = Uri.fromFile(imageFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) imageUri = FileProvider.getUriForFile(activity, authority, imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;
    }
}
