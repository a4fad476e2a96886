/*
 * Downloads an update APK and hands it to the system installer. onStartCommand reads the url and
 * version extras, and if a URL is present, startDownload enqueues a DownloadManager request into
 * the app's external downloads folder and registers DownloadCompleteReceiver. When a
 * download-complete broadcast arrives, the service stops itself and installApk opens the
 * installer, first asking for the install-unknown-apps permission on Android 8.0 and later.
 * downloadManager, apkFile and the receiver are fields shared across these steps, so startDownload
 * must run before any completion is handled.
 */
package com.zennerel.client.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.zennerel.baselib.utils.permission.InstallPermissionUtils;
import com.zennerel.baselib.utils.TextUtils2;
import com.zennerel.lnsy.android.client.R;

import java.io.File;

public class UpdateVersionService extends Service {
    private String downloadUrl;
    private String versionName;
    DownloadManager downloadManager;
    DownloadCompleteReceiver downloadCompleteReceiver;
    /**
     * Static and public, so code outside the service can read the name of the most recent
     * download; it is reassigned on each startDownload.
     */
    public static String apkFileName;
    /**
     * Set in startDownload and read by both install paths; the URI from DownloadManager is used
     * only for its null check.
     */
    private File apkFile;


    /**
     * create download
     */
    private void startDownload() {
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // A second start command replaces the receiver, so the old one is unregistered first
        // rather than left registered alongside the new one.
        if (downloadCompleteReceiver != null) unregisterReceiver(downloadCompleteReceiver);
        downloadCompleteReceiver = new DownloadCompleteReceiver();
        //create a request
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        //only allow mobile network and WIFI
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //set it visible in download ui
        request.setVisibleInDownloadsUi(true);
        // The millisecond suffix makes each name unique, so version "2.13" gives something like
        // <app name>_v2.13_Z_SYJLF001DZ025_1234567.apk, and a missing version extra appears as
        // "null" in the name.
        apkFileName = getString(R.string.app_name) + "_v" + versionName + "_Z_SYJLF001DZ025_" + +System.currentTimeMillis() + ".apk";
        // getExternalFilesDir is app-specific storage, so no storage permission is needed on API
        // 19 and later, and the file is removed with the app.
        apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkFileName);
        if (apkFile.exists()) apkFile.delete();
        request.setDestinationUri(Uri.fromFile(apkFile));
        request.setDescription(getString(R.string.app_name) + "更新");
        //允许显示在通知栏
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();
        downloadManager.enqueue(request);
        // Registered on the service context, which is why onDestroy and the next startDownload
        // unregister it.
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }


    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        // 取消广播接收者.
        if (downloadCompleteReceiver != null)
            unregisterReceiver(downloadCompleteReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The intent is read without a null check; START_NOT_STICKY below means the system does
        // not restart the service with a null intent after killing it.
        downloadUrl = intent.getStringExtra("url");
        versionName = intent.getStringExtra("version");


        // With no URL, nothing is enqueued and no receiver is registered, but the service stays
        // started.
        if (!TextUtils2.isEmpty(downloadUrl))
            startDownload();
        return START_NOT_STICKY;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * listen download event
     **/
    class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                //download complete
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // stopSelf lets onDestroy unregister this receiver, while installApk still reads
                // downloadManager and apkFile from the fields.
                UpdateVersionService.this.stopSelf();
                // getUriForDownloadedFile returns null when the id is unknown, including the -1
                // default, or when the download did not succeed, and installApk then does nothing.
                installApk(context, downloadManager.getUriForDownloadedFile(downloadId));
            }
        }

        private void installApk(final Context context, Uri fileUri) {
            if (fileUri == null) return;

            // Android8.0以后需要安装未知来源应用的权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // canRequestPackageInstalls reports whether the user has allowed this app to
                // install packages; if not, the request needs the current foreground activity, and
                // a denial ends the flow silently.
                if (getPackageManager().canRequestPackageInstalls()) {
                    openInstaller(context);
                } else {
                    InstallPermissionUtils.requestInstallPermission(com.zennerel.baselib.manager.AppManager.getInstance().getCurrentActivity(), new InstallPermissionUtils.Callback() {
                        @Override
                        public void onGranted() {
                            openInstaller(context);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //兼容7.0
                openInstaller(context);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                startActivity(intent);
            }
        }
    }

    /**
     * The authority must match a FileProvider declared in the manifest whose paths cover the
     * external downloads folder, or getUriForFile throws IllegalArgumentException.
     */
    private void openInstaller(Context context){
        Uri uri = FileProvider.getUriForFile(context,
                "com.zennerel.lnsy.android.client.FileProvider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the activity is started from a service or receiver context,
        // not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the installer temporary read access to the content URI; without it the installer
        // cannot open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }


}
