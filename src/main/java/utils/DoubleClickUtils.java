package utils;

import android.os.SystemClock;

public class DoubleClickUtils {
    private static long lastClickTime = Long.MIN_VALUE / 2;

    /**
     * True for a tap within 500 ms of the one before.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime >= 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
