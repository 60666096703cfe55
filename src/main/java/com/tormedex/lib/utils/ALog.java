package com.tormedex.lib.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The app's log. Messages go to logcat under the tag "ALog" while debug logging is on
 * (AppConfig.initLogSwitch turns it on when the sdcard holds a "dz" folder); errors and
 * warnings are always logged.
 */
public final class ALog {

    private static final String TAG = "ALog";
    private static volatile boolean debug = false;

    private ALog() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (debug) {
            Log.v(TAG, msg);
        }
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void verbose(String msg) {
        v(msg);
    }

    public static void logTag(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void printStackTrace(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void printError(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void printWarn(Throwable e) {
        Log.w(TAG, "", e);
    }

    /**
     * Appends a line to the file, creating its folder; only while debug logging is on.
     */
    public static void writeFile(String path, String text) {
        if (!debug) {
            return;
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text + "\n");
        } catch (IOException e) {
            printWarn(e);
        }
    }
}
