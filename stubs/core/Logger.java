// Stand-in for the Google Mobile Ads SDK's client logger.
package core;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
