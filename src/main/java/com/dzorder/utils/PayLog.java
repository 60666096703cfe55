package com.dzorder.utils;

/**
 * The pay module's log switch, turned on and off together with ALog.
 */
public final class PayLog {

    public static volatile boolean debug = false;

    private PayLog() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
