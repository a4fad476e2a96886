/*
 * Opens MainAty with a user saved, captures the home tab, clicks the mine tab and captures again;
 * each snapshot lays the window out at 480 by 800 and draws it into a bitmap saved as PNG.
 */
package com.zennerel.client;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zennerel.client.mvp.ui.aty.MainAty;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.lnsy.android.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher against the server stand-in, as user 13800000000, and writes
 * target/tab-home.png and target/tab-mine.png. Not part of `mvn -B test`; run it with
 * `mvn -B test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        TestApi.useStubServer();
        // Saved before setupActivity, so MainAty finds this user when it is created.
        UserManager.saveUser("1", "13800000000", "e14fcd72fc01736928c70c08a0328de5");
        MainAty main = Robolectric.setupActivity(MainAty.class);
        snapshot(main, "target/tab-home.png");
        main.findViewById(R.id.main_TvMine).performClick();
        snapshot(main, "target/tab-mine.png");
    }

    private static void snapshot(MainAty main, String file) throws Exception {
        // The condition never holds, so this always idles the main looper for all 250 rounds of
        // about 20 ms.
        TestApi.waitFor(() -> false);
        View root = main.getWindow().getDecorView();
        // Exact 480 by 800 specs give every image the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // Idles again to run work the layout posted, before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
