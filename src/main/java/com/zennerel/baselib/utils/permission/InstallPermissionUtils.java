/*
 * Requests permission to install unknown apps on Android O and later. It opens that setting for
 * this package and reports the user's choice when the requesting activity resumes.
 */
package com.zennerel.baselib.utils.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.zennerel.baselib.lifecycle.ActivityLifecycleAdapter;

public class InstallPermissionUtils {

    /**
     * Opens the screen that lets this app install packages; when the user comes back to the
     * activity, tells the callback what was chosen.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void requestInstallPermission(final Activity activity, final Callback callback) {
        final Application application = activity.getApplication();
        // The listener is registered before the settings screen opens, so the return to the
        // activity cannot be missed.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity resumed) {
                // Resumes of other activities are ignored; only the requesting activity's return
                // counts.
                if (resumed != activity) return;
                // Unregisters first, so the callback fires once per request even if the activity
                // resumes again later.
                application.unregisterActivityLifecycleCallbacks(this);
                // Reads the current grant state, so the callback reflects whatever the user left
                // set on that screen.
                if (activity.getPackageManager().canRequestPackageInstalls()) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        });
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName())));
    }

    public interface Callback {
        void onGranted();

        void onDenied();
    }
}
