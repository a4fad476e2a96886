package com.zennerel.client.utils;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * Shows the crash message on an uncaught exception, then hands it to the default handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    private String crashMessage;

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Takes the handler found at the first call as the default one, so a second call adds no loop.
     */
    public void init(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void setCrashMessage(String crashMessage) {
        this.crashMessage = crashMessage;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(context, crashMessage, Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();
        SystemClock.sleep(2000);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
