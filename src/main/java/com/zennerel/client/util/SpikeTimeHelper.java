package com.zennerel.client.util;

import java.util.Locale;

/**
 * Seconds as two-digit hour, minute and second texts. With reset enabled the hours start again at
 * 00 each day (a count of 25 h shows 01); without it they go on (25).
 */
public class SpikeTimeHelper {
    private static final SpikeTimeHelper instance = new SpikeTimeHelper();
    public String hour = "00", minute = "00", second = "00";
    private boolean resetEnabled = true;

    public static SpikeTimeHelper getInstance() {
        return instance;
    }

    public void setResetEnabled(boolean resetEnabled) {
        this.resetEnabled = resetEnabled;
    }

    public void update(long seconds) {
        seconds = Math.max(0, seconds);
        long hours = seconds / 3600;
        hour = String.format(Locale.CHINA, "%02d", resetEnabled ? hours % 24 : hours);
        minute = String.format(Locale.CHINA, "%02d", seconds / 60 % 60);
        second = String.format(Locale.CHINA, "%02d", seconds % 60);
    }
}
