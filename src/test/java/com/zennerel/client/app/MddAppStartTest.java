/*
 * Checks that the application object Robolectric creates has run each startup step: the singleton,
 * the device ratio string, the storage directory, the default refresh header, a crash handler that
 * shows a toast, and the image loader. All checks share one app instance, so they run in a single
 * test.
 */
package com.zennerel.client.app;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zennerel.baselib.manager.StorageManager;
import com.zennerel.baselib.utils.ScreenUtils;
import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;
import com.zennerel.client.utils.ImageLoader;
import com.zennerel.client.view.smartRefresh.header.RefreshHeaderView;
import com.zennerel.lnsy.android.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MddAppStartTest {

    @Test
    public void startsWithEveryInit() throws Exception {
        MddApp app = (MddApp) RuntimeEnvironment.getApplication();
        assertTrue(MddApp.getInstance() == app);
        // The ratio is screen height, then "*", then width; for example 800 and 480 give
        // "800*480".
        assertEquals(ScreenUtils.getScreenHeight(app) + "*" + ScreenUtils.getScreenWidth(app), app.getDeviceRatio());
        assertTrue(StorageManager.getInstance(app).getDirectory().isDirectory());
        assertTrue(new SmartRefreshLayout(app, null).getChildAt(0) instanceof RefreshHeaderView);

        // An exception thrown on a background thread goes to the default uncaught-exception
        // handler that the app installed.
        Thread crashing = new Thread() {
            @Override
            public void run() {
                throw new IllegalStateException("boom");
            }
        };
        crashing.start();
        crashing.join();
        // The toast may be posted asynchronously, so this polls up to 100 times at 20 ms, about
        // two seconds.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) Thread.sleep(20);
        assertEquals("很抱歉，程序出现异常，即将退出！", ShadowToast.getTextOfLatestToast());

        ImageView image = new ImageView(app);
        image.setLayoutParams(new ViewGroup.LayoutParams(48, 48));
        ImageLoader.loadResource(image, R.drawable.icon_user);
        // Image loading finishes off the calling thread; each pass sleeps and then idles the main
        // looper so the posted result is applied, with the same two-second limit.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The drawable's string is the failure message, so a failed run shows what was set
        // instead.
        assertTrue(String.valueOf(image.getDrawable()), image.getDrawable() instanceof BitmapDrawable);
    }
}
