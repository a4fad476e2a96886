/*
 * Drives the update service from its start intent to the installer. A start without a url must
 * queue no download. A start with one queues a DownloadManager request into the app's external
 * Downloads folder, and a completed-download broadcast for that id makes the service stop itself
 * and open the APK through the FileProvider. When the app may not install packages, the current
 * activity is sent to the unknown-sources settings first, and the installer opens only after that
 * activity resumes with the permission granted.
 */
package com.zennerel.client.service;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.zennerel.client.TestApi;
import com.zennerel.client.mvp.ui.aty.user.LoginAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateVersionServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));

    /**
     * Each call builds a new service from an intent carrying the url and version "2.13.0", creates
     * it and runs onStartCommand once with start id 1; the version reappears in the APK file name.
     */
    private ServiceController<UpdateVersionService> start(String url) {
        Intent intent = new Intent(app, UpdateVersionService.class).putExtra("url", url).putExtra("version", "2.13.0");
        ServiceController<UpdateVersionService> service = Robolectric.buildService(UpdateVersionService.class, intent).create();
        service.startCommand(0, 1);
        return service;
    }

    /**
     * Walks every row of the DownloadManager query and keeps the last id, so it gives the newest
     * request, or -1 when none is queued.
     */
    private long lastDownloadId() {
        Cursor cursor = ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        long id = -1;
        while (cursor.moveToNext()) id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        return id;
    }

    /**
     * Marks the request successful before broadcasting completion, then idles the main looper so
     * the broadcast is delivered before the caller asserts.
     */
    private void completeDownload(long id) {
        shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        TestApi.forgetFileProviderRoots();
    }

    @Test
    public void downloadsTheApkThenOpensTheInstaller() {
        start(null);
        assertEquals(0, downloads.getRequestCount());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ServiceController<UpdateVersionService> service = start("http://localhost/app.apk");
        long id = lastDownloadId();
        DownloadManager.Request request = downloads.getRequest(id);
        assertEquals("http://localhost/app.apk", shadowOf(request).getUri().toString());
        File apk = new File(shadowOf(request).getDestination().getPath());
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apk.getParentFile());
        // The name must join the "2.13.0" version given in start() with a fixed middle part and a
        // run of digits.
        assertTrue(apk.getName(), apk.getName().matches("美容预约_v2.13.0_Z_SYJLF001DZ025_\\d+\\.apk"));

        completeDownload(id);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("com.zennerel.lnsy.android.client.FileProvider", installer.getData().getAuthority());
        assertEquals("/files/Download/" + apk.getName(), installer.getData().getPath());
    }

    @Test
    public void asksForTheInstallPermissionFirst() {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        ActivityController<LoginAty> current = Robolectric.buildActivity(LoginAty.class).setup();
        start("http://localhost/app.apk");
        completeDownload(lastDownloadId());
        // The settings screen is started from LoginAty, not from the application, which is why the
        // next line finds no installer on the app's queue.
        Intent settings = shadowOf(current.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Pausing and resuming LoginAty after granting the permission is what makes the held-back
        // installer start.
        current.pause().resume();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }
}
